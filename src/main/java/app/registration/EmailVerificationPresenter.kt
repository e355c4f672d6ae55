/*
 * Logs keyboard hiding to analytics; on next, it fires the interactor's action and then tells a
 * SubmitListener view to submit.
 */
package app.registration

import app.analytics.CheckoutActions

class EmailVerificationPresenter(private val analyticsTracker: CheckoutActions) : PresenterBase() {

    override fun hideKeyboard() {
        analyticsTracker.trackEmailKeyboardHidden()
    }

    override fun onNextClicked() {
        interactor.onAction()
        (view as SubmitListener?)?.onSubmit()
    }

}
