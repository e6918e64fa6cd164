package app.network

/** How the wait for the client cleanup thread in onDetachedFromEngine ended. */
enum class CleanupState { COMPLETED, TIMED_OUT, INTERRUPTED }
