/*
 * Drives the player screen through Robolectric with intent extras and checks what it builds: the
 * player's items and start, queue matching, the shown lines, player flags from AppPreferences,
 * remote keys, stop and recreation, and back. open calls setup, so each test sees the activity
 * after create, start and resume.
 */
package com.example.jellyclient2025.ui.screens

import android.content.Intent
import android.view.KeyEvent
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.PlayerEventListener
import player.PlayerViewModel
import player.QueueItem
import settings.AppPreferences

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(extras: Intent.() -> Unit) =
        Robolectric.buildActivity(VideoPlayerActivity::class.java, Intent(app, VideoPlayerActivity::class.java).apply(extras)).setup()

    private fun openOn(url: String, title: String = "Film", id: String = "item") = open {
        putExtra("VIDEO_URL", url)
        putExtra("VIDEO_TITLE", title)
        putExtra("ITEM_ID", id)
    }.get()

    @Test
    fun opensOnOneUrlAndPlays() {
        val activity = open {
            // The query after .m3u8 does not keep the HLS type from being chosen.
            putExtra("VIDEO_URL", "http://media/film.m3u8?api=1")
            putExtra("ITEM_ID", "i1")
            putExtra("START_POSITION_MS", 4000L)
        }.get()
        val player = activity.viewModel.player!!
        val item = player.items.single()
        assertEquals("i1", item.mediaId)
        assertEquals("application/x-mpegURL", item.localConfiguration!!.mimeType)
        assertEquals(4000L, player.position)
        assertTrue(player.q())
        assertTrue(player.v.single() is PlayerEventListener)
        assertTrue(activity.viewModel.isPlaying.value)
        assertTrue(MainActivity.isVideoPlayerActive)
        // With no title extra and hidden controls, the only line is Stream.
        assertEquals(listOf("Stream"), activity.screen())
    }

    @Test
    fun withoutUrlFinishesAndWritesNothing() {
        val activity = open { putExtra("VIDEO_TITLE", "Film") }.get()
        assertTrue(activity.isFinishing)
        assertEquals("", activity.viewModel.title.value)
        assertNull(activity.viewModel.player)
        // Without a player the play/pause key is left unhandled.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
    }

    @Test
    fun queueStartIsFoundByIdThenTitleThenUrlWithoutQuery() {
        fun start(id: String, title: String, url: String): PlayerViewModel {
            // Set before each open because the screen empties it.
            PlayerViewModel.pendingQueue = listOf(
                QueueItem("a", "A", "first", "http://media/a.mp4?t=1"),
                QueueItem("b", "B", null, null),
                QueueItem("c", "C", null, "http://media/c.m3u8?t=2")
            )
            return openOn(url, title, id).viewModel
        }
        // The id match c wins over the title match A, giving index 2.
        assertEquals(2, start("c", "A", "http://media/a.mp4").player!!.index)
        // With no id match, title A wins over the URL of c, giving index 0.
        assertEquals(0, start("x", "A", "http://media/c.m3u8").player!!.index)
        // Only the URL matches once both queries are dropped, ?t=2 against ?t=9, so c at index 2
        // is chosen and its id becomes the item id.
        val byUrl = start("x", "X", "http://media/c.m3u8?t=9")
        val player = byUrl.player!!
        assertEquals(2, player.index)
        assertEquals("c", byUrl.itemId)
        assertEquals(3, byUrl.queue.value.size)
        assertTrue(PlayerViewModel.pendingQueue.isEmpty())
        // a.mp4 gets the generic video type, b has no URL and so no configuration, and c.m3u8 gets
        // HLS.
        assertEquals(listOf("video/x-unknown", null, "application/x-mpegURL"), player.items.map { it.localConfiguration?.mimeType })
        // After player.A(0, 0L, false), PlayerEventListener has taken item a's id and title.
        player.A(0, 0L, false)
        assertEquals("a", byUrl.itemId)
        assertEquals("A", byUrl.title.value)
    }

    @Test
    fun noQueueMatchPlaysUrlAloneWithEmptyQueue() {
        PlayerViewModel.pendingQueue = listOf(QueueItem("a", "A", null, "http://media/a.mp4"))
        val viewModel = openOn("http://media/z.mp4", "Z", "z").viewModel
        // A queue with no matching entry is dropped, and only the URL's item is played.
        assertTrue(viewModel.queue.value.isEmpty())
        assertEquals(listOf("z"), viewModel.player!!.items.map { it.mediaId })
    }

    @Test
    fun screenShowsDetailsCastCrewAndTechnicalLine() {
        val activity = open {
            putExtra("VIDEO_URL", "http://media/film.mkv")
            putExtra("VIDEO_TITLE", "Film")
            putExtra("VIDEO_YEAR", "2024")
            putExtra("VIDEO_GENRES", arrayOf("Drama", "Crime"))
            putExtra("VIDEO_RATING", "PG-13")
            putExtra("VIDEO_DESCRIPTION", "About it")
            putExtra("CAST_CREW_JSON", """{"cast":["Ann"],"crew":["Bob"]}""")
            putExtra("MEDIA_CONTAINER", "mkv")
            putExtra("MEDIA_BITRATE", 8_000_000L)
            putExtra("MEDIA_VIDEO_CODEC", "h264")
            putExtra("MEDIA_AUDIO_CODEC", "aac")
            putExtra("MEDIA_VIDEO_FPS", 24f)
        }.get()
        // 8000000 shows as 8000 kbps and 24f as 24.0 fps, and no play-state line appears while the
        // controls are hidden.
        assertEquals(
            listOf("Film", "2024 · Drama, Crime · PG-13", "About it", "Cast: Ann", "Crew: Bob", "mkv · 8000 kbps · h264 · aac · 24.0 fps"),
            activity.screen()
        )
        val bad = open {
            putExtra("VIDEO_URL", "http://media/film.mkv")
            putExtra("CAST_CREW_JSON", "not json")
        }.get()
        // Malformed cast JSON leaves castCrew null while the screen still opens.
        assertNull(bad.viewModel.castCrew.value)
    }

    @Test
    fun playerSettingsSetTrackSelectorFlags() {
        // Returns two track-selector parameter flags and the renderer tunneling flag for one pair
        // of settings.
        fun flags(tunneling: Boolean, speakers: Boolean): List<Boolean> {
            AppPreferences(app).apply {
                this.tunneling = tunneling
                studioSpeakers = speakers
            }
            val builder = openOn("http://media/film.mp4").viewModel.player!!.builder
            val parameters = ((builder.e as b5.e_2).get() as u5.r_2).f()
            return listOf(parameters.E, parameters.v, builder.renderers.e!!.tunneling)
        }
        // Tunneling turns all three on, while studio speakers alone turns on only the second, so
        // the second follows either setting.
        assertEquals(listOf(false, false, false), flags(false, false))
        assertEquals(listOf(true, true, true), flags(true, false))
        assertEquals(listOf(false, true, false), flags(false, true))
    }

    @Test
    fun remoteKeysControlPlaybackAndControls() {
        val activity = openOn("http://media/film.mp4")
        val viewModel = activity.viewModel
        val player = viewModel.player!!
        fun press(code: Int) = activity.onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code))

        assertTrue(press(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD))
        // Fast-forward from 0 lands at 30000 and shows the controls.
        assertEquals(30_000L, player.position)
        assertTrue(viewModel.controlsVisible.value)
        assertTrue(press(KeyEvent.KEYCODE_MEDIA_PLAY))
        assertTrue(viewModel.controlsVisible.value)
        assertTrue(press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        assertFalse(player.q())
        // While the controls are shown, the last line is the play state.
        assertEquals("Paused", activity.screen().last())
        assertTrue(press(KeyEvent.KEYCODE_MEDIA_REWIND))
        // Rewinding from 30000 lands at 0.
        assertEquals(0L, player.position)
        // From here on, play, pause and the headset key leave hidden controls hidden; only the
        // seek keys are seen to show them.
        viewModel.setControlsVisible(false)
        assertTrue(press(KeyEvent.KEYCODE_MEDIA_PAUSE))
        assertFalse(viewModel.controlsVisible.value)
        assertTrue(press(KeyEvent.KEYCODE_HEADSETHOOK))
        assertTrue(player.q())
        assertFalse(viewModel.controlsVisible.value)
        assertTrue(press(KeyEvent.KEYCODE_MEDIA_PAUSE))
        assertFalse(player.q())
        assertTrue(press(KeyEvent.KEYCODE_MEDIA_PLAY))
        assertTrue(player.q())
        // An unrelated key is not handled.
        assertFalse(press(KeyEvent.KEYCODE_A))
    }

    @Test
    fun stopKeepsPositionAndRecreationKeepsViewModelAndPlayer() {
        val controller = open { putExtra("VIDEO_URL", "http://media/film.mp4") }
        val viewModel = controller.get().viewModel
        val player = viewModel.player!!
        player.z()
        controller.pause().stop()
        // The kept position is the player's at stop time, and playWhenReady keeps its value from
        // before the stop even though the player no longer plays.
        assertEquals(30_000L, viewModel.startPositionMs)
        assertTrue(viewModel.playWhenReady)
        assertFalse(player.q())
        controller.recreate()
        // The same ViewModel and player survive recreation.
        assertSame(viewModel, controller.get().viewModel)
        assertSame(player, controller.get().viewModel.player)
    }

    @Test
    fun backLeavesThePlayer() {
        val activity = openOn("http://media/film.mp4")
        activity.onBackPressed()
        // Back finishes the screen and clears the shared player flag.
        assertTrue(activity.isFinishing)
        assertFalse(MainActivity.isVideoPlayerActive)
    }
}
