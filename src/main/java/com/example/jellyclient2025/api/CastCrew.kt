package com.example.jellyclient2025.api

/** Cast and crew of an item, as names. */
data class CastCrew(val cast: List<String> = emptyList(), val crew: List<String> = emptyList())
