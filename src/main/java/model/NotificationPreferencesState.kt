package model

import app.common.UIEvent

/**
 * View state of the push notification preferences screen, as NotificationPreferencesViewModel
 * keeps it: the saved and shown switch values, whether they differ, the pending navigation event
 * and the dialog status.
 */
data class NotificationPreferencesState(
    val status: NotificationPreferencesStatus = NotificationPreferencesStatus.NONE,
    val navEvent: UIEvent = UIEvent(),
    val pushEnabled: Boolean = false,
    val savedEnabled: Boolean = false,
    val hasChanges: Boolean = false,
    val bannerDismissed: Boolean = false,
)
