/*
 * Handles the side effects of push notifications: registering the FCM token, building and showing
 * notifications whose tap target comes from MessageType, reporting per-message activity through
 * NotificationPreferencesSync, and forwarding tracking tags. Token registration runs
 * requestFcmToken, then handleTokenTask, then updateFcmToken. Only after the server accepts the
 * token is it encrypted and stored in PreferenceStore together with its IV. Both network calls
 * identify the device with getOrCreateDeviceId and pass ResultCallback objects whose failure paths
 * only log.
 */
package com.fentero.patient.notification.push

import app.analytics.CheckoutActions
import android.content.Context
import android.content.Intent
import app.callbacks.ResultCallback
import com.fentero.core.data.remote.pushnotification.NotificationActivityRequest
import com.fentero.core.data.remote.pushnotification.NotificationActivityResponse
import com.fentero.core.data.remote.pushnotification.UpdateFcmTokenRequest
import com.fentero.core.data.remote.pushnotification.UpdateFcmTokenResponse
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.notification.NotificationHelper
import com.fentero.patient.ui.ExpressScriptsActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.common.DeviceIdManager
import app.common.KeyStoreEncryptionManager
import app.common.PreferenceStore
import app.core.error.ApiError
import app.logging.Logger
import notifications.NotificationPreferencesSync
import app.result.EncryptionData
import app.result.Err
import app.result.Ok

