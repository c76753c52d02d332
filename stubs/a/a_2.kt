// Stand-in for the media player's precondition check.
package a

object a_2 {
    @JvmStatic
    fun Z(ok: Boolean) = check(ok)
}
