/*
 * Declares the handlers a reminder times presenter must implement for time, schedule, date and day
 * input, on top of StateHolder for a ReminderFrequencyView.
 */
package app.reminder.ui

import java.time.DayOfWeek
import java.time.LocalDate
import app.core.mvp.StateHolder

abstract class ReminderTimesPresenterBase : StateHolder<ReminderFrequencyView>() {

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException, so it
     * must be set before any handler that uses it runs.
     */
    lateinit var interactor: ReminderSetupPresenterContract

    abstract fun onStartTimeClicked()
    abstract fun onEndTimeClicked()
    abstract fun onReminderToggled()
    abstract fun onScheduleChanged(
        isDaily: Boolean,
        isWeekly: Boolean,
        isMonthly: Boolean,
        startDate: LocalDate,
        endDate: LocalDate?
    )

    abstract fun onRepeatClicked()

    abstract fun onEndDateSelected(date: LocalDate)

    abstract fun onCancelClicked()

    abstract fun onAddTimeClicked()

    abstract fun onDaySelected(day: DayOfWeek)

    abstract fun onDateSelected(date: LocalDate?)

    abstract fun onDoneClicked()
}
