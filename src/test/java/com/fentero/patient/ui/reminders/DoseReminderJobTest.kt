/*
 * Drives medication reminders end to end under Robolectric, against the backend that
 * StandInProgram starts once for the whole class, so reminders made by one test stay there for the
 * next. Each test signs in and makes reminders through the screens or straight through the
 * repository. It then waits with until for three views of the result to agree: GarraRo's Room
 * store, read on a worker thread by stored; the shadow AlarmManager and NotificationManager; and
 * the backend's copy, fetched by onStandIn. Alarms and notification actions are played by handing
 * their saved intents to the manifest's receivers through broadcast.
 */
package com.fentero.patient.ui.reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.timepicker.MaterialTimePicker
import app.injection.AppComponent2
import app.reminder.ui.ReminderNavigationDirections
import app.reminder2.ReminderResult
import app.ui.binding.EditReminderBinding
import app.ui.binding.ReminderHomeFragmentBinding
import app.ui.binding.GenericInfoDialogBinding
import com.fentero.patient.BoundedWait.value
import app.reminder2.ReminderResult.ReminderResultStatus
import app.cart.StandInProgram
import com.fentero.patient.ui.ExpressScriptsActivity
import com.fentero.core.ui.dialog.AlertDialogFragment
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [AppHost.ShadowProviderInstaller::class, AppHost.ShadowHostApplication::class],
    instrumentedPackages = ["com.google.android.gms.security"])
