package app.reminder.ui

import app.analytics.EsiAnalyticsTracker
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.garraro.model.ReminderTemplate

/**
 * Presenter backing [ReminderDetailsFragment].
 *
 *
 * @property analyticsTracker The tracker used to send analytics events.
 */
class ReminderDetailsPresenter(

    private val analyticsTracker: EsiAnalyticsTracker

) : ReminderEditorBasePresenter() {

    override fun onSet() {
        // The template is read once so all five view calls receive the same copy.
        val template: ReminderTemplate = interactor.template
        enableEditing()?.run {
            updateTemplate(template)
            showEditor(template)
            showReminder(template)
            deleteTemplate(template)
            showTemplate(template)
        }
    }

    /**
     * Sends the analytics event of this screen.
     */
    override fun hideKeyboard() {
        analyticsTracker.trackReminderDetailsView()
    }

    /**
     * Shows progress and saves the current reminder.
     */
    override fun onStartEditing() {
        // Progress is shown before the save starts, and every callback outcome calls hideProgress
        // before anything else.
        enableEditing()?.run {
            showProgress()
        }
        // Each callback fetches the view again through enableEditing, so a view gone by the time
        // the result arrives is skipped instead of updated.
        interactor.setListener(object : EmptyCallback() {
            override fun onError(error: ApiError) {
                enableEditing()?.hideProgress()
                enableEditing()?.onDelete()
            }
            override fun onNoConnection() {
                enableEditing()?.hideProgress()
                enableEditing()?.onBack()
            }
            override fun onSuccess() {
                enableEditing()?.hideProgress()
                enableEditing()?.hideLoading()
                enableEditing()?.showDetails()
            }
        })
    }

    /**
     * Called when editing is canceled.
     */
    override fun onCancel() {
        // isEnabled is true when the cached template differs from the initial one, and in that
        // case onDelete is taken instead of showDetails.
        if (interactor.isEnabled()) {
            enableEditing()?.onDelete()
        } else {
            enableEditing()?.showDetails()
        }
    }

    /**
     * Tracks the delete event and updates the view.
     */
    override fun onDelete() {
        analyticsTracker.trackDelete()
        enableEditing()?.run {
            refresh()
        }
    }

    /**
     * Called when editing is saved.
     */
    override fun onSave() {
        enableEditing()?.run {
            showDetails()
        }
    }

    /**
     * Called when the back button is pressed.
     */
    override fun onBackPressed() {
        analyticsTracker.trackBackPressed()
        enableEditing()?.run {
            showEditScreen()
        }
    }

    /**
     * Called when the refresh action is triggered.
     */
    override fun onRefresh() {
        analyticsTracker.trackRefresh()
        enableEditing()?.run {
            hideDeleteDialog()
        }
    }

    /**
     * Tracks the discard event and shows the delete dialog.
     */
    override fun onDiscard() {
        analyticsTracker.trackDiscard()
        enableEditing()?.run {
            showDeleteDialog()
        }
    }

    /**
     * Called when edit mode is toggled.
     *
     * @param editMode True if edit mode is on.
     */
    override fun onToggleEditMode(editMode: Boolean) {
        // This only writes the flag into the cached template; nothing is sent to the repository
        // here.
        interactor.setEnabled(editMode)
    }

    /**
     * Stores the current template and saves it, updating the view with the result.
     */
    override fun onResume() {
        analyticsTracker.trackResume()
        enableEditing()?.run {
            showProgress()
        }
        // onChange rewrites the cache and then saves. Error and no-connection handling match
        // onStartEditing, and success also calls showLoading before showDetails.
        interactor.onChange(object : ResultCallback<ReminderTemplate>() {
            override fun onError(error: ApiError) {
                enableEditing()?.hideProgress()
                enableEditing()?.onDelete()
            }

            override fun onNoConnection() {
                enableEditing()?.hideProgress()
                enableEditing()?.onBack()
            }

            override fun onValue(result: ReminderTemplate) {
                enableEditing()?.hideProgress()
                enableEditing()?.showLoading()
                enableEditing()?.showDetails()
            }
        })
    }

    /**
     * Called when the contract is paused.
     */
    override fun onPause() {
        enableEditing()?.hideEditor()
    }

}
