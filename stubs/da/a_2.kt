// Stand-in for the Kotlin runtime's suspension marker.
package da

enum class a_2 { COROUTINE_SUSPENDED }
