/*
 * Declares the abstract contract for a name-and-state step over an AddressFormView. It takes first
 * name, last name, suffix, and a state as typed text or a UnitedStatesTerritory choice.
 */
package app.registration

import app.core.mvp.StateHolder
import com.fentero.core.data.local.UnitedStatesTerritory

abstract class NamePresenterBase : StateHolder<AddressFormView>() {
    lateinit var interactor: AddressState

    abstract fun onStateEntered(value: String)
    abstract fun onStateSelected(state: UnitedStatesTerritory)
    abstract fun onFirstNameEntered(value: String)
    abstract fun onLastNameEntered(value: String)
    abstract fun onBack()
    abstract fun onNext()
    abstract fun onCancel()
    abstract fun onSkip()
    abstract fun onSuffixEntered(value: String)
}
