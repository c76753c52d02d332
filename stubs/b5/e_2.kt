// Stand-in for the media player's supplier.
package b5

import java.util.function.Supplier

class e_2(index: Int, private val value: Any) : Supplier<Any> {
    override fun get() = value
}
