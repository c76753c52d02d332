// Stand-in for AndroidX's ComponentActivity: a back dispatcher whose callback gets the back press,
// and a view model store kept across recreation as the non-configuration instance.
package c

import android.app.Activity
import android.app.Application
import kotlin.reflect.KClass

open class j_2 : Activity() {
    private val backDispatcher = BackDispatcher()

    fun a() = backDispatcher

    @Suppress("UNCHECKED_CAST")
    val viewModelStore: HashMap<String, Any> by lazy {
        lastNonConfigurationInstance as? HashMap<String, Any> ?: HashMap()
    }

    val defaultViewModelProviderFactory: (KClass<*>, Any?) -> Any = { cls, application ->
        cls.java.getConstructor(Application::class.java).newInstance(application)
    }

    val defaultViewModelCreationExtras: Any? get() = application

    override fun onRetainNonConfigurationInstance(): Any = viewModelStore

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        backDispatcher.callback?.run() ?: super.onBackPressed()
    }

    class BackDispatcher {
        var callback: Runnable? = null

        /**
         * Ignores owner and replaces any earlier callback; AndroidX's dispatcher keeps every
         * callback, tied to the owner's lifecycle.
         */
        fun a(owner: Any, callback: Runnable) {
            this.callback = callback
        }
    }
}
