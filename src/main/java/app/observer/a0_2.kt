/*
 * Queues each record's value change as a pair in C while x is false; once x is true, s queues
 * nothing more.
 */
package app.observer

/**
 * Owner of observer records. s records a change in C and answers SCHEDULED, or null once x is
 * set (a record was disposed).
 */
class a0_2 {
    var x = false
    val C = Changes()

    fun s(record: SnapshotObserverRecord, value: Any?): u0_2? {
        if (x) return null
        C += record to value
        return u0_2.SCHEDULED
    }

    class Changes : ArrayList<Pair<SnapshotObserverRecord, Any?>>() {
        fun m() = clear()
    }
}
