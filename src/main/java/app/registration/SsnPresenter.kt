/*
 * Presenter for a single number input. Each change is stored through interactor.setText, and the
 * view gets onSubmit when the interactor reports empty, onCancel otherwise. Back, accordion
 * toggles, keyboard hiding and next each log an analytics event.
 */
package app.registration

import app.analytics.CheckoutActions

class SsnPresenter(private val analyticsTracker: CheckoutActions) : RxNumberPresenterBase() {
    override fun onRxNumberChanged(ssn: String) {
        interactor.setText(ssn)
        updateNextState()
    }
    @Suppress("IfThenToSafeAccess")
    private fun updateNextState() {
        // The branch follows isEmpty after setText, so clearing the text switches the view to
        // onSubmit.
        if (interactor.isEmpty) {
            (getView() as ResetPasswordView?)?.onSubmit()
        } else {
            (getView() as ResetPasswordView?)?.onCancel()
        }
    }
    /**
     * Shows the stored text, then recomputes the state, so the view matches the interactor.
     */
    override fun onSet() {
        (getView() as ResetPasswordView?)?.showMessage(interactor.text)
        updateNextState()
    }
    override fun hideKeyboard() {
        analyticsTracker.openRegistrationSsn()
    }
    /**
     * Submits the registration with the stored value after tracking (the interactor's clear).
     */
    override fun onNextClicked() {
        analyticsTracker.trackRegistrationSsnNext()
        interactor.clear()
    }
    override fun onAccordionToggled() { analyticsTracker.trackSsnAccordionClick() }
    override fun onBackClicked() {
        analyticsTracker.trackSsnBack()
    }
}
