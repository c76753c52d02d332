/*
 * Checks PageJobCanceller against a Repository subclass that records each loaded page id and the
 * loading flag seen when g runs. A page already loaded is cancelled without loading it again, a
 * page not yet loaded is loaded first, and a failing repository is swallowed by cancelPage but
 * rethrown by cancelPageDelayed, with loading reset in both cases.
 */
package app.elberia

import app.observer.d1_2
import e0.u_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import v1.y_2
import kotlin.system.measureTimeMillis

class PageJobCancellerTest {
    /**
     * JUnit makes a new instance per test, so each test starts with loading false.
     */
    private val loading = d1_2(false)

    private inner class Repository(private val failing: Boolean = false) : u_2() {
        val loads = mutableListOf<Int>()
        var loadingSeen = false

        override fun g(): State {
            loadingSeen = loading.value
            // With failing set, g throws IllegalStateException, which the third test relies on.
            check(!failing) { "repository down" }
            return super.g()
        }

        override suspend fun i(pageId: Int) {
            loads += pageId
            super.i(pageId)
        }
    }

    @Test
    fun cancelPageCancelsLoadedPageAtOnceElseLoadsItFirst() = runBlocking {
        val repository = Repository()
        repository.i(1)
        val loaded = Job()
        val other = Job()
        PageJobCanceller(repository, 1, mapOf(1 to y_2(loaded)), loading).cancelPage()
        assertTrue(loaded.isCancelled)
        assertEquals(listOf(1), repository.loads)
        // loading was true while the repository was read, and is false again afterwards.
        assertTrue(repository.loadingSeen)
        assertFalse(loading.value)
        PageJobCanceller(repository, 2, mapOf(2 to y_2(other)), loading).cancelPage()
        assertTrue(other.isCancelled)
        assertEquals(listOf(1, 2), repository.loads)
        // With no job for page 3 the page is still loaded.
        PageJobCanceller(repository, 3, emptyMap(), loading).cancelPage()
        assertEquals(listOf(1, 2, 3), repository.loads)
    }

    @Test
    fun cancelPageDelayedAlwaysWaits() = runBlocking {
        val repository = Repository()
        repository.i(1)
        val job = Job()
        val took = measureTimeMillis { PageJobCanceller(repository, 1, mapOf(1 to y_2(job)), loading).cancelPageDelayed() }
        // The delayed form waits at least 60 ms even though page 1 is already loaded.
        assertTrue(took >= 60)
        assertTrue(job.isCancelled)
        assertEquals(listOf(1), repository.loads)
    }

    @Test
    fun failuresAreSwallowedOnlyByCancelPageAndLoadingAlwaysEnds() = runBlocking {
        val job = Job()
        PageJobCanceller(Repository(failing = true), 1, mapOf(1 to y_2(job)), loading).cancelPage()
        assertFalse(loading.value)
        assertFalse(job.isCancelled)
        assertThrows(IllegalStateException::class.java) {
            // assertThrows takes a plain lambda, so the suspend call needs its own runBlocking.
            runBlocking { PageJobCanceller(Repository(failing = true), 1, mapOf(1 to y_2(job)), loading).cancelPageDelayed() }
        }
        assertFalse(loading.value)
    }
}
