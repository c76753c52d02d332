// Stand-in for the media player engine: records what it is told and tells its listeners of
// play-state and item changes; no media is loaded or decoded.
package h5

import a5.h0_2
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArraySet

class s_2(val index: Int, val tunneling: Boolean)

class i_2(val context: Context) {
    var e: s_2? = null
    var d = false
    var c = 0
    var f = false
}

class n_2(val context: Context, val renderers: i_2) {
    var A = false
    var e: Any? = null
    var i: Any? = null
    var j = false
    var k = false
    var q = 0L
    var p = 0L
    var d: Any? = null
}

interface Listener {
    fun onIsPlayingChanged(isPlaying: Boolean) {}

    fun onMediaItemTransition(item: h0_2?) {}
}

class d0_2(val builder: n_2) {
    val v = Listeners()
    var items: List<h0_2> = emptyList()
        private set
    var index = 0
        private set
    var position = 0L
        private set
    var playWhenReady = false
        private set
    private var ready = false

    fun H(items: List<h0_2>) {
        this.items = items
    }

    fun A(index: Int, positionMs: Long, resetPosition: Boolean) {
        val changed = index != this.index
        this.index = index
        position = positionMs
        if (changed) v.forEach { it.onMediaItemTransition(items.getOrNull(index)) }
    }

    fun x0() {}

    fun u0(reason: Int, playWhenReady: Boolean) = update { this.playWhenReady = playWhenReady }

    /** Prepares; the player is ready once the main thread comes round again. */
    fun k0() {
        // Readiness comes after one main-thread turn whatever the items are; the library's player
        // loads media first and may end in an error instead.
        Handler(Looper.getMainLooper()).post { update { ready = true } }
    }

    fun q() = ready && playWhenReady

    fun v() = u0(1, true)

    fun y() {
        position = maxOf(0L, position - builder.p)
    }

    fun z() {
        position += builder.q
    }

    private fun update(change: () -> Unit) {
        val wasPlaying = q()
        change()
        if (q() != wasPlaying) v.forEach { it.onIsPlayingChanged(q()) }
    }

    class Listeners : CopyOnWriteArraySet<Listener>() {
        fun a(listener: Listener) {
            add(listener)
        }
    }
}
