// Stand-in for the Kotlin runtime's continuation (c_2) and coroutine context (i_2), under the renamed names.
package ca

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface c_2

object i_2 {
    @JvmField
    val j: CoroutineContext = EmptyCoroutineContext
}
