/*
 * Holds one process-wide flag; @JvmField exposes it to Java as a plain static field.
 */
package com.example.jellyclient2025

/** The app's main screen is not part of this build; only its player flag is used. */
class MainActivity {
    companion object {
        @JvmField
        var isVideoPlayerActive = false
    }
}
