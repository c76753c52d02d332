/*
 * Adds one TextView per non-empty line to the given view group, reading every value from the
 * activity's ViewModel at call time.
 */
package playerui

import android.view.ViewGroup
import android.widget.TextView
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import la.e_2

/**
 * The player screen's content, run into a view group: title, details, description, cast and crew,
 * the technical line, and the play state while the controls are shown.
 */
class VideoPlayerContent(private val activity: VideoPlayerActivity, index: Int) : e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val root = p1 as ViewGroup
        val vm = activity.viewModel
        // Drops empty parts and joins the rest with " · "; a line left empty adds no view, so year
        // "2024", no genres and rating "PG-13" give "2024 · PG-13".
        fun line(vararg parts: String) {
            val text = parts.filter { it.isNotEmpty() }.joinToString(" · ")
            if (text.isNotEmpty()) root.addView(TextView(activity).apply { this.text = text })
        }
        line(vm.title.value)
        line(vm.year.value, vm.genres.value.joinToString(", "), vm.rating.value)
        line(vm.description.value)
        vm.castCrew.value?.let {
            // The prefix keeps these lines non-empty, so they appear even for an empty list.
            line("Cast: " + it.cast.joinToString(", "))
            line("Crew: " + it.crew.joinToString(", "))
        }
        // Integer division on the bitrate: 8000000 shows as 8000 kbps, and anything from 1 to 999
        // as 0 kbps.
        line(
            vm.container.value,
            if (vm.bitrate.value > 0) "${vm.bitrate.value / 1000} kbps" else "",
            vm.videoCodec.value,
            vm.audioCodec.value,
            if (vm.videoFps.value > 0) "${vm.videoFps.value} fps" else ""
        )
        if (vm.controlsVisible.value) line(if (vm.isPlaying.value) "Playing" else "Paused")
        return y9.a0_2.a
    }
}
