/*
 * Declares the email step's handlers and its lateinit RegistrationFormState interactor, which must
 * be assigned before any handler reads it.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class EmailAddressPresenterBase : StateHolder<Any?>() {
    lateinit var interactor: RegistrationFormState

    abstract fun onEmailChanged(email: String)
    abstract fun onEmailValidated(zipCode: String)
    abstract fun onNextClicked()
    abstract fun onBackClicked()
    abstract fun onHelpClicked()
    abstract fun onSkipClicked()
}
