// Stand-in for a page's job; a() cancels the kotlinx Job it holds.
package v1

import kotlinx.coroutines.Job

class y_2(val job: Job) {
    fun a() = job.cancel()
}
