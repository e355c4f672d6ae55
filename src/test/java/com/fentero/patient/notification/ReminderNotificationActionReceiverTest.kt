/*
 * Drives ReminderNotificationActionReceiver.onReceive directly with a hand-built intent. Its
 * reminderRepository is a proxy that accepts only saveReminderResult and passes the ReminderResult
 * to GarraRo. GarraRo is backed by an in-memory Room database that is closed after each test. The
 * tests then read what GarraRo stored: the TAKEN and SKIP actions store a result under
 * ReminderResult.createId("t1", dueAt) and cancel notification 42, and any other action stores
 * nothing.
 */
package com.fentero.patient.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.room.Room
import app.data.reminder.ReminderAlarmRepository
import app.data.reminder.ReminderResultRepository
import app.data.reminder.ReminderTemplateRepository
import app.reminder2.ReminderResult
import app.reminder2.ReminderResult.ReminderResultStatus
import com.fentero.doseremindersroom.database.GarraRoDatabase
import garraRo.GarraRo
import java.lang.reflect.Proxy
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reminders.ReminderRepository

@RunWith(RobolectricTestRunner::class)
class ReminderNotificationActionReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, GarraRoDatabase::class.java).allowMainThreadQueries().build()
    private val garraRo = GarraRo.Builder(context)
        .setTemplateRepository(ReminderTemplateRepository(db.resultDao()))
        .setAlarmRepository(ReminderAlarmRepository(db.alarmDao()))
        .setResultRepository(ReminderResultRepository(db.templateDao()))
        .build()
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Stands in for ReminderRepositoryImpl (not in the build): its saveReminderResult records the result in GarraRo. */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReminderRepository::class.java)) { _, method, args ->
        check(method.name == "saveReminderResult") { "unexpected ${method.name}" }
        // Every other method name fails the check above, so a test also fails if the receiver
        // calls anything on the repository besides saveReminderResult.
        garraRo.recordResult(args[0] as ReminderResult)
        null
    } as ReminderRepository

    /**
     * The same value is sent as the intent's string extra, through dueAt.toString(), and used to
     * build the expected id and result. The receiver must parse it back to an equal LocalDateTime
     * for the ids to match.
     */
    private val dueAt = LocalDate.now().minusDays(1).atTime(8, 0)

    @After
    fun close() = db.close()

    /**
     * Each call builds a new receiver with the proxy set before onReceive. All extras are fixed,
     * so repeated calls target the same template, patient, due time and notification id 42.
     */
    private fun act(action: String) = ReminderNotificationActionReceiver().apply { reminderRepository = repository }.onReceive(
        context,
        Intent(action)
            .putExtra(ReminderNotificationActionReceiver.KEY_TEMPLATE_ID, "t1")
            .putExtra(ReminderNotificationActionReceiver.KEY_TEMPLATE_REVISION_ID, "r1")
            .putExtra(ReminderNotificationActionReceiver.KEY_PATIENT_ID, "p1")
            .putExtra(ReminderNotificationActionReceiver.KEY_REMINDER_DATE_TIME, dueAt.toString())
            .putExtra(ReminderNotificationActionReceiver.KEY_NOTIFICATION_ID, 42)
    )

    @Test
    fun takenStoresATakenResultAndRemovesTheNotification() {
        // Posting notification 42 first lets the test see that the TAKEN action removes it.
        notificationManager.notify(42, NotificationCompat.Builder(context, "c").setSmallIcon(android.R.drawable.ic_popup_reminder).build())

        act(ReminderNotificationActionReceiver.ACTION_TAKEN)

        val id = ReminderResult.createId("t1", dueAt)
        // The expected result takes its date from dueAt.toLocalDate() and also carries the full
        // dueAt, so both the day and the time must survive the round trip.
        assertEquals(ReminderResult(id, "t1", "r1", "p1", dueAt.toLocalDate(), ReminderResultStatus.TAKEN, dueAt), garraRo.getResult(id))
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }

    @Test
    fun skipAfterTakenReplacesTheResult() {
        // Both actions produce the same createId("t1", dueAt) id. The patient's list holding only
        // SKIPPED shows the second save replaced the first rather than adding a row.
        act(ReminderNotificationActionReceiver.ACTION_TAKEN)
        act(ReminderNotificationActionReceiver.ACTION_SKIP)

        assertEquals(listOf(ReminderResultStatus.SKIPPED), garraRo.getResultsForPatient("p1").map { it.resultType })
    }

    @Test
    fun otherActionsStoreNothing() {
        // An action string the receiver does not handle must not reach saveReminderResult, so no
        // result exists under the id.
        act("other")
        assertNull(garraRo.getResult(ReminderResult.createId("t1", dueAt)))
    }
}
