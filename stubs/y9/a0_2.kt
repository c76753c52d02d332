// Stand-in for the Kotlin runtime's Unit.
package y9

class a0_2 private constructor() {
    companion object {
        @JvmField
        val a = a0_2()
    }
}
