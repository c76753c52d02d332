// Stand-in for the Kotlin list helpers: one-item list, the empty list.
package k9

object g0_2 {
    @JvmStatic
    fun <T> o(item: T): List<T> = listOf(item)
}

object w0 {
    @JvmField
    val n: List<Nothing> = emptyList()
}
