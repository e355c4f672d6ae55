/*
 * Handles dismissing and snoozing a reminder and undoing either, and loads the reminder list. Each
 * action saves a ReminderResult through the interactor inside awaitIo, then tells the view with
 * onTimesCleared and logs the action to analytics. Undo clears the reminder's flags and recomputes
 * its overdue state before syncReminder saves it. Loading calls onAddTime first, then onRemoveTime
 * in every callback outcome before showing the error, empty or list state.
 */
package app.reminder.ui

import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import app.config2.awaitIo
import app.config2.launchMain
import app.core.error.ApiError
import app.reminder2.Reminder
import app.reminder2.ReminderResult

class ReminderActionsPresenter(private val interactor: ReminderTimeEditor, private val esiAnalyticsTracker: EsiAnalyticsTracker) :
    ReminderPresenterBase() {
    override fun onSet() {
        loadReminders()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackReminderActionsScreen()
    }

    override fun onStart() {
        view?.onTimesSaved()
    }

    override fun onStop() {
        view?.onTimesSaved()
        esiAnalyticsTracker.trackReminderActionsClosed()
    }

    /**
     * Sets the dismissed flag before building the ReminderResult so the saved result carries it.
     * The view and analytics are updated only after the awaitIo write returns inside the same
     * coroutine.
     */
    override fun onAttach(reminder: Reminder) {
        launchMain {
            reminder.setDismissed(true)
            awaitIo {
                interactor.setEndTime(ReminderResult.from(reminder, interactor.label))
            }
            view?.onTimesCleared()
            esiAnalyticsTracker.trackReminderDismissed()
        }
    }

    /**
     * Flags are cleared and overdue state recomputed first because syncReminder branches on
     * isOverdue(). Analytics fires at once, before the save launched by syncReminder finishes.
     */
    override fun onDetach(reminder: Reminder) {
        reminder.clearFlags()
        reminder.refreshOverdue()
        syncReminder(reminder)
        esiAnalyticsTracker.trackReminderDismissUndone()
    }

    /**
     * Same sequence as onAttach, but the reminder is marked snoozed and a different analytics
     * event is logged.
     */
    override fun onBind(reminder: Reminder) {
        launchMain {
            reminder.setSnoozed(true)
            awaitIo {
                interactor.setEndTime(ReminderResult.from(reminder, interactor.label))
            }
            view?.onTimesCleared()
            esiAnalyticsTracker.trackReminderSnoozed()
        }
    }

    override fun onUnbind(reminder: Reminder) {
        reminder.clearFlags()
        reminder.refreshOverdue()
        syncReminder(reminder)
        esiAnalyticsTracker.trackReminderSnoozeUndone()
    }

    private fun loadReminders() {
        view?.onAddTime()
        // Each of the three outcomes maps to its own view state, and all three call onRemoveTime
        // first.
        interactor.onChange(object : ResultCallback<List<Reminder>>() {
            override fun onError(error: ApiError) {
                showErrorState()
            }

            override fun onNoConnection() {
                showEmptyState()
            }

            override fun onValue(result: List<Reminder>) {
                showReminders(result)
            }
        })
    }

    private fun showErrorState() {
        view?.onRemoveTime()
        view?.onCancel()
    }

    private fun showEmptyState() {
        view?.onRemoveTime()
        view?.onDismiss()
    }

    private fun showReminders(result: List<Reminder>) {
        view?.onRemoveTime()
        // Passes the interactor's current time along with the list, so the view gets both in one
        // call.
        view?.onTimeChanged(result, interactor.time)
    }

    /**
     * A reminder that is not overdue is saved with setStartTime, and an overdue one with
     * setEndTime. Both branches build the same ReminderResult, and onTimesCleared follows either
     * write.
     */
    private fun syncReminder(reminder: Reminder) {
        launchMain {
            if (!reminder.isOverdue()) {
                val result = ReminderResult.from(reminder, interactor.label)
                awaitIo {
                    interactor.setStartTime(result)
                }
            } else {
                val result = ReminderResult.from(reminder, interactor.label)
                awaitIo {
                    interactor.setEndTime(result)
                }
            }
            view?.onTimesCleared()
        }
    }
}
