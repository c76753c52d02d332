/*
 * Hosts full-screen video playback. onCreate reads the video details from the intent, takes the
 * static pending queue, and copies both into a PlayerViewModel, then tries to find the current
 * video in the queue by ID, title and URL. When the view model has no player yet, it builds one
 * from the tunneling and speaker preferences and loads either the whole matched queue or just the
 * given URL. After that it sets the screen content. onKeyDown routes media keys to the stored
 * player, and onStop notifies the view model.
 */
package com.example.jellyclient2025.ui.screens

import a.a_2

import a5.b0_2
import a5.f0_2
import a5.h0_2
import a5.j0_2
import a5.k0_2
import a5.k1_2
import a5.z_2

import android.app.Application
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager

import androidx.lifecycle.m0_2
import androidx.lifecycle.s0_2

import c.j_2
import c.t_2

import ca.i_2

import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.CastCrew

import playerui.VideoPlayerContent

import h5.d0_2
import h5.n_2
import h5.s_2

import player.PlayerEventListener
import player.PlayerViewModel
import player.PreferenceFlagLoader

import java.util.Collections

import k1.g_2

import k9.g0_2
import k9.w0

import p9.m_2

import r5.p_2

import u5.r_2

import ua.h
import ua.o_2

import settings.AppPreferences

import tasks.ViewModelTask

import xa.a0_2

import z9.l_2

class VideoPlayerActivity : j_2() {

    /**
     * The store, factory and creation extras are passed as lambdas, so they are looked up only
     * when the delegate calls them rather than when the activity object is constructed.
     */
    private val viewModelDelegate = s0_2<PlayerViewModel>().apply {
        j = PlayerViewModel::class
        k_2 = { viewModelStore }
        l = { defaultViewModelProviderFactory }
        m = { defaultViewModelCreationExtras }
    }
    val viewModel: PlayerViewModel by viewModelDelegate

    lateinit var prefs: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MainActivity.isVideoPlayerActive = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        prefs = AppPreferences(this)

        a().a(this, t_2(2, this))

        // A missing token becomes an empty string instead of stopping playback.
        val token = prefs.getAuthToken() ?: ""

        // VIDEO_URL is the only required extra, and without it the activity finishes before any
        // view model state is written.
        val videoUrl = intent.getStringExtra("VIDEO_URL") ?: run { finish(); return }
        val title = intent.getStringExtra("VIDEO_TITLE") ?: "Stream"
        val posterUrl = intent.getStringExtra("VIDEO_POSTER") ?: ""
        // This is a var because a queue match replaces it with the matched item's id.
        var itemId = intent.getStringExtra("ITEM_ID") ?: ""
        val startPositionMs = intent.getLongExtra("START_POSITION_MS", 0L)
        val description = intent.getStringExtra("VIDEO_DESCRIPTION") ?: ""
        val mediaContainer = intent.getStringExtra("MEDIA_CONTAINER") ?: ""
        val mediaBitrate = intent.getLongExtra("MEDIA_BITRATE", 0L)
        val mediaVideoCodec = intent.getStringExtra("MEDIA_VIDEO_CODEC") ?: ""
        val mediaAudioCodec = intent.getStringExtra("MEDIA_AUDIO_CODEC") ?: ""
        val mediaVideoFps = intent.getFloatExtra("MEDIA_VIDEO_FPS", 0f)

        val videoYear = intent.getStringExtra("VIDEO_YEAR") ?: ""
        val videoGenres = z9.k.I(intent.getStringArrayExtra("VIDEO_GENRES") ?: emptyArray<String>())
        val videoRating = intent.getStringExtra("VIDEO_RATING") ?: ""
        // The static queue is reset right after it is read, so a later launch without a new queue
        // sees an empty list.
        val videoQueue = l_2.Y(PlayerViewModel.pendingQueue) // Take the pending queue
        PlayerViewModel.pendingQueue = emptyList() // Clear the pending queue

        // Read CastCrew from the Intent and parse it back from JSON
        val castCrewJsonFromIntent = intent.getStringExtra("CAST_CREW_JSON")
        // A null or empty extra skips parsing and leaves castCrew null.
        val receivedCastCrew: CastCrew? = if (!castCrewJsonFromIntent.isNullOrEmpty()) {
            try {
                m_2().b(castCrewJsonFromIntent) as CastCrew?
            } catch (e: Exception) {
                // The sent string is not valid JSON
                null
            }
        } else {
            null
        }

        // Pass the UI data to the ViewModel
        viewModel.title.value = title
        viewModel.description.value = description
        viewModel.posterUrl.value = posterUrl
        viewModel.authToken = token
        viewModel.castCrew.value = receivedCastCrew

        // Pass the unified details to the ViewModel
        viewModel.year.value = videoYear
        viewModel.genres.value = videoGenres
        viewModel.rating.value = videoRating

