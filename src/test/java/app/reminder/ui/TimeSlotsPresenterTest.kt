/*
 * Tests TimeSlotsPresenter over a ReminderScheduleRepository in non-edit mode, with a view proxy
 * that records method names. Adding a time that is already listed reaches the view only as
 * hideEmptyView. A range replaces its start time with its end time, and onDoneClicked writes the
 * list into the cached template. The picker hides once the list holds six times.
 */
package app.reminder.ui

import app.analytics.EsiAnalyticsTracker
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ReminderCacheData
import com.fentero.garraro.model.ReminderTemplate
import java.lang.reflect.Proxy
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeSlotsPresenterTest {
    private val cache = Cache(ReminderCacheData(ReminderTemplate(medicationName = "Lisinopril", medicationNdc = "111")))
    private val viewCalls = mutableListOf<String>()
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReminderTimesView::class.java)) { _, method, _ ->
        viewCalls += method.name
        null
    } as ReminderTimesView
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiAnalyticsTracker::class.java)) { _, _, _ -> null } as EsiAnalyticsTracker
    private val presenter = TimeSlotsPresenter(tracker).apply {
        interactor = ReminderScheduleRepository(cache, false)
        attach(screen)
    }

    @Test
    fun timesAreKeptUniqueAndStoredOnDone() {
        presenter.onStartTimeSet(LocalTime.of(8, 0))
        presenter.onStartTimeSet(LocalTime.of(20, 0))
        viewCalls.clear()
        presenter.onStartTimeSet(LocalTime.of(8, 0))
        assertEquals(listOf("hideEmptyView"), viewCalls)

        // The list is 8:00 and 20:00, so the range 20:00–21:00 turns it into 8:00 and 21:00, the
        // order checked after done.
        presenter.onTimeRangeSet(LocalTime.of(20, 0), LocalTime.of(21, 0))
        presenter.onDoneClicked()
        assertEquals(listOf(LocalTime.of(8, 0), LocalTime.of(21, 0)), cache.get().reminderTemplate.timesOfDay)
        assertEquals("showPicker", viewCalls.last())
    }

    @Test
    fun theSixthTimeHidesThePicker() {
        // Five times still end with showLoadingView; the sixth switches to hidePicker, and
        // onTimeSet of the listed 6:00 brings showLoadingView back.
        for (hour in 1..5) presenter.onStartTimeSet(LocalTime.of(hour, 0))
        assertEquals("showLoadingView", viewCalls.last())
        presenter.onStartTimeSet(LocalTime.of(6, 0))
        assertEquals("hidePicker", viewCalls.last())
        presenter.onTimeSet(LocalTime.of(6, 0))
        assertEquals("showLoadingView", viewCalls.last())
    }
}
