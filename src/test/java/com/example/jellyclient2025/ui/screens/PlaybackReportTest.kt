/*
 * Runs the player screen against a local media server and checks the last event and position it
 * holds per item: Playing at start, Stopped at stop, and none for trailers or a missing token.
 */
package com.example.jellyclient2025.ui.screens

import android.content.Intent
import com.example.jellyclient2025.awaitReports
import com.example.jellyclient2025.held
import mediaserver.MediaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.AppPreferences

@RunWith(RobolectricTestRunner::class)
class PlaybackReportTest {
    private val server = MediaServer("token")

    @After
    fun close() = server.close()

    private fun play(itemId: String, token: String?) = RuntimeEnvironment.getApplication().let { app ->
        AppPreferences(app).apply {
            serverUrl = server.url
            // A null token removes the stored one, and the server then refuses the reports.
            setAuthToken(token)
        }
        val intent = Intent(app, VideoPlayerActivity::class.java)
            .putExtra("VIDEO_URL", "http://media/film.mp4")
            .putExtra("ITEM_ID", itemId)
            .putExtra("START_POSITION_MS", 5000L)
        // Waits so the Playing report has reached the server before the caller asks.
        Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().also { awaitReports(it.get().viewModel) }
    }

    private fun stopped(itemId: String, token: String?) = play(itemId, token).apply {
        get().viewModel.player!!.z()
        pause().stop()
        awaitReports(get().viewModel)
    }

    @Test
    fun startThenStopPositionIsReported() {
        play("m1", "token")
        assertEquals("Playing 5000", server.held("m1"))
        stopped("m1", "token")
        // The stop report carries the position kept at stop, not the start position.
        assertEquals("Stopped 35000", server.held("m1"))
    }

    @Test
    fun trailerIsNotReported() {
        stopped("trailer_m1", "token")
        // none is the server's answer for an item it holds nothing for.
        assertEquals("none", server.held("trailer_m1"))
    }

    @Test
    fun reportWithoutTokenIsRefused() {
        stopped("m2", null)
        assertEquals("none", server.held("m2"))
    }
}
