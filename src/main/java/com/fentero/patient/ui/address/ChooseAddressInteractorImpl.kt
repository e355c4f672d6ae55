/*
 * Serves the address screen's data by reading and writing an address-list cache plus values fixed
 * at construction. The cache holds a committed selection, selectedShippingAddress, and a pending
 * one, tempSelectedShippingAddress. onAddressSelected writes the committed one and
 * setDefaultAddress writes the pending one. refreshAddresses copies the committed value into the
 * pending slot. Each write copies the whole cached record and changes one field.
 */
package com.fentero.patient.ui.address

import app.common.PreferenceStore
import app.orders.OrderRepository
import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.patient.ui.address.ChooseAddressFragment.ChooseAddressType

class ChooseAddressInteractorImpl(
	private val sharedPreferencesManager: PreferenceStore,
	private val chooseAddressType: ChooseAddressType,
	private val personNumber: String,
	private val addressListCache: Cache<AddressListCacheData>,
	private val orderDetails: OrderDetails?,
	private val orderRepository: OrderRepository,
	val profileRepository: ProfileRepository,
	private val defaultCustomerCarePhoneNumber: String,
	private val editMode: Boolean
) : AddressScreen {

	/**
	 * Captured once in init, so getSelectedAddress keeps returning this value even after
	 * onAddressSelected stores a new one in the cache.
	 */
	private val selectedShippingAddress: Address?

	init {
		val addressListCacheData = addressListCache.get()

		selectedShippingAddress = addressListCacheData.selectedShippingAddress
	}

	/**
	 * Returns the profile's customer service phone number, or the default number when the profile
	 * or that field is null.
	 */
	override fun getSelectedAddressId(): String {
		return profileRepository.getProfile()?.customerServicePhoneNumber
				?: defaultCustomerCarePhoneNumber
	}

	override fun getSelectedAddress(): Address? {
		return selectedShippingAddress
	}

	override fun setLoading(loading: Boolean) {
		sharedPreferencesManager.setCaConsentDialogShown(loading)
	}

	override fun getOrderDetails() = orderDetails

	override fun getDefaultAddress(): Address? {
		val addressListCacheData = addressListCache.get()
		return addressListCacheData.tempSelectedShippingAddress
	}

	override fun getSearchQuery(): String {
		return personNumber
	}

	/**
	 * Replaces only the committed selection. The address list and the pending selection carry over
	 * through copy.
	 */
	override fun onAddressSelected(selectedAddress: Address) {
		val addressListCacheData = addressListCache.get()
		addressListCache.set(addressListCacheData.copy(
				selectedShippingAddress = selectedAddress
		))
	}

	override fun getAddresses(): List<Address> {
		val addressListCacheData = addressListCache.get()
		return addressListCacheData.addressList
	}

	// Resets the pending selection to the currently cached shipping address.
	override fun refreshAddresses() {
		// Reads the cache again for the write, so the pending slot ends up equal to the committed
		// selection.
		val currentSelection = addressListCache.get().selectedShippingAddress
		addressListCache.set(addressListCache.get().copy(
				tempSelectedShippingAddress = currentSelection
		))
	}

	override fun hasAddresses(): Boolean {
		// True whenever order details were given, whatever the cached address list holds.
		return getOrderDetails() != null
	}

	override fun setDefaultAddress(address: Address?) {
		val addressListCacheData = addressListCache.get()
		addressListCache.set(addressListCacheData.copy(
				tempSelectedShippingAddress = address
		))
	}

	override fun getAddressType(): ChooseAddressType {
		return chooseAddressType
	}

	override fun isEditMode(): Boolean {
		return editMode
	}

}
