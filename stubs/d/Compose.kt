// Stand-in for Compose: k is a serializable two-value function; h.a sets a plain view tree as the
// activity's content, runs the content into it, and runs it again whenever a d1_2 changes.
package d

import android.app.Activity
import android.widget.LinearLayout
import app.observer.d1_2
import k1.g_2
import java.io.Serializable

fun interface k : Serializable {
    fun invoke(a: Any?, b: Any?): Any?
}

object h {
    @JvmStatic
    fun a(activity: Activity, content: g_2) {
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        activity.setContentView(root)
        val render = Runnable {
            root.removeAllViews()
            content.content.invoke(root, 0)
        }
        // Each change rebuilds all views, whereas Compose recomposes only what read the changed
        // state.
        d1_2.onChange = render
        render.run()
    }
}
