/*
 * Presenter base reacting to military toggles through a lateinit AddressStateHolder interactor.
 */
package ui.address

import app.core.mvp.StateHolder

abstract class AddressPresenterBase : StateHolder<DialogCallbacks>() {

  lateinit var interactor: AddressStateHolder

  abstract fun onMilitaryChanged(military: Boolean)
}
