package app.startup2

/**
 * Helper class used to track when each startup phase started.
 *
 * @param phase the event for the phase being tracked.
 * @param start when the phase started.
 */
data class AppStartupPhaseWithTiming(
    val phase: StartupEvent,
    val start: Long
) {
    /**
     * Produces the same text the data class would generate by default.
     */
    override fun toString(): String {
        return "AppStartupPhaseWithTiming(phase=$phase, start=$start)"
    }
}
