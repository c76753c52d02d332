// Stand-in for AndroidX lifecycle: a_2 the application view model with its scope, m0_2.g its
// scope, s0_2 the `by viewModels()` delegate.
package androidx.lifecycle

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import xa.y_2
import kotlin.reflect.KClass

open class a_2(private val application: Application) {
    /**
     * Uses Dispatchers.IO and is never cancelled, whereas AndroidX's viewModelScope uses the main
     * thread and is cancelled on clear.
     */
    val scope = y_2(SupervisorJob() + Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}

object m0_2 {
    @JvmStatic
    fun g(viewModel: a_2): y_2 = viewModel.scope
}

class s0_2<VM : Any> : Lazy<VM> {
    lateinit var j: KClass<VM>
    lateinit var k_2: () -> HashMap<String, Any>
    lateinit var l: () -> (KClass<*>, Any?) -> Any
    lateinit var m: () -> Any?
    private var cached: VM? = null

    @Suppress("UNCHECKED_CAST")
    override val value: VM
        get() = cached ?: (k_2().getOrPut(j.java.name) { l()(j, m()) } as VM).also { cached = it }

    override fun isInitialized() = cached != null
}
