/*
 * Backs the reminder edit screen with the template held in the reminder cache. Reads hand out a
 * copy, saves send the cached template to the repository's createTemplate, and validity reflects
 * whether app notifications are enabled.
 */
package app.reminder.ui

import androidx.core.app.NotificationManagerCompat
import app.callbacks.ResultCallback
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.garraro.model.ReminderTemplate
import reminders.ReminderRepository

class CachedReminderRepository(
    private val reminderCache: Cache<ReminderCacheData>,
    private val reminderRepository: ReminderRepository,
    private val notificationManagerCompat: NotificationManagerCompat
): ReminderEditPresenterContract {
    /**
     * Whether notifications are enabled for the app.
     */
    override fun isValid(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * Copy of the cached reminder template.
     */
    override fun getTemplate(): ReminderTemplate {
        // Only top-level properties are copied, so callers can reassign fields without changing
        // the cached template.
        return reminderCache.get().reminderTemplate.copy()
    }

    /**
     * Saves the cached reminder template through the repository.
     */
    override fun onSave(callback: ResultCallback<ReminderTemplate>) {
        // Unlike getTemplate, this passes the cached instance itself, and the outcome arrives only
        // through callback.
        reminderRepository.createTemplate(
            reminderTemplate = reminderCache.get().reminderTemplate,
            callback = callback
        )
    }
}
