/*
 * Keeps per-observer state: an optional owner, derived and observed state references, a snapshot,
 * a validator, bit flags and a version. Pending-change checks and value-change handling both go
 * through the owner and return neutral results once it is gone, so after dispose hasPendingChanges
 * gives false and handleValueChange gives IGNORED.
 */
package app.observer

class SnapshotObserverRecord(var owner: a0_2?) {
    var derivedState: q.d0_2? = null
    var observedState: q.i0_2? = null
    @JvmField
    var snapshot: la.e_2? = null
    var validator: a_2? = null
    var flags: Int = 0
    var version: Int = 0

    companion object {
        // True when the stored value differs from the state's current value under its policy
        @JvmStatic
        fun isDerivedStateChanged(state: j0_2, values: q.i0_2): Boolean {
            // A null policy on the state falls back to g_2.p, and the result is the negation of
            // what policy.a reports for state.h().f against values.g(state).
            val policy = state.l ?: g_2.p
            return !policy.a(state.h().f, values.g(state))
        }
    }

    fun hasPendingChanges(): Boolean {
        if (owner == null) return false
        // A null validator or a null result from a() both count as no pending changes.
        return validator?.a() == true
    }

    fun handleValueChange(value: Any?): u0_2 {
        // IGNORED is returned both when no owner is attached and when the owner's s call yields
        // null.
        val currentOwner = owner ?: return u0_2.IGNORED
        return currentOwner.s(this, value) ?: u0_2.IGNORED
    }

    fun dispose() {
        val currentOwner = owner
        if (currentOwner != null) {
            // The owner is changed only while it is still attached, so a second dispose leaves the
            // former owner alone.
            currentOwner.x = true
            currentOwner.C.m()
        }
        // Only the references are cleared; validator, flags and version keep their values.
        owner = null
        derivedState = null
        observedState = null
        snapshot = null
    }

    fun setActiveFlag(active: Boolean) {
        // Only bit 32 changes, e.g. flags 33 becomes 1 when inactive and 1 becomes 33 when active.
        flags = if (active) flags or 32 else flags and 32.inv()
    }

    fun setSnapshot(snapshot: la.e_2?) {
        this.snapshot = snapshot
    }
}