class DoseReminderJobTest {
    companion object {
        /**
         * Starts before the first test and stops after the last; nothing is reset between tests.
         */
        @JvmStatic @BeforeClass fun before() = StandInProgram.start()
        @JvmStatic @AfterClass fun after() = StandInProgram.stop()
    }

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val component = app.appComponent as AppComponent2.AppComponentImpl
    /**
     * Cast to GarraRo to reach the getTemplate, getResult and getAlarmsFor reads that the
     * assertions use.
     */
    private val garraRo = component.garraRoProvider.get() as GarraRo
    /**
     * The shadows, not the services themselves, expose scheduledAlarms and allNotifications for
     * inspection.
     */
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Room refuses the main thread, as on a device. */
    private fun <T> stored(read: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { read() }.get()

    /** Hands a broadcast to the receivers the manifest registers for it, on this thread (the save's spinner is still up). */
    private fun broadcast(intent: Intent, receiver: Class<*>) {
        // An explicit component, as in an alarm's or an action's saved intent, is matched against
        // the registered receivers by class name. An implicit intent such as ACTION_BOOT_COMPLETED
        // is resolved through the intent filters.
        val receivers = intent.component?.let { target ->
            shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filter { it.javaClass.name == target.className }
        } ?: shadowOf(app).getReceiversForIntent(intent)
        // Exactly one receiver, of the expected class. No match, or a second match, fails here
        // before anything is delivered.
        assertEquals(listOf(receiver), receivers.map { it.javaClass })
        receivers.forEach { it.onReceive(app, intent) }
    }

    /** The main activity, with the program signed in as the stand-in's member. */
    private fun signedIn(): ExpressScriptsActivity = AppHost.startMainActivity().also { StandInProgram.signIn(app) }

    /** Taps a control as a member can: shown and enabled. */
    private fun tap(control: View?) {
        // A missing control fails on !! with NullPointerException; a hidden or disabled one fails
        // the assertion instead of being clicked.
        assertTrue(control!!.isShown && control.isEnabled)
        control.performClick()
        // Runs main-looper work posted up to 500 ms ahead, so navigation and page changes have
        // landed before the next lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * From the manage list (the drawer's reminders item): a prescription's add, the set-up flow's four pages, each left by
     * its Next, and the review's add; then the saved dialog's OK, and back to the list by the app bar's button and Yes.
     */
    private fun setUp(main: ExpressScriptsActivity, name: String, ndc: String, nickname: String) {
        val list = main.findViewById<ViewGroup>(R.id.listReminders)!!
        // Rebuilt on every call, because rows are recycled as the list scrolls and a view found
        // earlier may now show another medicine.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.textMedicineName)?.text == name } }
        // The member scrolls the list down to the row (each row is a card with its words and its add button).
        until { row()?.findViewById<View>(R.id.buttonAddReminder) != null || run { list.scrollBy(0, list.height / 2); false } }
        tap(row()!!.findViewById<View>(R.id.buttonAddReminder))
        // The cast fails if the add button did not open the set-up flow.
        val flow = AppHost.navHost(main).childFragmentManager.primaryNavigationFragment as ReminderSetupFlowFragment
        // Looks up the pager's current fragment by the tag "f" followed by the current item, e.g.
        // "f1" on the second page. It is called afresh after every Next because the current item
        // moves.
        val page = { flow.childFragmentManager.findFragmentByTag("f${main.findViewById<ViewPager2>(R.id.viewPagerFlow)!!.currentItem}")!!.requireView() }

        // The terms' "I agree to the" is drawn in the theme's text colour (not transparent).
        val terms = page().findViewById<TextView>(R.id.textUsageTerms)!!.text as Spanned
        // updateDrawState writes the colour of the first character's clickable span into a fresh
        // paint; an alpha of 0 would mean the words are invisible.
        val agree = TextPaint().also { terms.getSpans(0, 1, ClickableSpan::class.java).single().updateDrawState(it) }
        assertNotEquals(0, Color.alpha(agree.color))
        // The name shown: a nickname of their own, the terms agreed.
        tap(page().findViewById<View>(R.id.radioCustomNickname))
        // Typed only after the custom-nickname radio is tapped, since that choice is what this
        // field belongs to.
        page().findViewById<EditText>(R.id.editCustomNickname)!!.setText(nickname)
        tap(page().findViewById<View>(R.id.checkBoxUsageTerms))
        tap(page().findViewById<View>(R.id.buttonNext))
        // How often: every day.
        page().findViewById<Spinner>(R.id.spinnerFrequency)!!.setSelection(1)
        tap(page().findViewById<View>(R.id.buttonNext))
        // When: a time added at the picker's 9:00.
        val times = page().findViewById<ViewGroup>(R.id.listDoseTimes)!!
        // The list's last child is the control that adds a time; tapping it opens a
        // MaterialTimePicker on the activity's fragment manager.
        tap(times.getChildAt(times.childCount - 1))
        val picker = main.supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single()
        // OK keeps the picker's starting time unchanged, which the first test later expects as the
        // single 9:00 time.
        tap(picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button))
        tap(page().findViewById<View>(R.id.buttonNext))
        // The review: add.
        tap(page().findViewById<View>(R.id.buttonAddReminder))

        // Both conditions must hold: the template is in Room under its NDC, and the saved dialog
        // is shown.
        until { stored { garraRo.getTemplate(ndc) } != null && main.supportFragmentManager.fragments.any { it is AlertDialogFragment } }
        // The saved dialog lives on the activity's fragment manager, and its positive button is
        // the OK.
        main.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().dismissWithPositive()
        tap(main.findViewById<View>(R.id.appBarButton))
        // The Yes dialog that follows the app bar's button is on the nav host's child manager, not
        // the activity's. single() fails if none or two are open.
        AppHost.navHost(main).childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().dismissWithPositive()
        // Idles so the list is back before the next setUp looks for its row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun twoRemindersSetUpThroughTheFlowsFourPagesAreOnTheStandInAndInRoom() {
        val main = signedIn()
        AppHost.show(main, ManageGarraRoFragment())
        // The two set-ups run back to back on one activity: the second starts from the list that
        // the first returned to.
        setUp(main, "Lantus", "00088-2220-33", "Night insulin")
        setUp(main, "Metformin", "00591-0405-01", "Breakfast pill")

        for ((ndc, nickname) in listOf("00088-2220-33" to "Night insulin", "00591-0405-01" to "Breakfast pill")) {
            // Room holds each template by NDC; its templateId then finds the same reminder among
            // those the backend serves.
            val template = stored { garraRo.getTemplate(ndc) }!!
            assertEquals(nickname, template.medicationNickname)
            // One time, 9:00, which is the picker's untouched value.
            assertEquals(listOf(LocalTime.of(9, 0)), template.timesOfDay)
            assertEquals(nickname, onStandIn(template.templateId)!!.medicationNickname)
        }
    }

    @Test
    fun theSetUpFlowsAppBarButtonReadsCancelUnderItsTitle() {
        val main = signedIn()
        AppHost.show(main, ManageGarraRoFragment())
        val list = main.findViewById<ViewGroup>(R.id.listReminders)!!
        // Waits until rows are laid out and the last one has its add button, so the first add
        // button found below is there to tap.
        until { list.childCount > 0 && list.getChildAt(list.childCount - 1).findViewById<View>(R.id.buttonAddReminder) != null }
        tap((0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<View>(R.id.buttonAddReminder) })

        assertTrue(main.findViewById<View>(R.id.appBarButton)!!.isShown)
        // appBarButton is a TextView here, so its label is read straight from the view.
        assertEquals("Cancel", main.findViewById<TextView>(R.id.appBarButton)!!.text.toString())
        assertEquals("Set up a reminder", main.findViewById<TextView>(R.id.textActionBarTitle)!!.text.toString())
    }

    @Test
    fun aReminderSetAgainAtBootPostsItsNotificationWhoseTakenIsStored() {
        signedIn()
        // storedReminder returns only once its alarm is scheduled, so the alarm read below is
        // already there.
        val reminder = storedReminder()
        // A reboot drops the alarms; the boot broadcast sets the stored reminder's alarm again.
        val alarm = alarms.scheduledAlarms.single()
        (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarm.operation!!)
        // The boot intent is implicit, so broadcast resolves it through the manifest's filters and
        // expects ExpressScriptsBootReceiver alone.
        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED), ExpressScriptsBootReceiver::class.java)
        until { alarms.scheduledAlarms.isNotEmpty() }
        val again = alarms.scheduledAlarms.single()
        // The alarm that is set again must fire at the same moment as the one that was cancelled.
        assertEquals(alarm.triggerAtTime, again.triggerAtTime)

