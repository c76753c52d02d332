// Stand-in for the Kotlin text helpers: substring before, contains, startsWith.
package ua

object h {
    @JvmStatic
    fun z0(s: String?, delimiter: String): String? = s?.substringBefore(delimiter)

    @JvmStatic
    fun b0(s: String, other: String, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)
}

object o_2 {
    @JvmStatic
    fun Y(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
}
