/*
 * Edits the list of daily reminder times for a medication template. It keeps a local mutable list
 * and passes it to interactor.setDays after each change. onSet seeds the list from the template
 * and shows the medication name and strength. Add, remove and replace reject duplicates, and
 * updateButtons refreshes the controls by list size. onDoneClicked calls onNext and then picks a
 * view from isValid.
 */
package app.reminder.ui

import app.analytics.EsiAnalyticsTracker
import java.time.LocalTime

class TimeSlotsPresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) : ReminderTimePresenter() {
    private var times: MutableList<LocalTime> = ArrayList()
    /**
     * Two independent checks are made. Emptiness chooses refresh or close, and a count below
     * MAX_TIMES chooses showLoadingView or hidePicker. For example, 0 times gives refresh and
     * showLoadingView, and 6 times gives close and hidePicker.
     */
    private fun updateButtons() {
        if (times.isEmpty()) {
            view?.refresh()
        } else {
            view?.close()
        }
        if (times.size < MAX_TIMES) {
            view?.showLoadingView()
        } else {
            view?.hidePicker()
        }
    }

    override fun onSet() {
        val list = interactor.template.timesOfDay
        // toMutableList copies the list, so local edits reach the template only through setDays.
        times = list.toMutableList()
        view?.apply {
            showTimes(times)
            showMessage(interactor.template.medicationName, interactor.template.medicationStrength)
            if (interactor.isValid) {
                showContentView()
            } else {
                showEmptyView()
            }
        }
        updateButtons()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackTimeSlotsScreen()
    }

    override fun onDoneClicked() {
        interactor.onNext()
        // isValid is read after onNext returns, so it reflects the state after the save.
        val isValid = interactor.isValid
        if (isValid) {
            view?.showErrorView()
        } else {
            view?.showPicker()
        }
    }

    override fun onStartTimeSet(time: LocalTime) {
        // A duplicate time is not added. The list stays unchanged and hideEmptyView is called
        // instead.
        if (!times.contains(time)) {
            times.add(time)
            interactor.setDays(times)
            view?.showTime(time)
            updateButtons()
        } else {
            view?.hideEmptyView()
        }
    }

    override fun onTimeSet(time: LocalTime) {
        // Only the first matching entry is removed. An absent time leaves the list as it was, but
        // setDays, removeTime and updateButtons still run.
        times.remove(time)
        interactor.setDays(times)
        view?.removeTime(time)
        updateButtons()
    }

    override fun onTimeRangeSet(oldTime: LocalTime, newTime: LocalTime) {
        // Equal times do nothing. A newTime already in the list gets the same hideEmptyView as a
        // duplicate add. An oldTime not in the list is treated as adding newTime. An in-place swap
        // keeps its position and skips updateButtons because the count is unchanged.
        if (oldTime != newTime) {
            if (!times.contains(newTime)) {
                val index: Int = times.indexOf(oldTime)
                if (index >= 0) {
                    times[index] = newTime
                    view?.showTimeRange(oldTime, newTime)
                    interactor.setDays(times)
                } else {
                    onStartTimeSet(newTime)
                }
            } else {
                view?.hideEmptyView()
            }
        }
    }

    /**
     * Only forwards oldTime to the view's addTime. The list and the interactor are not touched.
     */
    override fun onEndTimeSet(oldTime: LocalTime) {
        val view = view
        view?.addTime(oldTime)
    }

    override fun onCancelClicked() {
        view?.hideErrorView()
    }

    companion object {
        /**
         * Once 6 times are held, updateButtons calls hidePicker instead of showLoadingView.
         */
        const val MAX_TIMES: Int = 6
    }
}
