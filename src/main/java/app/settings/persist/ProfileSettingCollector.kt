/*
 * Forwards each preferences snapshot to downstream as the one string stored for this profile and
 * setting, passing completion through and returning downstream's result.
 */
package app.settings.persist

import ab.g_2
import ca.c_2
import n3.b_2
import p4.a_2

/**
 * Sends, for each preferences value, the profile's stored string on to downstream: index 0 the
 * focus colour, 7 the movie quality, 17 the series quality (null when absent).
 */
class ProfileSettingCollector(
    private val downstream: g_2,
    settings: SettingsStore,
    private val profileId: String,
    private val index: Int
) : g_2 {
    override fun a(value: Any?, completion: c_2?): Any? {
        // Any index other than 0 and 7 selects the series prefix; profile 42 at index 7 reads the
        // key built from movie_quality_42.
        val prefix = when (index) {
            0 -> "focus_color_"
            7 -> "movie_quality_"
            else -> "series_quality_"
        }
        return downstream.a((value as a_2)[b_2.H(prefix + profileId)], completion)
    }
}
