/*
 * Holds the screen's shown fields as d1_2 states, the player, and the position and play-when-ready
 * to resume with. onPlayerStop takes those from the player and, unless the item is a trailer,
 * launches a Stopped report; report reads the server address from AppPreferences on every call.
 */
package player

import android.app.Application
import androidx.lifecycle.a_2
import app.observer.d1_2
import com.example.jellyclient2025.api.CastCrew
import h5.d0_2
import kotlinx.coroutines.launch
import settings.AppPreferences
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The player screen's state; it owns the player, which outlives a recreated activity. */
class PlayerViewModel(application: Application) : a_2(application) {
    val title = d1_2("")
    val description = d1_2("")
    val posterUrl = d1_2("")
    val castCrew = d1_2<CastCrew?>(null)
    val year = d1_2("")
    val genres = d1_2<List<String>>(emptyList())
    val rating = d1_2("")
    val container = d1_2("")
    val bitrate = LongState(0L)
    val videoCodec = d1_2("")
    val audioCodec = d1_2("")
    val videoFps = d1_2(0f)
    val queue = d1_2<List<QueueItem>>(emptyList())
    val isPlaying = d1_2(false)
    val controlsVisible = d1_2(false)
    var authToken = ""
    var itemId = ""
    var player: d0_2? = null
    var startPositionMs = 0L
    var playWhenReady = true

    fun setControlsVisible(visible: Boolean) {
        controlsVisible.value = visible
    }

    /** Keeps the position and play-when-ready for the next start, pauses, and reports the stop. */
    fun onPlayerStop() {
        // Does nothing when no player was created, as when the screen opened without a URL.
        val player = player ?: return
        startPositionMs = player.position
        playWhenReady = player.playWhenReady
        player.u0(1, false)
        // Ids starting with trailer_ get no Stopped report here; the report is launched on a
        // coroutine, not run inline.
        if (!itemId.startsWith("trailer_")) scope.launch { report("Stopped", startPositionMs) }
    }

    /** Tells the media server set in AppPreferences that the current item is at positionMs. */
    fun report(event: String, positionMs: Long) {
        val server = AppPreferences(getApplication()).serverUrl ?: return
        runCatching {
            // Form encoding, so an id "a b" travels as a+b.
            val item = URLEncoder.encode(itemId, "UTF-8")
            val connection = URL("$server/Sessions/$event?itemId=$item&positionMs=$positionMs").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("X-Token", authToken)
            // Reading the response code sends the request and waits for the answer; any failure, a
            // refused token included, is dropped by runCatching.
            connection.responseCode
            connection.disconnect()
        }
    }

    class LongState(value: Long) : d1_2<Long>(value) {
        fun h(v: Long) {
            value = v
        }
    }

    companion object {
        /** The queue the next player screen opens on; the screen empties it. */
        @JvmStatic
        var pendingQueue: List<QueueItem> = emptyList()
    }
}
