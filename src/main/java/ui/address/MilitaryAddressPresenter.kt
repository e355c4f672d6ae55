/*
 * Tracks checkout analytics for the current address and reacts to the military switch.
 * onMilitaryChanged writes the switch into the interactor's edit mode, and onSet later reads that
 * mode together with the address, so onSet reflects the last switch change.
 */
package ui.address

import app.analytics.CheckoutActions
import com.fentero.core.data.local.order.Address

class MilitaryAddressPresenter(
    private val analyticsTracker: CheckoutActions
) : AddressPresenterBase() {
    override fun hideKeyboard() {
        // The analytics event is chosen by address type and then by isPopulated: a populated
        // address counts as an edit, an unpopulated one as opening the add flow.
        when (interactor.getAddress().addressType) {
            Address.AddressType.SHIPPING -> if (interactor.getAddress().isPopulated) {
                analyticsTracker.trackEditShippingAddress()
            } else {
                analyticsTracker.openAddShippingAddress()
            }
            Address.AddressType.TEMPORARY -> if (interactor.getAddress().isPopulated) {
                analyticsTracker.trackEditTemporaryAddress()
            } else {
                analyticsTracker.openTemporaryAddress()
            }
        }
    }

    override fun onMilitaryChanged(isChecked: Boolean) {
        interactor.setEditMode(isChecked)
        if (isChecked) {
            view?.onSuccess()
        } else {
            view?.onCancel()
        }
    }

    override fun onSet() {
        // onBack fires only when the address is military and the switch is on; if either is false,
        // onError fires.
        if (interactor.getAddress().isMilitaryAddress && interactor.isEditMode()) {
            view?.onBack()
        } else {
            view?.onError()
        }
    }
}
