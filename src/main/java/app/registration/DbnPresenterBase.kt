/*
 * Contract for an account-creation form presenter on an OhiView, where password, confirm-password
 * and terms changes are fed to a lateinit AboutYouFormState interactor.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class DbnPresenterBase : StateHolder<OhiView>() {
    lateinit var interactor: AboutYouFormState

    abstract fun onLinkClicked()
    abstract fun onCreateAccountClicked()
    abstract fun onInfoClicked()
    abstract fun updateConfirmPasswordState()
    abstract fun updatePasswordState()
    abstract fun onPasswordChanged(password: String)
    abstract fun onCancel()
    abstract fun onTermsAcceptedChanged(accepted: Boolean)
    abstract fun onConfirmPasswordChanged(confirmPassword: String)
}
