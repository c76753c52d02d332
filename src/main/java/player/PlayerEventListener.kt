/*
 * Copies player callbacks into PlayerViewModel states, so a real change triggers d1_2's onChange;
 * a transition to a null item is ignored.
 */
package player

import a5.h0_2
import h5.Listener

/** Keeps the ViewModel's playing state and current item in step with the player. */
class PlayerEventListener(private val viewModel: PlayerViewModel) : Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel.isPlaying.value = isPlaying
    }

    override fun onMediaItemTransition(item: h0_2?) {
        item ?: return
        viewModel.itemId = item.mediaId
        // A missing title keeps the previous item's title, while itemId always follows the new
        // item.
        item.mediaMetadata.title?.let { viewModel.title.value = it.toString() }
    }
}
