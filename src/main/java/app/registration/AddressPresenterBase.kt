/*
 * Abstract presenter holding a RegistrationTag interactor, with back and continue click handlers
 * left to subclasses.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class AddressPresenterBase : StateHolder<RefreshListener>() {

    lateinit var interactor: RegistrationTag

    abstract fun onBackClicked()
    abstract fun onContinueClicked()

}
