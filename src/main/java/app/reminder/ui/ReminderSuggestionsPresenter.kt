package app.reminder.ui

import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.garraro.model.ReminderTemplate

/**
 * A presenter that handles analytics and calls through to the interactor to load reminders and handle results.
 */
class ReminderSuggestionsPresenter(
    private val interactor: ReminderScheduleListener,
    private val esiAnalyticsTracker: EsiAnalyticsTracker
) : ReminderTemplateBaseActivity<ReminderListView>() {

    override fun onSet() {
        // Setting up the presenter starts loading the templates right away.
        cancelTemplate()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackHideKeyboard()
    }

    override fun showTemplate(reminderTemplate: ReminderTemplate) {
        esiAnalyticsTracker.trackTemplateShown()

        // The reminder is shown only while notifications are enabled. Otherwise the view shows
        // loading instead.
        if (interactor.isEnabled) {
            view?.showReminder(reminderTemplate)
        } else {
            view?.showLoading()
        }
    }

    override fun saveTemplate(reminderTemplate: ReminderTemplate) {
        esiAnalyticsTracker.trackTemplateSaved()
        view?.removeReminder(reminderTemplate)
    }

    /**
     * Loads the reminder templates through the interactor.
     */
    override fun cancelTemplate() {
        // The empty list is hidden before the request starts, so a stale empty state can't stay up
        // during loading.
        view?.hideEmptyList()
        interactor.onScheduleChanged(object : ResultCallback<List<ReminderTemplate>>() {
            override fun onValue(value: List<ReminderTemplate>) =
                onInteractorResult(value)

            // Without a connection the view shows the empty state (progress hidden, view
            // refreshed), not an error.
            override fun onNoConnection() = onInteractorComplete()

            override fun onError(error: ApiError) = onInteractorError(error)
        })
    }

    private fun onInteractorResult(reminders: List<ReminderTemplate>) = showReminders(reminders)

    private fun onInteractorComplete() = showEmptyState()

    private fun onInteractorError(error: ApiError) = showError(error)

    /**
     * Hides the progress and refreshes the view.
     */
    fun showEmptyState() {
        // All three outcomes hide the progress first. Every call goes through view()?, so results
        // arriving after the view is gone are dropped.
        view?.showEmptyList()
        view?.refresh()
    }

    /**
     * Hides the progress and displays the reminder templates.
     */
    fun showReminders(value: List<ReminderTemplate>) {
        view?.showEmptyList()
        // Set the reminder list.
        view?.showReminders(value)
    }

    /**
     * Hides the progress and displays an error.
     */
    fun showError(error: ApiError) {
        view?.showEmptyList()
        view?.showError(error)
    }
}
