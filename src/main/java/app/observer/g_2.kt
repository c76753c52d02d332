/*
 * Lets callers decide when two values count as the same; p compares with ==, so two nulls match.
 */
package app.observer

/** Comparison policy: a tells whether two values count as equivalent. */
fun interface g_2 {
    fun a(x: Any?, y: Any?): Boolean

    companion object {
        /** The default policy: structural equality. */
        val p = g_2 { x, y -> x == y }
    }
}
