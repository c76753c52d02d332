/*
 * Holds the seven toggle keys as static fields built once with the class; in the tests,
 * enabled-preference writer index 0 to 6 writes FIRST through SEVENTH in that order.
 */
package app.settings.persist

import n3.b_2

/** The settings store's keys. The seven boolean toggles carry no profile id suffix. */
class SettingsStore {
    companion object {
        @JvmField val FIRST_TOGGLE_KEY = b_2.H("first_toggle")
        @JvmField val SECOND_TOGGLE_KEY = b_2.H("second_toggle")
        @JvmField val THIRD_TOGGLE_KEY = b_2.H("third_toggle")
        @JvmField val FOURTH_TOGGLE_KEY = b_2.H("fourth_toggle")
        @JvmField val FIFTH_TOGGLE_KEY = b_2.H("fifth_toggle")
        @JvmField val SIXTH_TOGGLE_KEY = b_2.H("sixth_toggle")
        @JvmField val SEVENTH_TOGGLE_KEY = b_2.H("seventh_toggle")
    }
}
