package app.ui.digitalid

/**
 * Which dialog, if any, the digital ID card screen shows over its content.
 */
enum class IdCardLoadState {
    NONE,
    LOADING,
    NETWORK_UNAVAILABLE,
    GENERIC_ERROR,
}
