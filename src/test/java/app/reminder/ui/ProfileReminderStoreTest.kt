/*
 * Checks that ProfileReminderStore builds today's reminders from one daily template with three
 * times and joins them with their stored results. It also checks that starting and ending a
 * reminder writes results through the repository. The repository proxy answers getAllTemplates
 * with the template and loadResultsForIds with TAKEN at 8:00 and SKIPPED at 12:00. It also records
 * the requested ids and every saved or updated result, and fails the test on any other method.
 * Callbacks fire inside the call itself, so assertions can follow directly.
 */
package app.reminder.ui

import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.reminder2.Reminder
import app.reminder2.ReminderResult
import app.reminder2.ReminderResult.ReminderResultStatus
import com.fentero.garraro.model.ReminderTemplate
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import reminders.ReminderRepository

class ProfileReminderStoreTest {
    private val today = LocalDate.now()
    /**
     * The start date is yesterday, so today falls inside the template's run; the first test
     * expects one result id per listed time.
     */
    private val template = ReminderTemplate(
        templateId = "t1", medicationNdc = "111", medicationName = "Lisinopril", startDate = today.minusDays(1),
        timesOfDay = listOf(LocalTime.of(8, 0), LocalTime.of(12, 0), LocalTime.of(20, 0)),
        frequencyType = ReminderTemplate.FrequencyType.DAILY, frequency = 1
    )
    /**
     * Builds a stored result for today at the given time, with the id createId gives for template
     * t1 and that moment, so it matches the ids the store asks for.
     */
    private fun result(time: LocalTime, status: ReminderResultStatus) = today.atTime(time).let {
        ReminderResult(ReminderResult.createId("t1", it), "t1", "", "p1", today, status, it)
    }
    private val saved = mutableListOf<ReminderResult>()
    private var askedIds: List<String> = emptyList()

    /** Stands in for ReminderRepositoryImpl (not in the build): templates and stored results as the server and GarraRo give them. */
    @Suppress("UNCHECKED_CAST")
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReminderRepository::class.java)) { _, method, args ->
        when (method.name) {
            "getAllTemplates" -> (args[0] as ResultCallback<List<ReminderTemplate>>).onValue(listOf(template))
            "loadResultsForIds" -> {
                askedIds = args[0] as List<String>
                (args[1] as ResultCallback<List<ReminderResult>>).onValue(
                    listOf(result(LocalTime.of(8, 0), ReminderResultStatus.TAKEN), result(LocalTime.of(12, 0), ReminderResultStatus.SKIPPED))
                )
            }
            "saveReminderResult", "updateResult" -> saved.add(args[0] as ReminderResult)
            else -> error("unexpected ${method.name}")
        }
        // The value of the when expression is discarded; every handled call returns null.
        null
    } as ReminderRepository

    @Test
    fun todaysRemindersCarryTheirStoredResults() {
        var reminders: List<Reminder> = emptyList()
        ProfileReminderStore(repository, "p1").onChange(object : ResultCallback<List<Reminder>>() {
            override fun onValue(value: List<Reminder>) { reminders = value }
            override fun onError(error: ApiError) = error("error")
            override fun onNoConnection() = error("no connection")
        })

        assertEquals(listOf(8, 12, 20).map { ReminderResult.createId("t1", today.atTime(it, 0)) }, askedIds)
        // The TAKEN result at 8:00 shows as snoozed and the SKIPPED one at 12:00 as dismissed;
        // 20:00 has no stored result, so it is neither.
        assertEquals(listOf(true, false, false), reminders.map { it.isSnoozed() })
        assertEquals(listOf(false, true, false), reminders.map { it.isDismissed() })
    }

    @Test
    fun startAndEndTimesSaveAndUpdateTheResult() {
        val store = ProfileReminderStore(repository, "p1")
        store.setStartTime(result(LocalTime.of(8, 0), ReminderResultStatus.TAKEN))
        store.setEndTime(result(LocalTime.of(8, 0), ReminderResultStatus.SKIPPED))
        assertEquals(listOf(ReminderResultStatus.TAKEN, ReminderResultStatus.SKIPPED), saved.map { it.resultType })
        assertEquals("p1", store.getLabel())
    }
}
