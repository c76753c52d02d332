/*
 * Helpers shared by the player tests, plus a runnable entry that opens the player screen under
 * Robolectric and prints what it shows. awaitReports blocks until the launched report coroutines
 * end, held asks the local media server what it stored for an item, and screen reads the shown
 * texts, failing if any child is not a TextView.
 */
package com.example.jellyclient2025

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.m0_2
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import mediaserver.MediaServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.PlayerViewModel
import settings.AppPreferences
import java.net.URL
import java.net.URLEncoder

/** Waits for the playback reports that the ViewModel has launched. */
fun awaitReports(viewModel: PlayerViewModel) = runBlocking {
    // Joins only the children that exist now, so call it after the action that launches a report;
    // a report launched later is not awaited.
    m0_2.g(viewModel).coroutineContext.job.children.forEach { it.join() }
}

/** What the media server holds for an item. */
fun MediaServer.held(itemId: String): String =
    (URL("$url/Sessions?itemId=" + URLEncoder.encode(itemId, "UTF-8")).openConnection() as java.net.HttpURLConnection)
        .run { (if (responseCode == 200) inputStream else errorStream).reader().readText() }

/** The texts that the screen shows. */
fun Activity.screen(): List<String> = (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
    .run { (0 until childCount).map { (getChildAt(it) as TextView).text.toString() } }

/**
 * Starts the app in its host here: opens the player screen on -Durl and -Dtitle (-Did, -Dpos, -Dtoken
 * optional) with the media-server stand-in on loopback, and prints the screen, player and server.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        MediaServer("demo-token").use { server ->
            val app = RuntimeEnvironment.getApplication()
            // Stored before the screen opens; report reads the server address from these
            // preferences each time it runs.
            AppPreferences(app).apply {
                serverUrl = server.url
                // The default token matches the one the server was built with.
                setAuthToken(System.getProperty("token", "demo-token"))
            }
            val itemId = System.getProperty("id", "item-1")
            // -Dpos must be a whole number, since toLong throws otherwise; -Did defaults to item-1
            // and -Dpos to 0.
            val intent = Intent(app, VideoPlayerActivity::class.java)
                .putExtra("VIDEO_URL", System.getProperty("url"))
                .putExtra("VIDEO_TITLE", System.getProperty("title"))
                .putExtra("ITEM_ID", itemId)
                .putExtra("START_POSITION_MS", System.getProperty("pos", "0").toLong())
            val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
            val activity = controller.get()
            // Without -Durl the screen finishes during setup, leaving nothing to print.
            if (activity.isFinishing) return println("No VIDEO_URL given: the player closed.")
            val vm = activity.viewModel
            val player = vm.player!!
            println("Screen:")
            activity.screen().forEach { println("  $it") }
            val item = player.items[player.index]
            println("Player: item '${item.mediaId}' ${item.localConfiguration?.uri} (${item.localConfiguration?.mimeType}), position ${player.position} ms, playing ${player.q()}")
            // Waits for the Playing report before asking the server, so held sees it.
            awaitReports(vm)
            println("Media server holds for '$itemId': ${server.held(itemId)}")
            // Stopping keeps the position and sends the Stopped report, which the second wait lets
            // finish.
            controller.pause().stop()
            awaitReports(vm)
            println("After stop: playing ${player.q()}, kept position ${vm.startPositionMs} ms; media server holds: ${server.held(itemId)}")
        }
    }
}
