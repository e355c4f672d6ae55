/*
 * Turns scheduled reminder alarms into notifications with Taken and Skip actions. onReceive
 * injects the dependencies and then hands the intent to BaseAlarmReceiver, to which doseReminder
 * supplies the injected GarraRo. showReminder builds the notification, and actionIntent builds the
 * two broadcasts back to ReminderNotificationActionReceiver. Each broadcast carries the template
 * ids, the patient id, the reminder time and the notification id, so that receiver can store the
 * result and cancel the right notification.
 */
package com.fentero.patient.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.fentero.patient.BaseApplication
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.reminder2.ReminderAlarm
import com.fentero.garraro.model.ReminderTemplate
import com.weltenia.medcopharmacy.R
import garraRo.GarraRo
import javax.inject.Inject
import reminders.ReminderRepository
import reminders3.BaseAlarmReceiver

/**
 * The receiver GarraRo's alarms are sent to (ReminderModule sets it as the notification receiver
 * class): shows the dose reminder with Taken and Skip actions, which go to
 * [ReminderNotificationActionReceiver].
 */
class ReminderNotificationReceiver : BaseAlarmReceiver() {

    @Inject
    lateinit var garraRo: GarraRo

    @Inject
    lateinit var reminderRepository: ReminderRepository

    override val doseReminder: GarraRo
        get() = garraRo

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as? BaseApplication)?.appComponent?.injectReminderReceiver(this)
        super.onReceive(context, intent)
    }

    override fun clearNotifications(context: Context) {
        // cancelAll removes every notification this app has posted, including push notifications,
        // not only reminders.
        NotificationManagerCompat.from(context).cancelAll()
    }

    override fun showReminder(context: Context, template: ReminderTemplate, reminder: ReminderAlarm) {
        val manager = NotificationManagerCompat.from(context)
        // Uses high importance for the channel; an existing channel keeps the importance it was
        // created with.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.reminder_notification_channel))
                .build()
        )
        // ReminderScheduler cancels a reminder's notification by the hash of its alarm id.
        val notificationId = reminder.getAlarmId().hashCode()
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_reminder_notification)
            .setContentTitle(template.displayName)
            .setContentText(context.getString(R.string.reminder_notification_text))
            .setAutoCancel(true)
            .addAction(0, context.getString(R.string.reminder_action_taken),
                actionIntent(context, ReminderNotificationActionReceiver.ACTION_TAKEN, template, reminder, notificationId))
            .addAction(0, context.getString(R.string.reminder_action_skip),
                actionIntent(context, ReminderNotificationActionReceiver.ACTION_SKIP, template, reminder, notificationId))
            .build()
        // When the app's notifications are off, the built notification is discarded.
        if (manager.areNotificationsEnabled()) {
            manager.notify(notificationId, notification)
        }
    }

    private fun actionIntent(
        context: Context,
        action: String,
        template: ReminderTemplate,
        reminder: ReminderAlarm,
        notificationId: Int
    ): PendingIntent {
        val intent = Intent(context, ReminderNotificationActionReceiver::class.java)
            .setAction(action)
            .putExtra(ReminderNotificationActionReceiver.KEY_TEMPLATE_ID, template.templateId)
            .putExtra(ReminderNotificationActionReceiver.KEY_TEMPLATE_REVISION_ID, template.templateRevisionId)
            .putExtra(ReminderNotificationActionReceiver.KEY_PATIENT_ID, template.patientId)
            .putExtra(ReminderNotificationActionReceiver.KEY_REMINDER_DATE_TIME, reminder.getReminderDateTime().toString())
            .putExtra(ReminderNotificationActionReceiver.KEY_NOTIFICATION_ID, notificationId)
        // Taken and Skip share this request code but differ in action, so they stay two separate
        // PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras when the same reminder's action
        // is built again.
        return PendingIntent.getBroadcast(context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val CHANNEL_ID = "doseReminders"
    }
}
