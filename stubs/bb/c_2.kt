// Stand-in for kotlinx.coroutines' combine: once every flow has a value, sends the transform of the
// latest values after every change.
package bb

import ab.d0_2
import ab.f_2
import ab.g_2
import da.a_2

object c_2 {
    @JvmStatic
    fun a(collector: g_2, completion: ca.c_2?, transform: d0_2, flows: Array<f_2>): Any? {
        val latest = arrayOfNulls<Any?>(flows.size)
        val seen = BooleanArray(flows.size)
        var result: Any? = y9.a0_2.a
        flows.forEachIndexed { i, flow ->
            val collected = flow.c({ value, c ->
                latest[i] = value
                seen[i] = true
                if (seen.all { it }) collector.a(transform.invoke(latest), c) else y9.a0_2.a
            }, completion)
            if (collected == a_2.COROUTINE_SUSPENDED) result = collected
        }
        return result
    }
}
