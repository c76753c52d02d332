package app.observer

/** What an owner did with a value change. */
enum class u0_2 { IGNORED, SCHEDULED }
