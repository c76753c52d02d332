// Stand-in for the Kotlin collections helpers: array to list, copy to list.
package z9

object k {
    @JvmStatic
    fun <T> I(array: Array<out T>): List<T> = array.toList()
}

object l_2 {
    @JvmStatic
    fun <T> Y(items: Iterable<T>): List<T> = items.toList()
}
