package com.fentero.patient.ui.reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.injection.AppComponent2
import app.reminder.ui.ReminderNavigationDirections
import app.ui.binding.ReminderReviewFragmentBinding
import app.reminder2.ReminderResult
import app.ui.binding.EditReminderBinding
import app.ui.binding.ReminderHomeFragmentBinding
import app.ui.binding.GenericInfoDialogBinding
import com.fentero.patient.BoundedWait.value
import app.reminder2.ReminderResult.ReminderResultStatus
import app.cart.StandInProgram
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.garraro.model.ReminderTemplate
import com.weltenia.medcopharmacy.R
import com.fentero.patient.AppHost
import com.fentero.patient.BoundedWait.until
import com.fentero.patient.MyApplication
import com.fentero.patient.notification.ReminderNotificationActionReceiver
import com.fentero.patient.notification.ReminderNotificationReceiver
import com.fentero.patient.system.ExpressScriptsBootReceiver
import garraRo.GarraRo
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class DoseReminderJobTest {
    companion object {
        @JvmStatic @BeforeClass fun before() = StandInProgram.start()
        @JvmStatic @AfterClass fun after() = StandInProgram.stop()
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

    /** The main activity, with the program signed in as the stand-in's member. */
    private fun signedIn(): ExpressScriptsActivity = AppHost.startMainActivity().also { StandInProgram.signIn(app) }

    @Test
    fun reminderSetUpInTheFlowIsStoredAlarmedShownTakenAndRescheduledOnBoot() {
        val main = signedIn()
        val draft = ReminderTemplate(medicationNdc = "00093-7180-01", medicationName = "Atorvastatin", medicationStrength = "20 mg",
            timesOfDay = listOf(LocalTime.of(8, 0)), frequencyType = ReminderTemplate.FrequencyType.DAILY, frequency = 1)
        val flow = AppHost.show(main,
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

    /** A reminder the member set up earlier: on the stand-in, in Room, with its alarm. */
    private fun storedReminder(ndc: String = "00093-7180-01", name: String = "Atorvastatin"): ReminderTemplate {
        val draft = ReminderTemplate(medicationNdc = ndc, medicationName = name, medicationStrength = "20 mg",
            timesOfDay = listOf(LocalTime.of(8, 0)), frequencyType = ReminderTemplate.FrequencyType.DAILY, frequency = 1)
        val created = value<ReminderTemplate> { component.reminderRepository().createTemplate(draft, it) }!!
        until { alarms.scheduledAlarms.isNotEmpty() }
        return created
    }

    /** The member's reminders as the stand-in serves them, read through the program's repository. */
    private fun onStandIn(templateId: String) =
        value<List<ReminderTemplate>> { component.reminderRepository().fetchTemplates(it) }!!.singleOrNull { it.templateId == templateId }

    @Test
    fun reminderTurnedOffInTheEditScreenIsSavedAndItsAlarmCancelled() {
        val main = signedIn()
        val reminder = storedReminder()
        val edit = AppHost.show(main,
            EditReminderFragment().apply { arguments = ReminderNavigationDirections.toEditReminder(reminder).arguments })
        EditReminderBinding.bind(edit.requireView()).run {
            switchReminderNotifications.isChecked = false
            buttonSave.performClick()
        }
        until { stored { garraRo.getTemplate("00093-7180-01") }?.active == false && alarms.scheduledAlarms.isEmpty() }
        assertEquals(false, stored { garraRo.getTemplate("00093-7180-01") }!!.active)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(false, onStandIn(reminder.templateId)!!.active)
    }

    @Test
    fun reminderDeletedFromTheEditScreensDeleteIconIsGoneEverywhere() {
        val main = signedIn()
        val reminder = storedReminder()
        val edit = AppHost.show(main,
            EditReminderFragment().apply { arguments = ReminderNavigationDirections.toEditReminder(reminder).arguments })
        main.findViewById<android.view.View>(R.id.iconToolbar)!!.performClick()
        until { edit.childFragmentManager.findFragmentByTag(DeleteReminderFragment.TAG)?.view != null }
        val delete = edit.childFragmentManager.findFragmentByTag(DeleteReminderFragment.TAG) as DeleteReminderFragment
        GenericInfoDialogBinding.bind(delete.requireView()).buttonSecondary.performClick()

        until { stored { garraRo.getTemplate("00093-7180-01") } == null && alarms.scheduledAlarms.isEmpty() }
        assertNull(stored { garraRo.getTemplate("00093-7180-01") })
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertNull(onStandIn(reminder.templateId))
    }

    @Test
    fun todaysDoseSkippedOnTheRemindersHomeIsStoredSkipped() {
        val main = signedIn()
        val reminder = storedReminder("00378-0018-01", "Lisinopril")
        val home = AppHost.show(main, ReminderHomeFragment())
        val list = ReminderHomeFragmentBinding.bind(home.requireView()).recyclerViewDoseReminderList
        // The member's row for this reminder among today's doses (the stand-in also holds the other tests' reminders).
        val row = { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.textMedicationName)?.text == "Lisinopril" } }
        // The member scrolls the list down to the row (each row is a card with its Taken and Skip buttons).
        until { row()?.findViewById<android.view.View>(R.id.buttonSkip) != null || run { list.scrollBy(0, list.height / 2); false } }
        (row()?.findViewById<android.view.View>(R.id.buttonSkip)
            ?: throw AssertionError("no dose row: ${list.adapter?.itemCount} items, ${list.childCount} laid out")).performClick()

        val id = ReminderResult.createId(reminder.templateId, LocalDate.now().atTime(8, 0))
        until { stored { garraRo.getResult(id) } != null }
        assertEquals(ReminderResultStatus.SKIPPED, stored { garraRo.getResult(id) }!!.resultType)
    }
}
