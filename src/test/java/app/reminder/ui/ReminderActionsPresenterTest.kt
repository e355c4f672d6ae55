/*
 * Checks which ReminderResult ReminderActionsPresenter stores for each action on a reminder of
 * template t1. Bind stores TAKEN and attach stores SKIPPED. Unbinding a snoozed overdue reminder
 * stores MISSED, and detaching a future one goes through saveReminderResult. A real
 * ProfileReminderStore for patient-1 sits between the presenter and a repository proxy that queues
 * each call whose first argument is a ReminderResult. nextSaved takes from that queue only after
 * BoundedWait has seen an entry.
 */
package app.reminder.ui

import app.analytics.EsiAnalyticsTracker
import app.reminder2.Reminder
import app.reminder2.ReminderResult
import app.reminder2.ReminderResult.ReminderResultStatus
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import com.fentero.patient.BoundedWait
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reminders.ReminderRepository

/** The presenter's actions run on the main thread (Robolectric's looper), their saves on the IO threads. */
@RunWith(RobolectricTestRunner::class)
class ReminderActionsPresenterTest {
    /**
     * The repository proxy fills this queue on whichever thread performs the save, and the test
     * thread reads it.
     */
    private val saved = LinkedBlockingQueue<Pair<String, ReminderResult>>()
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReminderRepository::class.java)) { _, method, args ->
        if (args?.firstOrNull() is ReminderResult) saved += method.name to args[0] as ReminderResult
        null
    } as ReminderRepository
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, _, _ -> null } as EsiAnalyticsTracker
    private val presenter = ReminderActionsPresenter(ProfileReminderStore(repository, "patient-1"), tracker)

    private fun nextSaved(): Pair<String, ReminderResult> {
        BoundedWait.until { saved.isNotEmpty() }
        return saved.poll()!!
    }

    private fun reminder(dateTime: LocalDateTime) = Reminder(dateTime, "Lisinopril", "", "10 mg", "t1", "r1")

    @Test
    fun takenAndSkippedAreStoredForThePatient() {
        val due = LocalDateTime.now().plusHours(1)
        presenter.onBind(reminder(due))
        val (call, taken) = nextSaved()
        assertEquals("updateResult", call)
        assertEquals(ReminderResultStatus.TAKEN, taken.resultType)
        // The stored id comes from the template id and the reminder's due time, so it equals
        // createId("t1", due).
        assertEquals(ReminderResult.createId("t1", due), taken.id)
        assertEquals("patient-1", taken.patientId)

        presenter.onAttach(reminder(due))
        assertEquals(ReminderResultStatus.SKIPPED, nextSaved().second.resultType)
    }

    @Test
    fun undoOfAnOverdueReminderStoresItAsMissed() {
        val overdue = reminder(LocalDateTime.now().minusHours(2)).apply { setSnoozed(true) }
        presenter.onUnbind(overdue)
        val (call, result) = nextSaved()
        assertEquals("updateResult", call)
        assertEquals(ReminderResultStatus.MISSED, result.resultType)

        presenter.onDetach(reminder(LocalDateTime.now().plusHours(2)))
        assertEquals("saveReminderResult", nextSaved().first)
    }
}