        // The alarm fires: the receiver shows the reminder with its actions.
        broadcast(shadowOf(again.operation!!).savedIntent, ReminderNotificationReceiver::class.java)
        until { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        // The notification's title is the medicine name given to storedReminder, and its actions
        // are Taken then Skip, in that order.
        assertEquals("Atorvastatin", shadowOf(shown).contentTitle)
        assertEquals(listOf("Taken", "Skip"), shown.actions.map { it.title.toString() })

        // Taken stores the result and takes the notification down.
        val taken = shadowOf(shown.actions[0].actionIntent).savedIntent
        broadcast(taken, ReminderNotificationActionReceiver::class.java)
        // The due time travels in the action intent's extra. createId combines it with the
        // template id into the key the result is stored under.
        val dueAt = LocalDateTime.parse(taken.getStringExtra(ReminderNotificationActionReceiver.KEY_REMINDER_DATE_TIME))
        val id = ReminderResult.createId(reminder.templateId, dueAt)
        until { stored { garraRo.getResult(id) } != null }
        assertEquals(ReminderResultStatus.TAKEN, stored { garraRo.getResult(id) }!!.resultType)
        // Taken also cancels the notification, leaving none.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** A reminder the member set up earlier: on the stand-in, in Room, with its alarm. */
    private fun storedReminder(ndc: String = "00093-7180-01", name: String = "Atorvastatin"): ReminderTemplate {
        // By default the reminder is Atorvastatin, daily at 8:00. The skip test passes another NDC
        // and name, so its row and its result stay its own.
        val draft = ReminderTemplate(medicationNdc = ndc, medicationName = name, medicationStrength = "20 mg",
            timesOfDay = listOf(LocalTime.of(8, 0)), frequencyType = ReminderTemplate.FrequencyType.DAILY, frequency = 1)
        // value hands the repository its callback as it and returns what arrives through it; !!
        // fails if nothing does.
        val created = value<ReminderTemplate> { component.reminderRepository().createTemplate(draft, it) }!!
        // Returning only once the alarm exists lets callers count on it being scheduled.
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
        // The arguments are built by the navigation directions, as navigating to the edit screen
        // would pass them.
        val edit = AppHost.show(main,
            EditReminderFragment().apply { arguments = ReminderNavigationDirections.toEditReminder(reminder).arguments })
        EditReminderBinding.bind(edit.requireView()).run {
            // Unchecking the switch only changes the form; the save below sends it.
            switchReminderNotifications.isChecked = false
            buttonSave.performClick()
        }
        // Waits for both the Room flag and the cancelled alarm before asserting each.
        until { stored { garraRo.getTemplate("00093-7180-01") }?.active == false && alarms.scheduledAlarms.isEmpty() }
        assertEquals(false, stored { garraRo.getTemplate("00093-7180-01") }!!.active)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // The backend's copy is inactive too.
        assertEquals(false, onStandIn(reminder.templateId)!!.active)
    }

    /** A reminder moved to another time of day keeps its new time's alarm stored, and its old time's no more. */
    @Test
    fun reminderMovedToAnotherTimeKeepsOnlyItsNewAlarmStored() {
        signedIn()
        val reminder = storedReminder()
        // Moved from 8:00 to 20:00 through the repository, without any screen.
        val moved = value<ReminderTemplate> { component.reminderRepository().updateTemplate(reminder.copy(timesOfDay = listOf(LocalTime.of(20, 0))), it) }!!
        // The times of the alarms Room holds for the reminder's NDC, read afresh on each call.
        val times = { stored { garraRo.getAlarmsFor(moved.medicationNdc) }.map { it.getReminderDateTime().toLocalTime() } }
        until { LocalTime.of(20, 0) in times() }
        // Only 20:00 remains, so the 8:00 alarm was removed and not merely joined by the new one.
        assertEquals(listOf(LocalTime.of(20, 0)), times())
    }

    @Test
    fun reminderDeletedFromTheEditScreensDeleteIconIsGoneEverywhere() {
        val main = signedIn()
        val reminder = storedReminder()
        val edit = AppHost.show(main,
            EditReminderFragment().apply { arguments = ReminderNavigationDirections.toEditReminder(reminder).arguments })
        // On the edit screen, the toolbar icon opens DeleteReminderFragment as a child of the edit
        // fragment.
        main.findViewById<android.view.View>(R.id.iconToolbar)!!.performClick()
        // Waits until the delete dialog has a view, so its binding below can bind.
        until { edit.childFragmentManager.findFragmentByTag(DeleteReminderFragment.TAG)?.view != null }
        val delete = edit.childFragmentManager.findFragmentByTag(DeleteReminderFragment.TAG) as DeleteReminderFragment
        // The dialog's secondary button is the one that deletes.
        GenericInfoDialogBinding.bind(delete.requireView()).buttonSecondary.performClick()

        // The reminder must be gone from Room and from the alarms, waited for together, and then
        // also gone from the backend.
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

        // Today's dose at 8:00, the time storedReminder sets, gives the id under which the skipped
        // result must be stored.
        val id = ReminderResult.createId(reminder.templateId, LocalDate.now().atTime(8, 0))
        until { stored { garraRo.getResult(id) } != null }
        assertEquals(ReminderResultStatus.SKIPPED, stored { garraRo.getResult(id) }!!.resultType)
    }
}
