/*
 * Pairs an optional comparison policy with a fixed record; h always returns the record given at
 * construction.
 */
package app.observer

import q.d0_2

/** Derived state: l is its own policy or null, h() its current record. */
class j0_2(val l: g_2?, private val record: d0_2) {
    fun h(): d0_2 = record
}
