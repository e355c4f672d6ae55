/*
 * Robolectric tests for the alert screen, which shows a reminder, offers snooze and log-in, and
 * queues further alerts. Alerts are stored with AlertHelper, and then the activity is started with
 * an alert_id extra. Shown alerts land in MyApplication's static item list, and the session key is
 * static too. Both would outlive a test, so clearStatics resets them after each one.
 */
package com.weltenia.medcopharmacy

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.weltenia.medcopharmacy.alerts.AlertHelper
import com.weltenia.medcopharmacy.utils.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class NotificationActivityTest {

    /**
     * The application instance the activities run in; the static item list and session the
     * assertions read live on MyApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApplication

    @After
    fun clearStatics() {
        // Without this reset, items queued by one test would throw off the size assertions in the
        // next.
        MyApplication.getItems().clear()
        MyApplication.getSession().setEncryptionKey(null)
    }

    private fun start(intent: Intent) =
        Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()

    private fun alertIntent() = Intent(app, NotificationActivity::class.java)

    @Test
    fun showsTheAlertMessageAndKeepsTheAlertActive() {
        // Stores alert id 1 with the patient and drug names that the message format below is
        // filled with.
        AlertHelper.setAlert(app, "ndc1", "gcn1", 1, "", "Pat", 1, "Lipitor", 8, 30, 0)
        val activity = start(alertIntent().putExtra("alert_id", 1L))

        assertEquals(app.getString(R.string.alert_message_weltenia, "Pat", "Lipitor"),
            activity.findViewById<TextView>(R.id.text)!!.text.toString())
        // Snooze is offered for a regular alert that is not itself a snooze.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.snooze)!!.visibility)
        // The shown alert stays in the static list after display.
        assertEquals(1, MyApplication.getItems().size)
    }

    @Test
    fun aLowAlertShowsItsPassedMessageAndASnoozeCannotBeSnoozedAgain() {
        // A low alert takes its text from low_alert_message instead of a stored alert, and
        // is_snooze=true hides the snooze button.
        val activity = start(alertIntent().putExtra("alert_id", 9L).putExtra("is_low_alert", true)
            .putExtra("is_snooze", true).putExtra("low_alert_message", "Refill soon"))
        assertEquals("Refill soon", activity.findViewById<TextView>(R.id.text)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.snooze)!!.visibility)
    }

    @Test
    fun anAlertQueuedBeforeARotationIsShownAfterIt() {
        // The first alert is shown during setup.
        val controller = Robolectric.buildActivity(NotificationActivity::class.java, alertIntent().putExtra("alert_id", 1L)).setup()
        // A second intent arriving while the screen is open is queued behind the first.
        controller.newIntent(alertIntent().putExtra("alert_id", 2L).putExtra("is_low_alert", true)
            .putExtra("low_alert_message", "Refill soon"))
        // recreate() simulates a configuration change such as a rotation; both queued items are
        // expected to survive in the static list.
        val activity = controller.recreate().get()
        assertEquals(2, MyApplication.getItems().size)

        // Closing the current alert moves on to the queued low alert, whose message is then shown.
        activity.onClose(null)
        assertEquals("Refill soon", activity.findViewById<TextView>(R.id.text)!!.text.toString())
    }

    @Test
    fun logInIsOfferedOnlyWhenSignedOutAfterTheFirstRun() {
        // First run: nothing to log in to yet.
        assertEquals(View.GONE, start(alertIntent()).findViewById<View>(R.id.log_in)!!.visibility)

        // With the first run done and no session key, log-in is expected to be offered.
        app.setFirstTimeDone()
        assertEquals(View.VISIBLE, start(alertIntent()).findViewById<View>(R.id.log_in)!!.visibility)

        // Once a session key is set, log-in is expected to be hidden again.
        MyApplication.getSession().setEncryptionKey("k")
        assertEquals(View.GONE, start(alertIntent()).findViewById<View>(R.id.log_in)!!.visibility)
    }

    @Test
    fun snoozeSetsAnAlarmFiveMinutesAheadAndCloses() {
        val activity = start(alertIntent().putExtra("alert_id", 3L))
        // The time is taken before snoozing; the alarm must fire at least five minutes later, with
        // one second of slack.
        val before = System.currentTimeMillis()
        activity.onSnooze(activity.findViewById(R.id.snooze))

        // nextScheduledAlarm is the alarm the shadow AlarmManager recorded.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        assertTrue(alarm.triggerAtTime >= before + 5 * 60 * 1000 - 1000)
        // The alarm's pending intent targets OnAlertReceiver with is_snooze set, so the re-fired
        // alert arrives flagged as a snooze.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(OnAlertReceiver::class.java.name, fired.component!!.className)
        assertTrue(fired.getBooleanExtra("is_snooze", false))
        // Snoozing is expected to take the alert out of the static list and finish the activity.
        assertEquals(0, MyApplication.getItems().size)
        assertTrue(activity.isFinishing)
    }
}
