package app.reminder.ui

import app.analytics.EsiAnalyticsTracker
import com.fentero.garraro.model.ReminderTemplate
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The presenter for [ReminderFrequencyView].
 *
 * @property analyticsTracker The tracker used to send analytics events.
 */
class ReminderSetupFlowPresenter(

    private val analyticsTracker: EsiAnalyticsTracker

) : ReminderTimesPresenterBase() {

    /**
     * Shows the current template on the view.
     */
    override fun onSet() {
        // View updates only happen when enableEditing returns a view; when it returns null, this
        // method does nothing.
        enableEditing()?.run {
            val template: ReminderTemplate = interactor.template
            showTemplate(template)
            showFrequency(template.frequencyType)
            // Only the first selected weekday is shown. The emptiness check is needed because
            // first() throws on an empty collection.
            if (template.daysOfWeek.isNotEmpty()) {
                val first: DayOfWeek = template.daysOfWeek.first()
                showDay(first)
            }
            if (interactor.isValid) {
                showOptions()
            } else {
                showDaily()
            }
            showEndDate(template.startDate)
            pickDate(template.endDate)
        }
    }

    /**
     * Sends the analytics event of this screen.
     */
    override fun hideKeyboard() {
        analyticsTracker.trackHideKeyboard()
    }

    /**
     * Switches the template to a daily frequency.
     */
    override fun onAddTimeClicked() {
        interactor.setFrequency(ReminderTemplate.FrequencyType.DAILY)
        enableEditing()?.showWeekly()
    }

    /**
     * Called when a day of the week is selected.
     *
     * @param dayOfWeek The day selected.
     */
    override fun onDaySelected(dayOfWeek: DayOfWeek) {
        interactor.setDay(dayOfWeek)
    }

    /**
     * Called when an end date is selected.
     *
     * @param date The date selected, or null to clear it.
     */
    override fun onDateSelected(date: LocalDate?) {
        // The end date is stored even when no view is attached; only the view update is skipped.
        interactor.setEndDate(date)
        enableEditing()?.run {
            pickDate(date)
        }
    }

    /**
     * Shows the date range of the current template.
     */
    override fun onStartTimeClicked() {
        enableEditing()?.run {
            showDateRange(interactor.template.startDate, interactor.template.endDate)
        }
    }

    /**
     * Switches the template to a monthly frequency.
     */
    override fun onEndTimeClicked() {
        interactor.setFrequency(ReminderTemplate.FrequencyType.MONTHLY)
        enableEditing()?.run {
            showWeekly()
        }
    }

    /**
     * Moves the interactor on and updates the view depending on its state.
     */
    override fun onRepeatClicked() {
        // onNext runs first, so isValid reflects the state after advancing.
        interactor.onNext()
        if (interactor.isValid) {
            enableEditing()?.run {
                showLoading()
            }
        } else {
            enableEditing()?.run {
                hideOptions()
            }
        }
    }

    /**
     * Removes the repeat frequency of the template.
     */
    override fun onReminderToggled() {
        interactor.setFrequency(ReminderTemplate.FrequencyType.NONE)
        enableEditing()?.showWeekly()
        enableEditing()?.refresh()
    }

    /**
     * Refreshes the view while the schedule is incomplete or the end date is not after
     * the start date, and closes it otherwise.
     *
     * @param startDate The start date.
     * @param date The end date, if any.
     */
    override fun onScheduleChanged(
        frequency: Boolean,
        day: Boolean,
        daySelected: Boolean,
        startDate: LocalDate,
        date: LocalDate?
    ) {
        // The checks run in this order: no frequency, then a day-based schedule with no day
        // picked, then an end date not strictly after the start. The view closes only when all
        // three pass. For example, equal start and end dates refresh, while an end one day later
        // closes.
        if (!frequency) {
            enableEditing()?.refresh()
        } else if (day && !daySelected) {
            enableEditing()?.refresh()
        } else if (date != null && !startDate.isBefore(date)) {
            enableEditing()?.refresh()
        } else {
            enableEditing()?.close()
        }
    }

    /**
     * Called when a start date is selected; clears an end date that is no longer after it.
     *
     * @param startDate The date selected.
     */
    override fun onEndDateSelected(startDate: LocalDate) {
        // The start date is stored first so the end-date check below reads the new value.
        interactor.setStartDate(startDate)
        enableEditing()?.run {
            showEndDate(startDate)
        }
        val endDate: LocalDate? = interactor.template.endDate
        // An end date equal to or before the new start is cleared through onDateSelected(null),
        // which clears it in both the interactor and the view.
        if (endDate != null && !interactor.template.startDate.isBefore(endDate)) {
            onDateSelected(null)
        }
    }

    /**
     * Shows the start date of the current template.
     */
    override fun onCancelClicked() {
        enableEditing()?.run {
            showStartDate(interactor.template.startDate)
        }
    }

    /**
     * Switches the template to a weekly frequency.
     */
    override fun onDoneClicked() {
        interactor.setFrequency(ReminderTemplate.FrequencyType.WEEKLY)
        enableEditing()?.run {
            showCustom()
        }
    }

}
