/*
 * Checks the preference writers, each of which writes one value into a preferences object and
 * returns unit, and CombinedFlow, which keeps collecting and sends again after every change.
 * Writers are picked by index: a toggle for each of 0 to 6, three per-profile strings, nine sort
 * prefixes and four rating filters.
 */
package app.settings.persist

import ab.f_2
import ab.g_2
import ab.m1_2
import app.observer.d1_2
import ca.c_2
import da.a_2.COROUTINE_SUSPENDED
import n3.b_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import p4.a_2
import prefkeys.RatingFilterKeys
import xa.y_2
import kotlin.coroutines.EmptyCoroutineContext

class SettingsWritersTest {
    /**
     * The value every writer and every ending collection must return, compared by identity.
     */
    private val unit = y9.a0_2.a

    /**
     * Gives each index a fresh preferences object, so a write to the wrong key leaves the expected
     * one empty; the prefix is the assertion message and names the failing index.
     */
    private fun written(profile: String, value: Any?, prefixes: List<String>, write: (Int, a_2) -> Any?) =
        prefixes.forEachIndexed { i, prefix ->
            val prefs = a_2()
            assertSame(unit, write(i, prefs))
            assertEquals(prefix, value, prefs[b_2.H(prefix + profile)])
        }

    @Test
    fun enabledPreferenceWritesEachToggleWithoutProfile() {
        listOf(
            SettingsStore.FIRST_TOGGLE_KEY, SettingsStore.SECOND_TOGGLE_KEY, SettingsStore.THIRD_TOGGLE_KEY, SettingsStore.FOURTH_TOGGLE_KEY,
            SettingsStore.FIFTH_TOGGLE_KEY, SettingsStore.SIXTH_TOGGLE_KEY, SettingsStore.SEVENTH_TOGGLE_KEY
        ).forEachIndexed { i, key ->
            val prefs = a_2()
            assertSame(unit, SaveEnabledPreference(true, null, i).invoke(prefs, null))
            assertEquals(true, prefs[key])
        }
    }

    @Test
    fun enabledPreferenceIndex7ClearsHeldStateAndRejectsOtherValuesAndReceivers() {
        val state = d1_2<Any?>(z.o_2())
        // This constructor form clears the held z.o_2 to null when given a y_2 receiver.
        assertSame(unit, SaveEnabledPreference(state, false, null).invoke(y_2(EmptyCoroutineContext), null))
        assertNull(state.value)
        assertThrows(ClassCastException::class.java) {
            // A held value that is not a z.o_2 fails the cast.
            SaveEnabledPreference(d1_2<Any?>("not a z.o_2"), false, null).invoke(y_2(EmptyCoroutineContext), null)
        }
        assertThrows(ClassCastException::class.java) { SaveEnabledPreference(state, false, null).invoke(a_2(), null) }
    }

    @Test
    fun qualityPreferenceWritesPerProfileAndNeedsSettingsAndProfile() {
        written("42", "hd", listOf("focus_color_", "movie_quality_", "series_quality_")) { i, prefs ->
            SaveQualityPreference(SettingsStore(), "42", "hd", null, i).invoke(prefs, null)
        }
        val prefs = a_2()
        // A null settings store throws before anything is written, as the next check shows.
        assertThrows(NullPointerException::class.java) { SaveQualityPreference(null, "42", "hd", null, 0).invoke(prefs, null) }
        assertNull(prefs[b_2.H("focus_color_42")])
        assertThrows(NullPointerException::class.java) { SaveQualityPreference(SettingsStore(), null, "hd", null, 1).invoke(prefs, null) }
    }

    @Test
    fun sortPreferenceWritesNinePrefixes() {
        val prefixes = listOf(
            "last_fav_sort_", "last_genre_", "last_genre_filter_", "last_genre_rating_", "movie_order_",
            "last_series_filter_", "last_series_genre_", "series_order_", "last_series_rating_"
        )
        written("7", "name", prefixes) { i, prefs -> SaveSortPreference("7", i, "name", null).invoke(prefs, null) }
    }

    @Test
    fun ratingFilterStoresValueAndRemovesOnNull() {
        listOf<(String) -> p4.c_2>(
            RatingFilterKeys::firstFilterKey, RatingFilterKeys::secondFilterKey, RatingFilterKeys::thirdFilterKey, RatingFilterKeys::fourthFilterKey
        ).forEachIndexed { i, key ->
            val prefs = a_2()
            // 0 is stored as given, so zero counts as a value and not as a removal.
            SaveRatingFilterPreference(0, "p", null, i).invoke(prefs, null)
            assertEquals(0, prefs[key("p")])
            // null removes the key rather than storing null.
            assertSame(unit, SaveRatingFilterPreference(null, "p", null, i).invoke(prefs, null))
            assertNull(prefs[key("p")])
        }
    }

    @Test
    fun combinedFlowSendsProfileSettingsAgainAfterEachChange() {
        val flow = m1_2(a_2().apply {
            f(b_2.H("focus_color_7"), "red")
            f(b_2.H("movie_quality_7"), "4k")
            f(b_2.H("series_quality_7"), "hd")
        })
        val got = mutableListOf<Any?>()
        (0..2).forEach {
            // Each collection stays suspended after sending the current value, so all three
            // collectors stay attached and send red, 4k and hd in the order they were started.
            assertSame(COROUTINE_SUSPENDED, CombinedFlow(flow, SettingsStore(), "7", it).c({ v, _ -> got += v; unit }, null))
        }
        // The new snapshot holds only the focus colour, so the movie and series collectors send
        // null; the test expects all three sends to have happened by the next line.
        flow.value = a_2().apply { f(b_2.H("focus_color_7"), "blue") }
        assertEquals(listOf("red", "4k", "hd", "blue", null, null), got)
        // Sends one empty snapshot and returns what the collector returns, so the collection ends
        // and gives back unit.
        val ending = object : f_2 {
            override fun c(collector: g_2, completion: c_2?) = collector.a(a_2(), completion)
        }
        assertSame(unit, CombinedFlow(ending, SettingsStore(), "7", 0).c({ _, _ -> unit }, null))
    }

    @Test
    fun combinedFlowCombinesTwoStateFlowsAfterEveryChange() {
        val left = m1_2(1)
        val right = m1_2(10)
        val got = mutableListOf<Any?>()
        val sum = d.k { a, b -> a as Int + b as Int }
        // Index 3 combines two flows: 1 + 10 sends 11 at once, then 2 + 10 = 12 and 2 + 20 = 22.
        assertSame(COROUTINE_SUSPENDED, CombinedFlow(left, right, sum, 3).c({ v, _ -> got += v; unit }, null))
        left.value = 2
        right.value = 20
        assertEquals(listOf(11, 12, 22), got)
        // A second source that is not a flow fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { CombinedFlow(left, "not a flow", sum, 3).c({ _, _ -> unit }, null) }
    }
}