        // Pass the technical details to the ViewModel
        viewModel.container.value = mediaContainer
        viewModel.bitrate.h(mediaBitrate)
        viewModel.videoCodec.value = mediaVideoCodec
        viewModel.audioCodec.value = mediaAudioCodec
        viewModel.videoFps.value = mediaVideoFps

        // Minus one means no match, and it stays that way for an empty queue, which sends playback
        // down the single-URL path.
        var startIndex = -1

        if (videoQueue.isNotEmpty()) {
            // 1. Search by exact ID
            startIndex = videoQueue.indexOfFirst { it.id == itemId }

            // 2. Search by exact title (if the ID failed)
            if (startIndex == -1) {
                startIndex = videoQueue.indexOfFirst { it.title == title }
            }

            // 3. Search by URL (if ID/title failed)
            // Compares the URL without its query string
            if (startIndex == -1) {
                val baseUrl = h.z0(videoUrl, "?")
                startIndex = videoQueue.indexOfFirst {
                    h.z0(it.url, "?") == baseUrl
                }
            }

            // If the video was found in the queue, take the ID from the queue
            if (startIndex != -1) {
                // Taking the queue item's id matters when the match came from the title or URL
                // rather than the ID.
                itemId = videoQueue[startIndex].id
                // The queue is published only when the current video is in it, because the player
                // setup below relies on startIndex pointing into this list.
                viewModel.queue.value = videoQueue // send the queue to the ViewModel
            } else {
                // Not found: send an empty queue
                viewModel.queue.value = emptyList()
            }
        } else {
            viewModel.queue.value = emptyList()
        }

        // This runs outside the player check, so the item id is updated even when an existing
        // player is reused.
        viewModel.itemId = itemId

