package com.fentero.patient.ui.reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.injection.AppComponent2
import app.network2.SessionInterceptor
import app.reminder.ui.ReminderNavigationDirections
import app.ui.binding.ReminderReviewFragmentBinding
import app.reminder2.ReminderResult
import app.reminder2.ReminderResult.ReminderResultStatus
import app.remote.api.StandInMember
import com.fentero.garraro.model.ReminderTemplate
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait.until
import com.fentero.patient.MyApplication
import com.fentero.patient.notification.ReminderNotificationActionReceiver
import com.fentero.patient.notification.ReminderNotificationReceiver
import com.fentero.patient.system.ExpressScriptsBootReceiver
import garraRo.GarraRo
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class DoseReminderJobTest {
    companion object {
        lateinit var member: StandInMember
        @JvmStatic @BeforeClass fun before() { AppHost.addHostKeyStore(); member = StandInMember() }
        @JvmStatic @AfterClass fun after() { member.stop(); AppHost.removeHostKeyStore() }
    }

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val component = app.appComponent as AppComponent2.AppComponentImpl
    private val garraRo = component.garraRoProvider.get() as GarraRo
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Room refuses the main thread, as on a device. */
    private fun <T> stored(read: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { read() }.get()

    /** Hands a broadcast to the receivers the manifest registers for it, on this thread (the save's spinner is still up). */
    private fun broadcast(intent: Intent, receiver: Class<*>) {
        val receivers = intent.component?.let { target ->
            shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filter { it.javaClass.name == target.className }
        } ?: shadowOf(app).getReceiversForIntent(intent)
        assertEquals(listOf(receiver), receivers.map { it.javaClass })
        receivers.forEach { it.onReceive(app, intent) }
    }

    @Test
    fun reminderSetUpInTheFlowIsStoredAlarmedShownTakenAndRescheduledOnBoot() {
        (component.configSourceProvider.get() as SessionInterceptor).setAccessToken(member.session.getAccessToken())
        val draft = ReminderTemplate(medicationNdc = "00093-7180-01", medicationName = "Atorvastatin", medicationStrength = "20 mg",
            timesOfDay = listOf(LocalTime.of(8, 0)), frequencyType = ReminderTemplate.FrequencyType.DAILY, frequency = 1)
        val flow = AppHost.show(AppHost.startMainActivity(),
            ReminderSetupFlowFragment().apply { arguments = ReminderNavigationDirections.toReminderDetails(draft).arguments })
        // The flow's last page, the review, in the flow as its pager holds it (the host's pager lays out no page here).
        val review = ReminderReviewFragment.newInstance()
        flow.childFragmentManager.beginTransaction().add(review, "review").commitNow()
        ReminderReviewFragmentBinding.bind(review.requireView()).addReminderButton.performClick()

        // Saved on the stand-in, stored in Room, its alarm set for the manifest's receiver.
        until { alarms.scheduledAlarms.isNotEmpty() }
        val template = stored { garraRo.getTemplate("00093-7180-01") }!!
        assertTrue(template.hasTemplateId())
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(ReminderNotificationReceiver::class.java.name,
            shadowOf(alarm.operation!!).savedIntent.component!!.className)

        // The alarm fires: the receiver shows the reminder with its actions.
        broadcast(shadowOf(alarm.operation!!).savedIntent, ReminderNotificationReceiver::class.java)
        until { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("Atorvastatin", shadowOf(shown).contentTitle)

        // Taken stores the result and takes the notification down.
        val taken = shadowOf(shown.actions[0].actionIntent).savedIntent
        broadcast(taken, ReminderNotificationActionReceiver::class.java)
        val dueAt = LocalDateTime.parse(taken.getStringExtra(ReminderNotificationActionReceiver.KEY_REMINDER_DATE_TIME))
        val id = ReminderResult.createId(template.templateId, dueAt)
        until { stored { garraRo.getResult(id) } != null }
        assertEquals(ReminderResultStatus.TAKEN, stored { garraRo.getResult(id) }!!.resultType)
        assertTrue(notifications.allNotifications.isEmpty())

        // After a reboot the stored reminder's alarm is set again.
        (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarm.operation!!)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED), ExpressScriptsBootReceiver::class.java)
        until { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(alarm.triggerAtTime, alarms.scheduledAlarms.single().triggerAtTime)
    }
}
