/*
 * Sends address save, replace, remove, validate and standard-address updates to PharmacyService,
 * enqueueing each call with a callback that reshapes the response before the caller sees it. Save,
 * replace and remove wrap the caller's callback with mapValue so the returned address or list
 * carries the requesting personNumber. Update goes through AddressMapper and
 * AddressValidationCallback, which turns a validation response into either an error or a suggested
 * address. cacheAddress makes no network call and only swaps the selected shipping address held in
 * the list cache.
 */
package app.address.data

import address.mapping.AddressMapper
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.remote.api.PharmacyService
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.remote.address.ValidateAddressResponse

class RemoteAddressRepository(val service: PharmacyService) : AddressStore {


  override fun saveAddress(
    personNumber: String, address: Address,
    callback: ResultCallback<Any?>
  ) {
    // The returned Address gets the personNumber used for the request, so later calls that read
    // address.personNumber can reuse it.
    var resultCallback = callback.mapValue<Address> {
      it.personNumber = personNumber
      it
    }
    service.saveAddress(personNumber, address).enqueue(resultCallback)
  }

  /**
   * Keeps the cached address list as is and replaces only selectedShippingAddress via copy.
   */
  override fun cacheAddress(selectedAddress: Address, addressListCache: Cache<AddressListCacheData>) {
    val addressList = addressListCache.get() as AddressListCacheData
    addressListCache.set(addressList.copy(selectedShippingAddress = selectedAddress))
  }

  override fun updateAddress(
    personNumber: String, address: Address,
    callback: ResultCallback<Any?>
  ) {
    // The address is converted to its standard form first; the response is a
    // ValidateAddressResponse, not an Address, hence the dedicated callback below.
    val standardAddress = AddressMapper.toStandardAddress(address)
    val resultcallback = AddressValidationCallback(callback)
    service.saveStandardAddress(personNumber, standardAddress).enqueue(resultcallback)
  }

  override fun removeAddress(
    personNumber: String,
    callback: ResultCallback<Any?>
  ) {
    // Every address in the returned list is stamped with the personNumber; a null addresses list
    // passes through untouched.
    var resultCallback = callback.mapValue<AddressList> { addressList ->
      addressList.addresses?.forEach { it.personNumber = personNumber }
      addressList
    }
    service.removeAddress(personNumber).enqueue(resultCallback)
  }

  override fun validateAddress(
    personNumber: String, address: Address,
    callback: EmptyCallback
  ) {
    service.validateAddress(personNumber, address).enqueue(callback)
  }

  override fun replaceAddress(
    personNumber: String, address: Address,
    callback: ResultCallback<Any?>
  ) {
    var resultCallback = callback.mapValue<Address> {
      it.personNumber = personNumber
      it
    }
    service.replaceAddress(personNumber, address).enqueue(resultCallback)
  }

  /**
   * Passes errors and no-connection straight through and unpacks a successful validation response
   * into either an error or a value for the wrapped callback.
   */
  class AddressValidationCallback(val callback: ResultCallback<Any?>) : ResultCallback<Any?>() {

    override fun onError(error: ApiError) {
      callback.onError(error)
    }

    override fun onNoConnection() {
      callback.onNoConnection()
    }

    override fun onValue(value: Any?) {
      // The cast assumes this callback is only enqueued on saveStandardAddress, whose body is a
      // ValidateAddressResponse.
      handleResponse(value as ValidateAddressResponse)
    }

    /**
     * A non-null errorCode wins even if a suggestion is present: errorCode set means onError with
     * an ApiError carrying that code, otherwise the suggestedAddress (possibly null) is delivered
     * via onValue.
     */
    fun handleResponse(result: ValidateAddressResponse) {
      val errorCode = result.errorCode
      if (errorCode != null) {
        callback.onError(ApiError(errorCode = errorCode))
      } else {
        callback.onValue(result.suggestedAddress)
      }
    }
  }
}
