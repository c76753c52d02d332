/*
 * Builds a new Gson on every call; the JSON keys cast and crew fill the fields by name.
 */
package p9

import com.example.jellyclient2025.api.CastCrew
import com.google.gson.Gson

/** Decodes a CastCrew from JSON; throws on bad JSON. */
class m_2 {
    fun b(json: String): CastCrew? = Gson().fromJson(json, CastCrew::class.java)
}
