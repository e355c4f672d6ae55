/*
 * Builds and posts one notification for a push message. A Builder collects the channel, the texts
 * and an optional tap target. setDeepLinkContent also fixes the notification id, so it must run
 * before build; otherwise there is no tap action and the id stays 0. build registers the channel,
 * assembles the notification and returns an instance holding it, and show posts it under that id
 * while the user allows notifications.
 */
package com.fentero.patient.notification

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fentero.patient.data.local.deeplink.DeepLink
import com.weltenia.medcopharmacy.R

/**
 * A notification the app posts for a push message: put together with [Builder], posted with [show].
 * Tapping it opens the given activity with the push intent BaseActivity.handlePushIntent reads (the
 * push category, the message type's action, "messageId" and the type's extras).
 */
class NotificationHelper private constructor(
    private val context: Context,
    private val notificationId: Int,
    private val notification: Notification
) {
    fun show() {
        val manager = NotificationManagerCompat.from(context)
        // When notifications are disabled for the app, the notification is dropped, not queued.
        if (manager.areNotificationsEnabled()) {
            manager.notify(notificationId, notification)
        }
    }

    class Builder(private val context: Context) {
        private var channelId = ""
        private var channelName = ""
        private var title: String? = null
        private var message: String? = null
        private var bigText: String? = null
        private var contentIntent: PendingIntent? = null
        private var notificationId = 0

        fun setChannel(id: String, name: String) {
            channelId = id
            channelName = name
        }

        fun setTitle(title: String) {
            this.title = title
        }

        fun setMessage(message: String) {
            this.message = message
        }

        fun setBigText(text: String) {
            bigText = text
        }

        fun setDeepLinkContent(
            activity: Class<out Activity>,
            action: String,
            deepLink: DeepLink,
            messageId: String,
            extras: Map<String, String>
        ) {
            // The activity receives the action, the push category, messageId and the DeepLink
            // extra. The map's extras are added after these, so a map key named messageId or
            // deepLink would overwrite them.
            val intent = Intent(context, activity)
                .setAction(action)
                .addCategory(PUSH_NOTIFICATION_CATEGORY)
                .putExtra("messageId", messageId)
                .putExtra("deepLink", deepLink)
            extras.forEach { (key, value) -> intent.putExtra(key, value) }
            // One notification per message: a repeated message replaces its earlier one.
            notificationId = messageId.hashCode()
            // The request code is the notification id, so each message gets its own PendingIntent.
            // FLAG_UPDATE_CURRENT makes a repeat of the same message replace the extras of the
            // existing one, and FLAG_IMMUTABLE stops the receiving side from filling in the
            // intent.
            contentIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        fun build(): NotificationHelper {
            // The channel is created on every build; for an existing id this does not change its
            // importance.
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(channelName)
                    .build()
            )
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_reminder_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
            // Big text expands the message only when set, and the content intent is attached only
            // if setDeepLinkContent ran.
            bigText?.let { builder.setStyle(NotificationCompat.BigTextStyle().bigText(it)) }
            contentIntent?.let { builder.setContentIntent(it) }
            return NotificationHelper(context, notificationId, builder.build())
        }
    }

    companion object {
        /** The category PushNotificationManager.isPushNotificationIntent looks for. */
        const val PUSH_NOTIFICATION_CATEGORY = "com.fentero.patient.PUSH_NOTIFICATION"
    }
}
