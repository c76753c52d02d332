/*
 * Wraps one private SharedPreferences file; every AppPreferences made from the same context reads
 * and writes the same values.
 */
package settings

import android.content.Context
import android.content.SharedPreferences

/** The app's stored settings: the auth token, the media server's address and the player flags. */
class AppPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after a
     * write sees the new value.
     */
    private fun edit(change: SharedPreferences.Editor.() -> Unit) = prefs.edit().apply(change).apply()

    fun getAuthToken(): String? = prefs.getString("auth_token", null)

    /**
     * A null token removes the stored key, so getAuthToken answers null again.
     */
    fun setAuthToken(token: String?) = edit { putString("auth_token", token) }

    var serverUrl: String?
        get() = prefs.getString("server_url", null)
        set(value) = edit { putString("server_url", value) }

    var tunneling: Boolean
        get() = prefs.getBoolean("tunneling", false)
        set(value) = edit { putBoolean("tunneling", value) }

    var studioSpeakers: Boolean
        get() = prefs.getBoolean("studio_speakers", false)
        set(value) = edit { putBoolean("studio_speakers", value) }
}
