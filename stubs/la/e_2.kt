// Stand-in for the Kotlin runtime's two-argument function type.
package la

fun interface e_2 {
    operator fun invoke(p1: Any?, p2: Any?): Any?
}
