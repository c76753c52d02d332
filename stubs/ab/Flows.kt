// Stand-in for kotlinx.coroutines flows: a flow sends its values to a collector and answers
// COROUTINE_SUSPENDED while it goes on; a state flow holds a value and never ends.
package ab

import ca.c_2
import da.a_2
import java.util.concurrent.CopyOnWriteArrayList

interface f_2 {
    fun c(collector: g_2, completion: c_2?): Any?
}

fun interface g_2 {
    fun a(value: Any?, completion: c_2?): Any?
}

class m1_2(initial: Any?) : f_2 {
    private val collectors = CopyOnWriteArrayList<g_2>()

    var value: Any? = initial
        set(v) {
            if (field != v) {
                field = v
                collectors.forEach { it.a(v, null) }
            }
        }

    /**
     * Unlike kotlinx StateFlow, collection returns at once and later values arrive on the setter's
     * thread.
     */
    override fun c(collector: g_2, completion: c_2?): Any? {
        collectors += collector
        collector.a(value, completion)
        return a_2.COROUTINE_SUSPENDED
    }
}

/** The combine transform: applies the d.k held in fn to the two latest values. */
class d0_2(private val fn: Any?, completion: c_2?, index: Int) {
    fun invoke(values: Array<Any?>): Any? = (fn as d.k).invoke(values[0], values[1])
}