class PushNotificationManager(
    private val context: Context,
    private val pushNotificationRepository: NotificationPreferencesSync,
    private val sharedPreferencesManager: PreferenceStore,
    private val keyStoreEncryptionManager: KeyStoreEncryptionManager,
    private val deviceIdUtility: DeviceIdManager,
    private val esiAnalyticsTracker: CheckoutActions,
) {
    /**
     * Each variant bundles the intent action, deep-link destination and extras that
     * showNotification passes to setDeepLinkContent, so the variant decides where a tapped
     * notification leads.
     */
    sealed class MessageType(
        val action: String,
        val deepLink: DeepLink.PushNotificationDeepLink,
        val extras: Map<String, String> = emptyMap(),
    ) {
        object DefaultMessageType : MessageType(
            DEFAULT_MESSAGE_INTENT_ACTION,
            DeepLink.PushNotificationDeepLink(DeepLink.Destination.Dashboard),
        ) {
            /**
             * The object has no state, so equality is by type, and hashCode returns a fixed
             * constant so that equal values hash alike.
             */
            override fun equals(other: Any?): Boolean = this === other || other is DefaultMessageType

            override fun hashCode(): Int = 2059608519

            override fun toString(): String = "Default"
        }

        /**
         * The same three strings feed both the OrdersWithInvoice destination and the extras map,
         * keyed by their field names; equals and hashCode come from these fields, while toString
         * is overridden below.
         */
        data class OrderListMessageType(
            val invoiceNumber: String,
            val rxCount: String,
            val rxNumbers: String,
        ) : MessageType(
                ORDER_LIST_INTENT_ACTION,
                DeepLink.PushNotificationDeepLink(
                    DeepLink.Destination.OrdersWithInvoice(invoiceNumber, rxCount, rxNumbers),
                ),
                extras = mapOf("invoiceNumber" to invoiceNumber, "rxCount" to rxCount, "rxNumbers" to rxNumbers),
            ) {
            override fun toString(): String =
                "OrderListNotification(invoiceNumber=$invoiceNumber, rxCount=$rxCount, rxNumbers=$rxNumbers)"
        }

        object RefillReminderMessageType : MessageType(
            PRESCRIPTIONS_LIST_INTENT_ACTION,
            DeepLink.PushNotificationDeepLink(DeepLink.Destination.Prescriptions),
        ) {
            override fun equals(other: Any?): Boolean = this === other || other is RefillReminderMessageType

            override fun hashCode(): Int = 2018120322

            override fun toString(): String = "RefillReminder"
        }
    }

    /**
     * The call is asynchronous: the listener runs when Firebase finishes, and handleTokenTask
     * drops a failed task silently, so no token is sent or stored.
     */
    fun requestFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(::handleTokenTask)
    }

    fun reportNotificationActivity(
        messageId: String,
        activity: String,
    ) {
        val callback =
            object : ResultCallback<Any>() {
                override fun onValue(value: Any) {
                    response(value as NotificationActivityResponse)
                }

                override fun onError(error: ApiError) {
                    Logger.error("Push notification activity error: $error")
                }

                // An offline report is neither retried nor logged.
                override fun onNoConnection() {}

                private fun response(value: NotificationActivityResponse) {
                    Logger.debug("Push notification activity sent successfully ${value.activity}")
                }
            }
        // The id comes from the same source that updateFcmToken uses for token registration.
        val fcmDeviceId = deviceIdUtility.getOrCreateDeviceId()
        pushNotificationRepository.sendActivity(
            fcmDeviceId,
            NotificationActivityRequest(
                messageId = messageId,
                activity = activity,
            ),
            callback,
        )
    }

    fun showNotification(
        title: String?,
        messageBody: String,
        messageId: String,
        messageType: PushNotificationManager.MessageType,
    ) {
        val notification =
            NotificationHelper.Builder(context).apply {
                // Every push notification shares this one fixed channel, and a null title falls
                // back to DEFAULT_TITLE.
                setChannel(PUSH_NOTIFICATION_CHANNEL_ID, "Push Notifications")
                setTitle(title ?: DEFAULT_TITLE)
                setMessage(messageBody)
                setBigText(messageBody)
                // The messageId travels with the tap intent alongside the type's action, deep link
                // and extras.
                setDeepLinkContent(ExpressScriptsActivity::class.java, messageType.action, messageType.deepLink, messageId, messageType.extras)
            }.build()
        notification.show()
    }

    fun trackAdobeTag(adobeTag: String) = esiAnalyticsTracker.trackPushNotificationReceived(adobeTag)

    fun updateFcmToken(fcmToken: String) {
        val callback =
            object : ResultCallback<Any>() {
                override fun onValue(value: Any) {
                    response(value as UpdateFcmTokenResponse)
                }

                override fun onError(error: ApiError) {
                    Logger.error("fcmToken update error: $error")
                }

                override fun onNoConnection() {
                }

                // This runs only on a successful server response, and the value stored is the
                // fcmToken passed to updateFcmToken, not anything read from the response.
                private fun response(response: UpdateFcmTokenResponse) {
                    // Encrypt the token with the key store and persist the encrypted value and its IV
                    val encryptionTools = keyStoreEncryptionManager.encryptionHelper
                    val encryptionResult =
                        try {
                            val serializedToken =
                                encryptionTools.serializerFactory.create().serialize(fcmToken, String::class.java)
                            // encrypt returns the IV (key) and the ciphertext (data). The IV is needed
                            // later to decrypt, so both are encoded and stored.
                            val encrypted = encryptionTools.encryptor.encrypt(serializedToken)
                            // Both the ciphertext and the IV go through the same encoder, giving
                            // the values that the String casts below rely on; wrapping the result
                            // in Ok or Err keeps an exception from escaping the callback.
                            Ok<Exception, EncryptionData<Any, Any>>(
                                EncryptionData(
                                    encryptionTools.encoder.encode(encrypted.data),
                                    encryptionTools.encoder.encode(encrypted.key),
                                ),
                            )
                        } catch (e: Exception) {
                            Err<Exception, EncryptionData<Any, Any>>(e)
                        }
                    // On Err the exception is logged and nothing is saved, yet the success debug
                    // line below still runs.
                    when (encryptionResult) {
                        is Err -> Logger.exception(encryptionResult.value)
                        is Ok -> {
                            val (encryptedToken, tokenIv) = encryptionResult.value
                            // The token and its IV are saved as a pair, because decrypting the
                            // stored token needs both.
                            sharedPreferencesManager.saveFcmToken(encryptedToken as String)
                            sharedPreferencesManager.saveFcmTokenIvKey(tokenIv as String)
                        }
                    }
                    Logger.debug("fcmToken update success")
                }
            }
        val deviceUuid = deviceIdUtility.getOrCreateDeviceId()
        pushNotificationRepository.updateFcmToken(deviceUuid, UpdateFcmTokenRequest(fcmToken), callback)
    }

    /**
     * task.result is read only after isSuccessful is checked, since reading the result of a failed
     * Task throws.
     */
    private fun handleTokenTask(task: Task<String>) {
        if (!task.isSuccessful) {
            return
        } else {
            val token = task.result
            updateFcmToken(token)
        }
    }

    companion object {
        private const val PUSH_NOTIFICATION_CHANNEL_ID = "pushNotifications"
        private const val DEFAULT_TITLE = "Acme Rx"
        private const val DEFAULT_MESSAGE_INTENT_ACTION = "com.fentero.patient.PUSH_DEFAULT_NOTIFICATION_INTENT"
        private const val ORDER_LIST_INTENT_ACTION = "com.fentero.patient.ORDER_LIST_NOTIFICATION_INTENT"
        private const val PRESCRIPTIONS_LIST_INTENT_ACTION =
            "com.fentero.patient.PRESCRIPTIONS_LIST_NOTIFICATION_INTENT"

        /**
         * This tests only for the category, so it does not depend on which of the three actions an
         * intent carries.
         */
        fun isPushNotificationIntent(intent: Intent) = intent.hasCategory("com.fentero.patient.PUSH_NOTIFICATION")
    }
}