        // Player initialization
        if (viewModel.player == null) {
            // Update the starting position
            viewModel.startPositionMs = if (viewModel.startPositionMs == 0L) startPositionMs else viewModel.startPositionMs

            // 1. Set up the network source
            val okHttpDataSourceFactory = t0.l_2(
                viewModel.getApplication<Application>(),
                f5.m_2(0).apply {
                    n = "JellyClient2025/1.0"
                    l = true
                }
            )

            val customLoadControl = a5.h(
                3,
                3
            )

            val playerSettings = AppPreferences(viewModel.getApplication<Application>())
            // Both flags are loaded before anything is built, because the tunneling option, the
            // track parameters and builder.v all depend on them.
            val isTunnelingEnabled = a0_2.y<Boolean>(i_2.j, PreferenceFlagLoader(playerSettings, null, 0))
            val useStudioSpeakers = a0_2.y<Boolean>(i_2.j, PreferenceFlagLoader(playerSettings, null, 1))

            val tunnelingOption = s_2(2, isTunnelingEnabled)

            val playbackPrefs = h5.i_2(viewModel.getApplication<Application>())
            playbackPrefs.e = tunnelingOption
            playbackPrefs.d = true
            playbackPrefs.c = 1
            playbackPrefs.f = true

            val prefsFactory = r_2(viewModel.getApplication<Application>())
            val currentParams = prefsFactory.f()
            val builder = u5.j_2(currentParams)

            // builder.E ends up equal to isTunnelingEnabled either way, and the warning is logged
            // only when it is off.
            if (!isTunnelingEnabled) {
                builder.E = false
                Log.w(
                    "V-NXT_FIX",
                    "HDR Compatibility Mode: Tunneling deaktiviert."
                )
            } else {
                builder.E = true
            }

            // This is true when either preference is set and false only when both are off.
            builder.v = isTunnelingEnabled || useStudioSpeakers

            // Apply the updated track selection parameters
            prefsFactory.j(u5.k(builder))

            // Each builder setting first checks that the builder has not been built yet
            val newBuilder = n_2(viewModel.getApplication<Application>(), playbackPrefs)
            a_2.Z(!newBuilder.A)
            newBuilder.e = b5.e_2(1, prefsFactory)

            a_2.Z(!newBuilder.A)
            newBuilder.i = customLoadControl
            newBuilder.j = true

            a_2.Z(!newBuilder.A)
            newBuilder.k = true

            a_2.Z(!newBuilder.A)
            newBuilder.q = 30000L
            a_2.Z(!newBuilder.A)
            newBuilder.p = 30000L

            val extractorsFactory = z5.l_2()
            val mediaSourceFactory = p_2(okHttpDataSourceFactory, extractorsFactory)

            a_2.Z(!newBuilder.A)
            newBuilder.d = b5.e_2(2, mediaSourceFactory)

            a_2.Z(!newBuilder.A)
            // A is set last, just before d0_2 is constructed, so every earlier setting passes the
            // not-yet-built check.
            newBuilder.A = true
            val exoPlayer = d0_2(newBuilder)

            // MIME type: HLS for .m3u8 URLs, otherwise unknown
            val mimeTypeOf = fun(url: String): String? {
                return if (h.b0(url, "m3u8", true)) {
                    "application/x-mpegURL"
                } else {
                    "video/x-unknown"
                }
            }

            // The queue is non-empty here only after a match, but startIndex is also checked so
            // that a -1 can never reach the seek call.
            if (viewModel.queue.value.isNotEmpty() && startIndex != -1) {
                // Convert the queue to media items
                val mediaItems = viewModel.queue.value.map { queueItem ->
                    val clipping = z_2()
                    k1_2()
                    val liveConfig = a5.c0_2()
                    // A queue item without a URL produces an item with no local configuration
                    // rather than throwing from Uri.parse.
                    val uri: Uri? = if (queueItem.url == null) null else Uri.parse(queueItem.url)
                    val metadataBuilder = j0_2()
                    metadataBuilder.a = queueItem.title
                    metadataBuilder.e = queueItem.subtitle
                    val metadata = k0_2(metadataBuilder)
                    val localConfig = if (uri != null) {
                        a5.e0_2(uri, mimeTypeOf(queueItem.url), null, Collections.emptyList(), w0.n, -9223372036854775807L)
                    } else {
                        null
                    }
                    // Each media item carries the queue item's id, which is the same id that the
                    // matching above compared against.
                    h0_2(queueItem.id, b0_2(clipping), localConfig, a5.d0_2(liveConfig), metadata, f0_2.a)
                }

                // Insert all videos into the player
                exoPlayer.H(mediaItems)

                // Jump to the matching index and the start position
                exoPlayer.A(startIndex, viewModel.startPositionMs, false)
            } else {
                // No match: play only the given URL
                val clipping = z_2()
                k1_2()
                val liveConfig = a5.c0_2()
                val uri = Uri.parse(videoUrl)
                val localConfig = if (uri != null) {
                    a5.e0_2(uri, mimeTypeOf(videoUrl), null, Collections.emptyList(), w0.n, -9223372036854775807L)
                } else {
                    null
                }
                // This single item uses itemId, which is an empty string when ITEM_ID was absent,
                // and it uses k0_2.B instead of metadata built from the title.
                val mediaItem = h0_2(itemId, b0_2(clipping), localConfig, a5.d0_2(liveConfig), k0_2.B, f0_2.a)

                exoPlayer.H(g0_2.o(mediaItem))
                // Index 0 is used because this list holds exactly one item.
                exoPlayer.A(0, viewModel.startPositionMs, false)
            }

            exoPlayer.x0()
            exoPlayer.u0(1, viewModel.playWhenReady)
            exoPlayer.k0()
            val eventListener = PlayerEventListener(viewModel)
            // The listener is attached before the player is stored on the view model.
            exoPlayer.v.a(eventListener)
            // Storing the player here is what makes later onCreate calls skip the whole setup
            // block.
            viewModel.player = exoPlayer

            // ViewModelTask is started through a0_2.u only when o_2.Y on itemId and "trailer_" is
            // false, and since this sits in the setup block it runs once per created player.
            if (!o_2.Y(itemId, "trailer_", false)) {
                a0_2.u(m0_2.g(viewModel), null, null, ViewModelTask(viewModel, null, 21), 3)
            }
        }

        // The content is set on every onCreate, including when an existing player is reused.
        val screenContent = VideoPlayerContent(this, 0)
        d.h.a(
            this,
            g_2(618497970, screenContent, true)
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Until a player exists, every key falls through to the default handling.
        val player = viewModel.player ?: return super.onKeyDown(keyCode, event)

        return when (keyCode) {
            // This toggles on player.q(): the pause branch shows the controls and the play branch
            // hides them, and the key is consumed either way.
            KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                if (player.q()) {
                    player.x0()
                    player.u0(1, false)
                    viewModel.setControlsVisible(true)
                } else {
                    player.v()
                    viewModel.setControlsVisible(false)
                }
                true
            }
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                // PLAY acts only when q() is false but still consumes the key, so a repeated press
                // does nothing.
                if (!player.q()) {
                    player.v()
                    viewModel.setControlsVisible(false)
                }
                true
            }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                // PAUSE mirrors PLAY, running the same steps as the toggle's pause branch only
                // when q() is true.
                if (player.q()) {
                    player.x0()
                    player.u0(1, false)
                    viewModel.setControlsVisible(true)
                }
                true
            }
            // Both seek keys show the controls and return true without checking the player state.
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                player.y()
                viewModel.setControlsVisible(true)
                true
            }
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                player.z()
                viewModel.setControlsVisible(true)
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // The view model is notified after the superclass stop handling has run.
        viewModel.onPlayerStop()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
