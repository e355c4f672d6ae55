/*
 * Receives the Taken and Skip taps of a dose reminder notification, stores a ReminderResult with
 * the chosen status, then cancels that notification. The intents carry the extras that
 * ReminderNotificationReceiver writes under these keys.
 */
package com.fentero.patient.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.fentero.patient.BaseApplication
import app.reminder2.ReminderResult
import app.reminder2.ReminderResult.ReminderResultStatus
import java.time.LocalDateTime
import javax.inject.Inject
import reminders.ReminderRepository

/**
 * Handles the Taken and Skip actions of a dose reminder notification: stores the result and
 * takes the notification down.
 */
class ReminderNotificationActionReceiver : BroadcastReceiver() {

    @Inject
    lateinit var reminderRepository: ReminderRepository

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as? BaseApplication)?.appComponent?.injectReminderActionReceiver(this)
        // Any other action returns before anything is stored or cancelled.
        val status = when (intent.action) {
            ACTION_TAKEN -> ReminderResultStatus.TAKEN
            ACTION_SKIP -> ReminderResultStatus.SKIPPED
            else -> return
        }
        // A missing template id or date time also returns silently, leaving the notification up.
        // parse throws on text that is not ISO local date-time.
        val templateId = intent.getStringExtra(KEY_TEMPLATE_ID) ?: return
        val dateTime = intent.getStringExtra(KEY_REMINDER_DATE_TIME)?.let { LocalDateTime.parse(it) } ?: return
        reminderRepository.saveReminderResult(
            ReminderResult(
                ReminderResult.createId(templateId, dateTime),
                templateId,
                intent.getStringExtra(KEY_TEMPLATE_REVISION_ID).orEmpty(),
                intent.getStringExtra(KEY_PATIENT_ID).orEmpty(),
                dateTime.toLocalDate(),
                status,
                dateTime
            )
        )
        // Cancelled after the save, under the id the sender stored; an absent id falls back to 0.
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra(KEY_NOTIFICATION_ID, 0))
    }

    companion object {
        const val ACTION_TAKEN = "com.fentero.patient.notification.REMINDER_TAKEN"
        const val ACTION_SKIP = "com.fentero.patient.notification.REMINDER_SKIP"
        const val KEY_TEMPLATE_ID = "KEY_TEMPLATE_ID"
        const val KEY_TEMPLATE_REVISION_ID = "KEY_TEMPLATE_REVISION_ID"
        const val KEY_PATIENT_ID = "KEY_PATIENT_ID"
        const val KEY_REMINDER_DATE_TIME = "KEY_REMINDER_DATE_TIME"
        const val KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID"
    }
}
