package app.reminder.ui

import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.garraro.model.ReminderTemplate

/**
 * A presenter that handles analytics calls and calls through to the interactor to save and show a template.
 */
class ReminderReviewPresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker) :
    ReminderBasePresenter<ReminderDetailsPresenterContract>() {

    override fun onSet() {
        // The template is read once, so all four view calls receive the same object, in this
        // order.
        interactor.template.also { template ->
            with(view) {
                this?.editTemplate(template)
                this?.showReminder(template)
                this?.deleteTemplate(template)
                this?.showTemplate(template)
            }
        }
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackReminderSummaryCancel()
    }

    override fun onResume() {
        // The save runs only when the interactor is valid. Otherwise the view shows loading and
        // nothing is sent.
        if (interactor.isValid) {
            // showProgress is called before the request, and every callback outcome calls hideProgress first,
            // so the two always come in pairs.
            view?.showProgress()
            interactor.onSave(object : ResultCallback<ReminderTemplate>() {
                // A value from the save is treated as the updated template and shown.
                override fun onValue(value: ReminderTemplate) = onTemplateLoaded(value)

                // A no-connection result takes the success path and refreshes the view, with no
                // error shown.
                override fun onNoConnection() = onSaveSuccessCallback()

                override fun onError(error: ApiError) = onTemplateError(error)
            })
        } else {
            view?.showLoading()
        }
    }

    private fun onSaveSuccessCallback() = showSaveSuccess()

    private fun onTemplateLoaded(value: ReminderTemplate) = showTemplate(value)

    private fun onTemplateError(error: ApiError) = showSaveError(error)

    override fun onPause() {
        esiAnalyticsTracker.trackPause()
        view?.showEditScreen()
    }

    override fun onDestroy() {
        esiAnalyticsTracker.trackDestroy()
        view?.hideDeleteDialog()
    }

    override fun onBackPressed() {
        esiAnalyticsTracker.trackBackPressed()
        view?.showDeleteDialog()
    }

    /**
     * Refreshes the view.
     */
    fun showSaveSuccess() {
        view?.hideProgress()
        view?.refresh()
    }

    /**
     * Displays a template in the view.
     */
    fun showTemplate(value: ReminderTemplate) {
        view?.hideProgress()
        view?.updateTemplate(value)
    }

    /**
     * Displays an error message.
     */
    fun showSaveError(error: ApiError) {
        view?.hideProgress()
        view?.showError(error)
    }

}
