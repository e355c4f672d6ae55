/*
 * Drives the nickname screen: onSet shows the template state, and each user action changes the
 * template through the interactor and then calls updateView. updateView closes the view only when
 * canSave is true and the nickname is flagged as set; otherwise it refreshes. interactor and view
 * come from the base presenter.
 */
package app.reminder.ui

import app.analytics.CheckoutActions

class ReminderEditPresenter(
    private val analyticsTracker: CheckoutActions,
) : ReminderDisplayNamePresenter() {

    /**
     * Starts false; onSet resets it from interactor.isValid, and onActiveChanged overwrites it.
     */
    private var hasChanges = false
    /**
     * Cleared only when onNameChanged gets an empty string; onSave and onCancel set it back to
     * true.
     */
    private var isNicknameSet = true

    override fun onSet() {
        hasChanges = interactor.isValid()
        view?.let { viewInterface ->
            viewInterface.bindTemplate(interactor.getTemplate())
            viewInterface.showTemplate(interactor.getTemplate())
            viewInterface.hideSummary()

            with(interactor.getTemplate()) {
                when {
                    // Checked before the empty case, so a template whose name and nickname are
                    // both empty takes this first branch.
                    medicationNickname == medicationName -> {
                        viewInterface.showNameError()
                        viewInterface.showSummary()
                    }
                    medicationNickname.isEmpty() -> {
                        viewInterface.showTimes()
                        viewInterface.showSummary()
                    }
                    else -> {
                        viewInterface.showName(medicationNickname)
                        viewInterface.hideReview()
                    }
                }
            }

            if (interactor.isValid()) {
                viewInterface.showOptions()
                viewInterface.showFrequency()
            } else {
                viewInterface.showDaily()
                viewInterface.showReview()
            }
            updateView()
        }
    }

    override fun hideKeyboard() {
        analyticsTracker.openGarraRoDisplayName()
    }

    override fun onNameChanged(nickname: String) {
        isNicknameSet = nickname.isNotEmpty()
        interactor.setName(nickname)
        view?.hideReview()
        updateView()
    }

    override fun onSave() {
        isNicknameSet = true
        interactor.onBack()
        view?.showSummary()
        updateView()
    }

    override fun onCancel() {
        isNicknameSet = true
        interactor.clearName()
        view?.showSummary()
        updateView()
    }

    override fun onDelete() {
        // Writes the current template into the cache before the view changes.
        interactor.onNext()
        if (interactor.isValid()) {
            view?.showLoading()
        } else {
            view?.hideNameError()
        }
    }

    override fun onActiveChanged(isValid: Boolean) {
        hasChanges = isValid
        updateView()
    }

    override fun onRefresh() {
        view?.showDays()
    }

    private fun updateView() {
        // Example: outside edit mode with hasChanges false, canSave is false and the view
        // refreshes; after onActiveChanged(true) with a non-empty nickname, the view closes.
        if (canSave() && isNicknameSet) {
            view?.close()
        } else {
            view?.refresh()
        }
    }

    /**
     * Always true in edit mode, whatever hasChanges holds.
     */
    fun canSave(): Boolean {
        return interactor.isValid() || hasChanges
    }
}
