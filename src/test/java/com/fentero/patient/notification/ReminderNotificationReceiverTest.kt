/*
 * Tests ReminderNotificationReceiver. The receiver is handed a GarraRo over an in-memory Room
 * database, given an alarm id in the KEY_ALARM_ID extra, and expected to post the matching
 * reminder notification. The notification is posted asynchronously: the receiver goes async
 * through goAsync, so the tests poll Robolectric's notification shadow or wait on the broadcast's
 * pending result before asserting. The stored template and alarm set the notification's title, its
 * Taken and Skip action intents for ReminderNotificationActionReceiver, and its id. An unknown or
 * absent alarm id posts nothing.
 */
package com.fentero.patient.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.room.Room
import app.data.reminder.ReminderAlarmRepository
import app.data.reminder.ReminderResultRepository
import app.data.reminder.ReminderTemplateRepository
import app.reminder2.ReminderAlarm
import com.fentero.doseremindersroom.database.GarraRoDatabase
import com.fentero.garraro.model.ReminderTemplate
import garraRo.GarraRo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReminderNotificationReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, GarraRoDatabase::class.java).allowMainThreadQueries().build()
    private val garraRo = GarraRo.Builder(context)
        .setTemplateRepository(ReminderTemplateRepository(db.resultDao()))
        .setAlarmRepository(ReminderAlarmRepository(db.alarmDao()))
        .setResultRepository(ReminderResultRepository(db.templateDao()))
        .build()
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun close() = db.close()

    /**
     * The GarraRo is set on the receiver before onReceive. A null alarmId leaves the extra off
     * entirely, which the unknownAlarmShowsNothing test uses.
     */
    private fun receive(alarmId: String?) = ReminderNotificationReceiver().apply {
        garraRo = this@ReminderNotificationReceiverTest.garraRo
        onReceive(context, Intent().apply { if (alarmId != null) putExtra("KEY_ALARM_ID", alarmId) })
    }

    /**
     * Polls every 20 ms until at least count notifications exist, for at most 5 seconds of wall
     * time. It returns quietly on timeout, so the assertion that follows reports the failure.
     */
    private fun awaitNotifications(count: Int) {
        val until = System.currentTimeMillis() + 5000
        while (notifications.allNotifications.size < count && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    @Test
    fun alarmShowsTheTemplatesReminderWithTakenAndSkipActions() {
        garraRo.addReminder(ReminderTemplate(
            patientId = "p1", templateId = "t1", medicationNdc = "111", medicationName = "Lisinopril",
            medicationNickname = "Blood pressure", startDate = LocalDate.now(), timesOfDay = listOf(LocalTime.NOON),
            frequencyType = ReminderTemplate.FrequencyType.DAILY, frequency = 1
        ))
        // The alarm's "111" is the same value as the template's medicationNdc. The alarm's time,
        // 2024-01-01T12:00, is what the Taken intent must carry.
        garraRo.saveAlarm(ReminderAlarm("alarm-1", "111", 5, LocalDateTime.of(2024, 1, 1, 12, 0)))

        receive("alarm-1")
        awaitNotifications(1)

        val shown = notifications.allNotifications.single()
        // The title is the template's medicationNickname, "Blood pressure", not its
        // medicationName.
        assertEquals("Blood pressure", shadowOf(shown).contentTitle)
        assertEquals(listOf("Taken", "Skip"), shown.actions.map { it.title.toString() })
        val taken = shadowOf(shown.actions[0].actionIntent).savedIntent
        assertEquals(ReminderNotificationActionReceiver.ACTION_TAKEN, taken.action)
        assertEquals("2024-01-01T12:00", taken.getStringExtra(ReminderNotificationActionReceiver.KEY_REMINDER_DATE_TIME))
        // The action intent carries the alarm id's String.hashCode() as the notification id, so
        // the action receiver can cancel this same notification.
        assertEquals("alarm-1".hashCode(), taken.getIntExtra(ReminderNotificationActionReceiver.KEY_NOTIFICATION_ID, 0))
    }

    @Test
    fun broadcastIsKeptUntilTheReminderIsShown() {
        garraRo.addReminder(ReminderTemplate(
            patientId = "p1", templateId = "t1", medicationNdc = "111", medicationName = "Lisinopril",
            startDate = LocalDate.now(), timesOfDay = listOf(LocalTime.NOON), frequencyType = ReminderTemplate.FrequencyType.DAILY, frequency = 1
        ))
        garraRo.saveAlarm(ReminderAlarm("alarm-1", "111", 5, LocalDateTime.of(2024, 1, 1, 12, 0)))
        val receiver = ReminderNotificationReceiver().apply { garraRo = this@ReminderNotificationReceiverTest.garraRo }
        context.registerReceiver(receiver, IntentFilter("test.ALARM"), Context.RECEIVER_NOT_EXPORTED)

        context.sendBroadcast(Intent("test.ALARM").setPackage(context.packageName).putExtra("KEY_ALARM_ID", "alarm-1"))
        shadowOf(Looper.getMainLooper()).idle()

        // wentAsync shows onReceive called goAsync. The wait on the original PendingResult's
        // future below returns only once finish has been called, up to 5 seconds. After that,
        // exactly one notification must exist.
        assertTrue(shadowOf(receiver).wentAsync())
        Shadow.extract<ShadowBroadcastPendingResult>(shadowOf(receiver).originalPendingResult).future.get(5, TimeUnit.SECONDS)
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun unknownAlarmShowsNothing() {
        receive("missing")
        receive(null)
        // A fixed 200 ms pause gives any background work from the two calls time to post before
        // the list is checked.
        Thread.sleep(200)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
