package com.fentero.patient.notification.push

import android.app.NotificationManager
import android.content.pm.ActivityInfo
import androidx.test.platform.app.InstrumentationRegistry
import app.cart.StandInProgram
import android.os.Looper
import com.fentero.patient.AppHost
import com.fentero.patient.MyApplication
import com.fentero.patient.ui.orders.OrderListFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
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

/** The push service, its notification's tap and the token request as the program's component builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class EsiFirebaseMessagingServiceTest {

    companion object {
        // The application is created before a test's own set-up: the app is pointed at the stand-in first.
        @JvmStatic @BeforeClass fun startHost() = StandInProgram.start()
        @JvmStatic @AfterClass fun stopHost() = StandInProgram.stop()
    }

    private val standIn get() = StandInProgram.standIn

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

    /** The stand-in's reports of push activity, as (message id, activity). */
    private fun reports() = (0 until standIn.state().notificationActivities().length())
        .map { standIn.state().notificationActivities().getJSONObject(it) }.map { it.getString("messageId") to it.getString("activity") }

    @Test
    fun anOrderShippedPushIsShownReportedAndItsTapOpensTheOrderListInTheRunningActivity() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val main = AppHost.startMainActivity().also { StandInProgram.signIn(app) }
        service().onMessageReceived(RemoteMessage.Builder("host@fcm.googleapis.com").setData(mapOf(
            "messageId" to "m-1", "messageType" to "orderShipped", "title" to "Order shipped",
            "defaultMessage" to "Your order is on its way", "invoiceNumber" to "INV-7", "rxCount" to "2",
            "rxNumbers" to "101,102")).build())
        StandInProgram.idleUntil { reports().isNotEmpty() }
        assertEquals(listOf("m-1" to "RECEIVED"), reports())

        // The host keeps no tasks: as the manifest's singleTop does on a device, the main activity on top of its task
        // takes the tap's intent.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals("com.fentero.patient.ORDER_LIST_NOTIFICATION_INTENT", tap.action)
        assertEquals("INV-7", tap.getStringExtra("invoiceNumber"))
        assertEquals(main.componentName, tap.component)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.packageManager.getActivityInfo(tap.component!!, 0).launchMode)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tap)

        val screen = { AppHost.navHost(main).childFragmentManager.primaryNavigationFragment }
        StandInProgram.idleUntil { screen() is OrderListFragment && reports().size > 1 }
        StandInProgram.pump(500)
        assertTrue(screen() is OrderListFragment)
        assertEquals(listOf("m-1" to "RECEIVED", "m-1" to "CLICKED"), reports())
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
