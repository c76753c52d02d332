// Stand-in for the media player's media item parts (plain holders; no media is loaded).
package a5

import android.net.Uri

class z_2

class b0_2(val clipping: z_2)

class k1_2

class c0_2

class d0_2(val live: c0_2)

class e0_2(val uri: Uri, val mimeType: String?, val drm: Any?, val streamKeys: List<Any>, val subtitles: List<Any>, val imageDurationMs: Long)

class j0_2 {
    var a: CharSequence? = null
    var e: CharSequence? = null
}

class k0_2(builder: j0_2?) {
    val title = builder?.a
    val subtitle = builder?.e

    companion object {
        val B = k0_2(null)
    }
}

class f0_2 {
    companion object {
        val a = f0_2()
    }
}

class h0_2(val mediaId: String, val clipping: b0_2, val localConfiguration: e0_2?, val liveConfiguration: d0_2, val mediaMetadata: k0_2, val requestMetadata: f0_2)

class h(val a: Int, val b: Int)
