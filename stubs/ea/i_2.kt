// Stand-in for the Kotlin runtime's suspend lambda base: invoke makes a fresh copy for the
// receiver and runs its body at once.
package ea

import ca.c_2
import la.e_2

abstract class i_2(arity: Int, completion: c_2?) : c_2, e_2 {
    abstract fun create(receiver: Any?, completion: c_2?): c_2

    abstract fun invokeSuspend(result: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as c_2?) as i_2).invokeSuspend(y9.a0_2.a)
}
