/*
 * All instances share one onChange callback; an assignment equal by equals to the current value
 * changes nothing and runs nothing, and a null callback runs nothing.
 */
package app.observer

/**
 * Mutable state. Setting a different value runs the screen's content again through onChange.
 */
open class d1_2<T>(value: T) {
    var value: T = value
        set(v) {
            if (field != v) {
                field = v
                onChange?.run()
            }
        }

    companion object {
        @JvmStatic
        var onChange: Runnable? = null
    }
}
