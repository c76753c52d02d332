// Stand-in for the coroutine scope and builders; hands on to kotlinx.coroutines.
package xa

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import la.e_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class y_2(override val coroutineContext: CoroutineContext) : CoroutineScope

object a0_2 {
    /** Runs block to its end on this thread and returns its result. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> y(context: CoroutineContext, block: e_2): T = block.invoke(y_2(context), null) as T

    /** Launches block in scope. */
    @JvmStatic
    fun u(scope: y_2, context: CoroutineContext?, start: CoroutineStart?, block: e_2, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block.invoke(scope, null) }
}
