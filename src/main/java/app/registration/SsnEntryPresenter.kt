/*
 * Presenter with two inputs, the interactor's value and its hint. Each change is stored and then
 * re-checked: the view gets clearErrors when SsnValidator.isNineDigits accepts both, and
 * focusField otherwise. Next logs analytics and calls interactor.clear.
 */
package app.registration

import app.analytics.CheckoutActions
import app.checks.SsnValidator

class SsnEntryPresenter(
    private val analyticsTracker: CheckoutActions
) : AbstractInputPresenter() {

    /**
     * ssn may be null and is passed to setValue unchanged.
     */
    override fun onTextChanged(ssn: String?) {
        interactor.setValue(ssn)
        updateNextState()
    }

    override fun onHintChanged(ssn: String) {
        interactor.setHint(ssn)
        updateNextState()
    }

    @Suppress("IfThenToSafeAccess")
    fun updateNextState() {
        // Both inputs must pass; if either one fails, focusField runs.
        if (SsnValidator.isNineDigits(interactor.getValue()) &&
            SsnValidator.isNineDigits(interactor.hint)) {
            (getView() as ValidationView?)?.clearErrors()
        } else {
            (getView() as ValidationView?)?.focusField()
        }
    }

    /**
     * Shows the stored value and hint, then recomputes the state, so a restored screen matches its
     * inputs.
     */
    override fun onSet() {
        (getView() as ValidationView?)?.showFieldWarning(interactor.getValue())
        (getView() as ValidationView?)?.showFieldError(interactor.hint)
        updateNextState()
    }

    override fun hideKeyboard() {
        analyticsTracker.openDodFamilyId()
    }

    override fun onNextClicked() {
        analyticsTracker.trackDodFamilyNextClick()
        interactor.clear()
    }

}
