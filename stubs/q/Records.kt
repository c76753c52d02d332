// Stand-in for Compose's snapshot records: d0_2 a derived-state record, i0_2 the values recorded per state.
package q

class d0_2(val f: Any?)

class i0_2(private val values: Map<Any, Any?>) {
    fun g(state: Any): Any? = values[state]
}
