/*
 * Clears the shared player flag before finishing the activity, so the flag is already false while
 * the activity is finishing.
 */
package c

import android.app.Activity
import com.example.jellyclient2025.MainActivity

/** The player screen's back-press callback: leaves the player. */
class t_2(index: Int, private val activity: Activity) : Runnable {
    override fun run() {
        MainActivity.isVideoPlayerActive = false
        activity.finish()
    }
}
