/*
 * Receives data-only push messages from Firebase, maps each message's messageType onto a
 * PushNotificationManager.MessageType, and hands it to the injected manager. The manager then
 * shows the notification, tracks the adobeTag and reports a RECEIVED activity. onCreate must
 * inject the manager before onMessageReceived reads the lateinit field.
 */
package com.fentero.patient.notification.push

import com.fentero.patient.BaseApplication
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject

class EsiFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private val ORDER_NOTIFICATION_TYPES =
            listOf(
                "orderShipped",
                "orderReceived",
                "orderDelivered",
                "orderStatus",
                "drNoResponse",
            )
    }

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    /**
     * Injection happens only when the application context is a BaseApplication with a non-null
     * appComponent; otherwise pushNotificationManager stays uninitialised.
     */
    override fun onCreate() {
        super.onCreate()
        (applicationContext as? BaseApplication)
            ?.appComponent
            ?.injectMessagingService(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.data
        val messageData = remoteMessage.data
        val messageId = messageData["messageId"]
        val messageType = messageData["messageType"]
        val title = messageData["title"]
        val text = messageData["defaultMessage"]
        val adobeTag = messageData["adobeTag"]
        val messageTypeModel =
            when {
                // Matching ignores case, and a null messageType matches neither branch, so it
                // falls to DefaultMessageType.
                messageType.equals("refillReminder", ignoreCase = true) ->
                    PushNotificationManager.MessageType.RefillReminderMessageType
                ORDER_NOTIFICATION_TYPES.any { it.equals(messageType, ignoreCase = true) } -> {
                    // Missing order fields become empty strings, so an orderShipped message with
                    // only invoiceNumber "123" yields OrderListMessageType("123", "", "").
                    val invoiceNumber = messageData.getOrDefault("invoiceNumber", "")
                    val rxCount = messageData.getOrDefault("rxCount", "")
                    val rxNumbers = messageData.getOrDefault("rxNumbers", "")
                    PushNotificationManager.MessageType.OrderListMessageType(invoiceNumber, rxCount, rxNumbers)
                }
                else -> PushNotificationManager.MessageType.DefaultMessageType
            }
        // The three steps below are independent: a message without defaultMessage shows nothing
        // but is still tracked when it has adobeTag and reported when it has messageId.
        if (messageId != null && text != null) {
            pushNotificationManager.showNotification(title, text, messageId, messageTypeModel)
        }
        if (adobeTag != null) {
            pushNotificationManager.trackAdobeTag(adobeTag)
        }
        if (messageId != null) {
            pushNotificationManager.reportNotificationActivity(messageId, "RECEIVED")
        }
    }

    override fun onNewToken(token: String) {
    }
}
