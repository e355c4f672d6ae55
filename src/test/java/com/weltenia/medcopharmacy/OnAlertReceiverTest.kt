/*
 * Robolectric tests for the alert receivers. Each receiver is called directly with an intent and
 * is expected to start a service carrying the alert id and the snooze flag, and that service posts
 * a notification. Robolectric only records service starts, so runStartedService takes the queued
 * intent and runs the service itself. The posted notification is then read back through the shadow
 * NotificationManager.
 */
package com.weltenia.medcopharmacy

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.weltenia.medcopharmacy.alerts.AlertHelper
import com.weltenia.medcopharmacy.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class OnAlertReceiverTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Runs the service the receiver started, as the system would. */
    private fun runStartedService(): Intent {
        // This takes the next queued service start, so a second call would return the one after
        // it.
        val started = shadowOf(app).nextStartedService
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName(started.component!!.className) as Class<AlertService>
        // create() and then startCommand run the service's start path with flags 0 and startId 1.
        Robolectric.buildService(service, started).create().startCommand(0, 1)
        return started
    }

    @Test
    fun aFiredAlertIsPostedAsANotificationThatOpensTheAlertScreen() {
        AlertHelper.setAlert(app, "ndc1", "gcn1", 1, "", "Pat", 1, "Lipitor", 8, 30, 0)

        OnAlertReceiver().onReceive(app, Intent().putExtra("alert_id", 1L))

        val started = runStartedService()
        assertEquals(AlertService::class.java.name, started.component!!.className)
        assertEquals(1L, started.getLongExtra("alert_id", -1))
        // The lookup defaults to true, so reading false proves the receiver wrote false
        // explicitly.
        assertFalse(started.getBooleanExtra("is_snooze", true))

        // A regular alert's notification is posted under its alert id, 1.
        val posted = shadowOf(notifications).getNotification(1)
        assertEquals(app.getString(R.string.alert_message_weltenia, "Pat", "Lipitor"),
            shadowOf(posted).contentText.toString())
        // Tapping the notification is expected to open NotificationActivity.
        val open = shadowOf(shadowOf(posted.contentIntent).savedIntent)
        assertEquals(NotificationActivity::class.java.name, open.intentClass.name)
    }

    @Test
    fun aFiredLowAlertIsPostedUnderItsOffsetId() {
        // setupLowAlert returns the new alert's id, which is used for the extra and the
        // notification id below.
        val id = AlertHelper.setupLowAlert(app, "Pat", 5, "Lipitor", "ndc1", "gcn1")

        OnLowAlertReceiver().onReceive(app, Intent().putExtra("alert_id", id).putExtra("is_snooze", true))

        val started = runStartedService()
        assertEquals(LowAlertService::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("is_snooze", false))
        // Low alerts post under the alert id plus 1000000, a separate range from regular alert
        // ids; for example, id 3 would post as 1000003.
        val posted = shadowOf(notifications).getNotification(id.toInt() + 1000000)
        assertEquals(app.getString(R.string.low_alert_message_weltenia, "Pat", "Lipitor"),
            shadowOf(posted).contentText.toString())
        // The tap intent carries is_low_alert, so the alert screen shows the low-alert form.
        assertTrue(shadowOf(posted.contentIntent).savedIntent.getBooleanExtra("is_low_alert", false))
    }

    @Test
    fun aMissingAlertIdIsForwardedAsMinusOne() {
        // The intent has no alert_id; because the lookup below defaults to 0, reading -1 shows the
        // receiver wrote -1 itself.
        OnAlertReceiver().onReceive(app, Intent())
        assertEquals(-1L, shadowOf(app).nextStartedService.getLongExtra("alert_id", 0))
    }
}
