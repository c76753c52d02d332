/*
 * Reads one flag from AppPreferences each time the body runs, so the value is current then; any
 * index other than 0 answers studioSpeakers.
 */
package player

import ca.c_2
import ea.i_2
import settings.AppPreferences

/** Answers a stored player flag: index 0 tunneling, 1 studio speakers. */
class PreferenceFlagLoader(private val prefs: AppPreferences, completion: c_2?, private val index: Int) : i_2(2, completion) {
    override fun create(receiver: Any?, completion: c_2?): c_2 = PreferenceFlagLoader(prefs, completion, index)

    override fun invokeSuspend(result: Any?): Any? {
        w1.d_2.s(result)
        return if (index == 0) prefs.tunneling else prefs.studioSpeakers
    }
}
