// Stand-in for the preferences store's string key factory.
package n3

import p4.c_2

object b_2 {
    @JvmStatic
    fun H(name: String): c_2 = c_2(name)
}
