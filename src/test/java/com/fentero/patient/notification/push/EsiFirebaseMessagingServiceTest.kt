package com.fentero.patient.notification.push

import android.app.NotificationManager
import android.os.Looper
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import config.AppConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** The push service and token request as the program's component builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class EsiFirebaseMessagingServiceTest {

    companion object {
        private lateinit var standIn: BackendStandIn

        // The application is created before a test's own set-up: the app is pointed at the stand-in first.
        @BeforeClass
        @JvmStatic
        fun startHost() {
            AppHost.addHostKeyStore()
            standIn = BackendStandIn.start(0)
            System.setProperty(AppConfig.BACKEND_URL_PROPERTY, "http://127.0.0.1:${standIn.port()}")
        }

        @AfterClass
        @JvmStatic
        fun stopHost() {
            System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
            standIn.stop()
            AppHost.removeHostKeyStore()
        }
    }

    private fun service() = Robolectric.buildService(EsiFirebaseMessagingService::class.java).create().get()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // What a background thread finished hands its listeners to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anOrderShippedPushIsShownWithTheOrderListTapAndReportedReceived() {
        service().onMessageReceived(RemoteMessage.Builder("host@fcm.googleapis.com").setData(mapOf(
            "messageId" to "m-1", "messageType" to "orderShipped", "title" to "Order shipped",
            "defaultMessage" to "Your order is on its way", "invoiceNumber" to "INV-7", "rxCount" to "2",
            "rxNumbers" to "101,102")).build())

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals("com.fentero.patient.ORDER_LIST_NOTIFICATION_INTENT", tap.action)
        assertEquals("INV-7", tap.getStringExtra("invoiceNumber"))
        idleUntil { standIn.state().notificationActivities().length() > 0 }
        val received = standIn.state().notificationActivities().getJSONObject(0)
        assertEquals("m-1", received.getString("messageId"))
        assertEquals("RECEIVED", received.getString("activity"))
    }

    @Test
    fun aTokenFetchThatFailsOnTheHostIsDropped() {
        AppHost.addHostFirebaseApp()
        service().pushNotificationManager.requestFcmToken()
        // The components are found; Google Play services is not on the host, so the fetch fails there and is dropped.
        val fetch = FirebaseMessaging.getInstance().token
        idleUntil { fetch.isComplete }
        assertTrue(fetch.exception!!.message!!.endsWith("MISSING_INSTANCEID_SERVICE"))
    }
}
