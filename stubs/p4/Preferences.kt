// Stand-in for the preferences store: c_2 is a key (its name), a_2 the mutable preferences.
package p4

data class c_2(val name: String)

class a_2 {
    private val values = HashMap<c_2, Any?>()

    fun e(key: c_2, value: Boolean) {
        values[key] = value
    }

    fun f(key: c_2, value: Any?) {
        values[key] = value
    }

    fun d(key: c_2) {
        values.remove(key)
    }

    operator fun get(key: c_2): Any? = values[key]
}
