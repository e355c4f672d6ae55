package model

/**
 * Dialog status of the push notification preferences screen.
 */
enum class NotificationPreferencesStatus {
    NONE,
    LOADING,
    GENERIC_ERROR,
    NETWORK_UNAVAILABLE,
    INSTRUCTIONS,
}
