/*
 * Sends a Playing report at the ViewModel's start position each time the body runs, so a start of
 * 5000 leaves the server holding Playing 5000; create makes a new task with the same ViewModel and
 * index.
 */
package tasks

import ca.c_2
import ea.i_2
import player.PlayerViewModel

/** Index 21: tells the media server that the ViewModel's item began playing at its start position. */
class ViewModelTask(private val viewModel: PlayerViewModel, completion: c_2?, private val index: Int) : i_2(2, completion) {
    override fun create(receiver: Any?, completion: c_2?): c_2 = ViewModelTask(viewModel, completion, index)

    override fun invokeSuspend(result: Any?): Any? {
        w1.d_2.s(result)
        viewModel.report("Playing", viewModel.startPositionMs)
        return y9.a0_2.a
    }
}
