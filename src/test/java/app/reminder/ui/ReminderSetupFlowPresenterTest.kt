/*
 * Tests the frequency step of reminder setup. ReminderSetupFlowPresenter works on a
 * ReminderTemplateEditor in non-edit mode over a cache holding a bare template, and a view proxy
 * records method names. The tests check three things: a weekly schedule with a chosen day reaches
 * the cached template; the schedule screen either refreshes or closes depending on its input; and
 * an end date that is not after the start date is not kept.
 */
package app.reminder.ui

import app.analytics.EsiAnalyticsTracker
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.garraro.model.ReminderTemplate
import com.fentero.garraro.model.ReminderTemplate.FrequencyType
import java.lang.reflect.Proxy
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ReminderSetupFlowPresenterTest {
    private val cache = Cache(ReminderCacheData(ReminderTemplate(medicationName = "Lisinopril", medicationNdc = "111")))
    private val viewCalls = mutableListOf<String>()
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReminderFrequencyView::class.java)) { _, method, _ ->
        viewCalls += method.name
        null
    } as ReminderFrequencyView
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, _, _ -> null } as EsiAnalyticsTracker

    private val presenter = ReminderSetupFlowPresenter(tracker).apply {
        interactor = ReminderTemplateEditor(cache, editMode = false)
        attach(screen)
    }

    @Test
    fun weeklyScheduleIsStoredForTheNextStep() {
        presenter.onDoneClicked()
        presenter.onDaySelected(DayOfWeek.FRIDAY)
        presenter.onRepeatClicked()
        val stored = cache.get().reminderTemplate
        assertEquals(FrequencyType.WEEKLY, stored.frequencyType)
        assertEquals(setOf(DayOfWeek.FRIDAY), stored.daysOfWeek)
        assertEquals("hideOptions", viewCalls.last())
    }

    @Test
    fun scheduleClosesOnlyWhenCompleteAndEndAfterStart() {
        val start = LocalDate.of(2024, 3, 1)
        viewCalls.clear()
        // The first three argument sets each refresh, the third because its end equals its start;
        // only the last one, ending a day after the start, closes.
        presenter.onScheduleChanged(false, false, false, start, null)
        presenter.onScheduleChanged(true, true, false, start, null)
        presenter.onScheduleChanged(true, false, false, start, start)
        presenter.onScheduleChanged(true, false, false, start, start.plusDays(1))
        assertEquals(listOf("refresh", "refresh", "refresh", "close"), viewCalls)
    }

    @Test
    fun newStartDateClearsAnEndDateNotAfterIt() {
        presenter.onDateSelected(LocalDate.of(2024, 3, 5))
        // The end date equals the start date, so it is not kept and endDate stays null.
        presenter.onEndDateSelected(LocalDate.of(2024, 3, 5))
        assertEquals(LocalDate.of(2024, 3, 5), cache.get().reminderTemplate.startDate)
        assertNull(cache.get().reminderTemplate.endDate)
    }
}
