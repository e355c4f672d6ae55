/*
 * Holds one address being edited and sends it to AddressStore, keeping the cached address list in
 * step with each successful result. The edited address is read from the address cache at
 * construction and can be replaced through setAddress. submit, selectAddress, validate and
 * setDeliveryOption all need that address to carry a personNumber and report an ApiError without
 * calling the store when it is null. On success, submit appends the saved address to the list,
 * selectAddress swaps out the entry of the same type, and setDeliveryOption removes all entries of
 * that type. The remaining overrides forward to the cart, region, territory, prescription and
 * preference collaborators.
 */
package ui.address

import app.address.data.AddressStore
import app.address.data.RegionListProvider
import app.address.data.TerritoryListSource
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.cart.usecase.CartUpdateUseCase
import cart2.CartRepository
import app.common.PreferenceStore
import app.core.error.ApiError
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AddressCacheData
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.order.UpdateCartItemRequest

class ShippingAddressEditor(
    private val sharedPreferencesManager: PreferenceStore,
    private val stateRepository: TerritoryListSource,
    private val phoneTypeRepository: RegionListProvider,
    private val prescriptionRepository: PrescriptionManager,
    private val addressRepository: AddressStore,
    addressCache: Cache<Any>,
    private val addressListCache: Cache<AddressListCacheData>,
    private val updateCartItemUseCase: CartUpdateUseCase,
    private val cartRepository: CartRepository,
    private val profileRepository: ProfileRepository
    ) : AddressListPresenter {

    /**
     * Both fields cast the same cache value to AddressCacheData when the editor is built, so any
     * other cached type throws ClassCastException here; initialAddress never changes afterwards,
     * while address is replaced by setAddress.
     */
    private val initialAddress: Address = (addressCache.get() as AddressCacheData).initialAddress
    private var address: Address = (addressCache.get() as AddressCacheData).address

    /**
     * Must stay below initialAddress, because getDefaultAddress reads that field during
     * initialisation; it is computed once, so isValid ignores later setAddress calls.
     */
    private val populated: Boolean = getDefaultAddress().isPopulated
    /**
     * No address is loaded here; the cart update requests go to CartUpdateUseCase, and the
     * callback receives the resulting cart items.
     */
    override fun loadAddresses(cartReviewItems: List<UpdateCartItemRequest>, callback: ResultCallback<List<CartItem>>) {
        updateCartItemUseCase.updateCartItems(cartReviewItems, callback)
    }

    override fun getRegions(): MutableList<Any?> {
        return phoneTypeRepository.regions

    }
    override fun isValid(): Boolean = populated

    override fun reset() {
        prescriptionRepository.refreshPrescriptions(profileRepository.getMembers())
    }

    override fun selectAddress(callback: ResultCallback<Address>) {
        when (val personNumber = getAddress().personNumber) {
            null -> {
                callback.onError(ApiError())
            }
            else -> {
                // The store's result goes through selectShippingAddress before the caller sees it,
                // so the cache is already updated when the callback fires.
                addressRepository.replaceAddress(personNumber,getAddress(),callback.mapValue<Address> { selectShippingAddress(it)  })
            }
        }
    }

    override fun getDefaultAddress(): Address {
        return initialAddress
    }

    override fun getSavedAddresses(): List<CartItem>? {
        return cartRepository.cartItems
    }

    override fun setBusy(busy: Boolean) {

        sharedPreferencesManager.setCaConsentDialogShown(busy)
    }

    override fun getAddress(): Address {
        return address
    }

    override fun getTerritories(): MutableList<Any?> {
        return stateRepository.territories
    }

    override fun setDeliveryOption(callback: EmptyCallback) {
        when (val personNumber = getAddress().personNumber) {
            null -> {
                callback.onError(ApiError())
            }
            else -> {
                addressRepository.validateAddress(personNumber,getAddress(),object : EmptyCallback() {
                    override fun onError(apiError: ApiError) {
                        callback.onError(apiError)
                    }

                    override fun onNoConnection() {
                        callback.onNoConnection()
                    }

                    override fun onSuccess() {

                        // Drop the cached entries of this address type and clear a selection that pointed at one
                        val addressList = addressListCache.get().addressList
                        val selectedShippingAddress = addressListCache.get().selectedShippingAddress
                        var newSelectedAddress: Address?= selectedShippingAddress

                        // Example: the selection has the same type as the edited address, so both
                        // the selected and temp selections are cleared. A null selection stays
                        // null.
                        if(newSelectedAddress?.addressType == getAddress().addressType){
                            newSelectedAddress = null
                        }

                        // filter drops every entry with the edited address's type, not just one,
                        // before the caller's onSuccess runs.
                        addressListCache.set(
                            addressListCache.get().copy(addressList = addressList
                                .filter { address -> address.addressType != getAddress().addressType },
                                tempSelectedShippingAddress = newSelectedAddress,
                                selectedShippingAddress = newSelectedAddress)
                        )
                        callback.onSuccess()
                    }

                })
            }
        }
    }

    override fun submit(callback: ResultCallback<Address>) {
        when (val personNumber = getAddress().personNumber) {
            null -> {
                callback.onError(ApiError())
            }
            else -> {
                addressRepository.saveAddress(
                    personNumber,
                    getAddress(),
                    callback.mapValue<Address> { appendAddress(it) }
                )
            }
        }
    }

    // Adds the saved address to the cached list, when one is loaded, and selects it
    private fun appendAddress(responseBody: Address): Address {
        // With no list cached, the saved address is returned unchanged and no cache entry is
        // created.
        if(addressListCache.getOrNull() != null){
            val cachedAddresses = addressListCache.get()
                .addressList.toMutableList().also { it.add(responseBody)}
            val cachedDataWithNewAddress = addressListCache.get()
                .copy(addressList = cachedAddresses,
                    selectedShippingAddress = responseBody,
                    tempSelectedShippingAddress = responseBody)

            addressListCache.set(cachedDataWithNewAddress)
        }


        return responseBody
    }

    override  fun setAddress(address: Address) {
        this.address = address
    }

    /**
     * The caller's callback goes straight to updateAddress, so a successful result changes neither
     * the cache nor the held address.
     */
    override fun validate(callback: ResultCallback<StandardAddress?>) {

        when (val personNumber = getAddress().personNumber) {
            null -> {
                callback.onError(ApiError())
            }
            else -> {
                addressRepository.updateAddress(
                    personNumber,
                    getAddress(),
                    callback
                )
            }
        }

    }

    // Replaces the cached address of the same type with the saved one and selects it
    private fun selectShippingAddress(responseBody: Address): Address {
        val addressList = addressListCache
            .get()
            .addressList.toMutableList()
        // Only the first entry with the edited address's type is replaced, and the new one goes to
        // the end of the list. If no entry matches, the list is unchanged, yet the response still
        // becomes the selected and temp selection.
        val prevCachedShippingAddress: Address? = addressList
            .find {
                it.addressType == getAddress().addressType
            }
        prevCachedShippingAddress?.let { previouslySelectedAddress ->
            addressList.remove(previouslySelectedAddress)
            addressList.add(responseBody)
        }

        addressListCache.set(
            addressListCache
                .get()
                .copy(
                    addressList = addressList,
                    selectedShippingAddress = responseBody,
                    tempSelectedShippingAddress = responseBody
                )
        )
        return responseBody
    }
}
