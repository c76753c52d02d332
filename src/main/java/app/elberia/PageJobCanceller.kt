/*
 * Raises a shared loading flag, reads repository state, and calls i(pageId) then waits 60 ms when
 * no entry in m matches pageId, before calling a() on that page's job if one exists; finally
 * clears the flag on every exit.
 */
package app.elberia

import app.observer.d1_2
import e0.u_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import v1.y_2

class PageJobCanceller(
    private val repository: u_2,
    private val pageId: Int,
    private val jobs: Map<Int, y_2>,
    private val loadingState: d1_2<Boolean>
) {
    suspend fun cancelPage() {
        loadingState.value = true
        try {
            val state = repository.g()

            if (state.m.any { it.a == pageId }) {
                // A matching entry skips both i and the delay.
                jobs[pageId]?.a()
            } else {
                repository.i(pageId)

                delay(60)
                jobs[pageId]?.a()
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates rather than being swallowed by
            // the generic catch below.
            throw e
        } catch (e: Exception) {
            // other failures are ignored; the flag is still reset below
        } finally {
            loadingState.value = false
        }
    }

    // Same as cancelPage, but always waits before acting and lets failures propagate.
    suspend fun cancelPageDelayed() {
        loadingState.value = true
        try {
            val state = repository.g()

            if (!state.m.any { it.a == pageId }) {
                repository.i(pageId)
            }

            delay(60)
            jobs[pageId]?.a()
        } finally {
            loadingState.value = false
        }
    }
}
