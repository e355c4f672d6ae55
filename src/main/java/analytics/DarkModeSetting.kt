package analytics

/**
 * The system's dark mode setting, as analytics reports it.
 */
enum class DarkModeSetting {
    ON,
    OFF,
    UNDEFINED,
    UNAVAILABLE;

    fun value() = name.lowercase()
}
