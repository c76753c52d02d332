/*
 * Checks SnapshotObserverRecord's derived-state comparison, its pending-change check, how it
 * forwards changes to its a0_2 owner and stops after dispose, and its one flag bit.
 */
package app.observer

import app.observer.SnapshotObserverRecord.Companion.isDerivedStateChanged
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import q.d0_2
import q.i0_2

class SnapshotObserverRecordTest {
    @Test
    fun derivedStateChangeUsesOwnPolicyOrStructuralDefault() {
        val plain = j0_2(null, d0_2(listOf(1)))
        // Two separate lists holding 1 are equal under the structural default, so nothing changed.
        assertFalse(isDerivedStateChanged(plain, i0_2(mapOf(plain to listOf(1)))))
        assertTrue(isDerivedStateChanged(plain, i0_2(mapOf(plain to listOf(2)))))
        // A policy that calls every pair equivalent hides the change from 1 to 2.
        val lenient = j0_2({ _, _ -> true }, d0_2(1))
        assertFalse(isDerivedStateChanged(lenient, i0_2(mapOf(lenient to 2))))
    }

    @Test
    fun pendingChangesAskValidatorOnlyWhileOwned() {
        val record = SnapshotObserverRecord(a0_2())
        assertFalse(record.hasPendingChanges())
        record.validator = a_2 { true }
        assertTrue(record.hasPendingChanges())
        // Without an owner the validator is no longer asked.
        record.owner = null
        assertFalse(record.hasPendingChanges())
    }

    @Test
    fun changesGoToOwnerUntilDisposed() {
        val owner = a0_2()
        val record = SnapshotObserverRecord(owner)
        val sibling = SnapshotObserverRecord(owner)
        assertEquals(u0_2.SCHEDULED, record.handleValueChange(5))
        assertEquals(listOf(record to 5), owner.C)
        record.setSnapshot { _, _ -> null }
        record.dispose()
        assertTrue(owner.x)
        // dispose marked the owner and emptied its queued changes.
        assertTrue(owner.C.isEmpty())
        assertNull(record.owner)
        assertNull(record.snapshot)
        assertEquals(u0_2.IGNORED, record.handleValueChange(6))
        // The owner answers null once a record was disposed.
        assertEquals(u0_2.IGNORED, sibling.handleValueChange(7))
    }

    @Test
    fun activeFlagFlipsOnlyBit32() {
        val record = SnapshotObserverRecord(null)
        record.flags = 5
        record.setActiveFlag(true)
        // 5 is binary 101; setting bit 32 gives 100101, which is 37, and clearing it restores 5.
        assertEquals(37, record.flags)
        record.setActiveFlag(false)
        assertEquals(5, record.flags)
    }
}
