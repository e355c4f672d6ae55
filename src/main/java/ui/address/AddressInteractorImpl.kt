/*
 * Holds the address being edited and coordinates it with the remote address store, the address
 * list cache and prescription refresh. Initial and editable addresses are read once from the
 * address cache at construction, and presenters mutate the editable one in place. Save, replace
 * and delivery-option calls each need the address's personNumber; without it they fail at once
 * with an empty ApiError. On success they rewrite the cached AddressListCacheData before the
 * caller's callback receives the result.
 */
package ui.address

import app.address.data.AddressStore
import app.address.data.RegionListProvider
import app.address.data.StateListProvider
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AddressCacheData
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.order.Address

class AddressInteractorImpl(
  private val phoneTypeRepository: RegionListProvider,
  private val mpoDesignationRepository: StateListProvider,
  private val prescriptionRepository: PrescriptionManager,
  private val addressRepository: AddressStore,
  addressCache: Cache<Any>,
  private val addressListCache: Cache<Any>,
  private val profileRepository: ProfileRepository
) : AddressInteractor {

  /**
   * Both reads cast the cache content, so the address cache must already hold AddressCacheData
   * when this object is built.
   */
  private val initialAddress = (addressCache.get() as AddressCacheData).initialAddress
  private var address = (addressCache.get() as AddressCacheData).address
  /**
   * Captured once at construction; later edits do not change it, so isValid stays fixed for this
   * instance.
   */
  private val populated = getDefaultAddress().isPopulated

  override fun getRegions(): List<String> {
    return phoneTypeRepository.getRegions() as List<String>
  }

  override fun isValid(): Boolean {
    return populated
  }

  override fun reset() {
    // Refreshes prescriptions for every member returned by the profile repository.
    prescriptionRepository.refreshPrescriptions(profileRepository.getMembers())
  }

  override fun selectAddress(callback: ResultCallback<Any?>) {
    val personNumber = address.personNumber
    if (personNumber != null) {
      // this inside the lambda is the interactor, which the companion helper needs to reach the
      // list cache and current address.
      var resultCallback = callback.mapValue<Address> {
        replaceAddressInCache(
          this,
          it
        )
      }
      addressRepository.replaceAddress(personNumber, address, resultCallback)
    } else {
      callback.onError(ApiError())
    }
  }

  override fun getDefaultAddress(): Address {
    return initialAddress
  }

  override fun getSavedAddresses(): List<String> {
    return mpoDesignationRepository.getStates() as List<String>
  }

  override fun getAddress(): Address {
    return address
  }

  override fun setDeliveryOption(callback: EmptyCallback) {
    // On success, every cached address whose type matches the edited one is dropped, and a
    // selected shipping address of that type is cleared. Example: a list with PERMANENT and
    // TEMPORARY entries, selected TEMPORARY, editing TEMPORARY, leaves only PERMANENT and null in
    // both trailing copy arguments.
    val personNumber = address.personNumber
    if (personNumber != null) {
      val emptyCallback = object : EmptyCallback() {
        override fun onError(error: ApiError) {
          callback.onError(error)
        }

        override fun onNoConnection() {
          callback.onNoConnection()
        }

        override fun onSuccess() {
          val addresses = (addressListCache.get() as AddressListCacheData).addressList
          var selectedShippingAddress =
            (addressListCache.get() as AddressListCacheData).selectedShippingAddress
          if (selectedShippingAddress?.addressType == address.addressType) {
            selectedShippingAddress = null
          }
          val newAddresses =
            (addressListCache.get() as AddressListCacheData).copy(
              addresses.filter { it.addressType != address.addressType },
              selectedShippingAddress,
              selectedShippingAddress
            )
          addressListCache.set(newAddresses)
          callback.onSuccess()
        }
      }
      addressRepository.validateAddress(personNumber, address, emptyCallback)
    } else {
      callback.onError(ApiError())
    }
  }

  override fun submit(callback: ResultCallback<Any?>) {
    val personNumber = address.personNumber

    if (personNumber != null) {
      // Once saved, the returned address is added to the list cache before the caller sees it.
      val resultCallback = callback.mapValue<Address> {
        recordNewAddress(
          this,
          it
        )
      }
      addressRepository.saveAddress(personNumber, address, resultCallback)
    } else {
      callback.onError(ApiError())
    }
  }

  companion object {
    /**
     * Skips the cache entirely when no address list is cached; otherwise appends the response and
     * passes it as both trailing copy arguments.
     */
    private fun recordNewAddress(
      interactor: AddressInteractorImpl,
      responseBody: Address
    ): Address {
      if (interactor.addressListCache.getOrNull() != null) {
        val addresses =
          (interactor.addressListCache.get() as AddressListCacheData).addressList.toMutableList()
        addresses.add(responseBody)
        val addressList =
          (interactor.addressListCache.get() as AddressListCacheData)
            .copy(addresses, responseBody, responseBody)
        interactor.addressListCache.set(addressList)
      }
      return responseBody
    }

    /**
     * Removes the first cached address of the edited type and appends the response; with no match
     * the list is unchanged but the response is still set in the trailing copy arguments. Unlike
     * recordNewAddress, it reads the cache without a getOrNull check.
     */
    private fun replaceAddressInCache(
      interactor: AddressInteractorImpl,
      responseBody: Address
    ): Address {
      val addresses = (interactor.addressListCache.get() as AddressListCacheData).addressList.toMutableList()
      val currentAddress = addresses.firstOrNull { it.addressType == interactor.address.addressType }
      if (currentAddress != null) {
        addresses.remove(currentAddress)
        addresses.add(responseBody)
      }
      val addressList =
        (interactor.addressListCache.get() as AddressListCacheData).copy(addresses, responseBody, responseBody)
      interactor.addressListCache.set(addressList)
      return responseBody
    }
  }
}
