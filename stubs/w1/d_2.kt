// Stand-in for the Kotlin runtime's result check: a failure result is thrown again.
package w1

object d_2 {
    @JvmStatic
    fun s(result: Any?) {
        if (result is Throwable) throw result
    }
}
