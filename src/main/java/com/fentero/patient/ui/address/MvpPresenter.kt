/*
 * Base for the address screen's presenter. It holds the interactor and declares the user-event
 * handlers that subclasses implement. interactor is lateinit and must be assigned before any
 * handler reads it. screen() casts the held view to ui.address.AddressScreen, which is a different
 * type from this package's AddressScreen used for the interactor.
 */
package com.fentero.patient.ui.address

import app.core.mvp.StateHolder
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.Address.AddressType

abstract class MvpPresenter : StateHolder<Any?>() {
	lateinit var interactor: AddressScreen

	// The attached view, as the address screen's view contract.
	fun screen(): ui.address.AddressScreen? = view as ui.address.AddressScreen?

	abstract fun onCancel()
	abstract fun onEditRequested()
	abstract fun onLoadAddresses()
	abstract fun onSetDefaultAddress(address: Address)
	abstract fun onRefreshAddresses()
	abstract fun onSaveSelection()
	abstract fun onAddressSelected(address: Address?)
	abstract fun onAddAddress(addressType: AddressType?)
}
