/*
 * Abstract presenter holding a ProfileState interactor, with cancel and confirm click handlers
 * left to subclasses.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class ContactPresenterBase : StateHolder<AddressErrorView>() {

    lateinit var interactor: ProfileState

    abstract fun onCancelClicked()
    abstract fun onConfirmClicked()

}
