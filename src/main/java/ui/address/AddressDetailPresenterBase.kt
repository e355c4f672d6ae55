/*
 * Declares the input and action contract for an address-detail presenter bound to an
 * OrderAddressView through StateHolder. Field setters come in pairs: the plain form takes a value,
 * and the Checked form also receives the field's focus state so an implementation can act when
 * focus leaves. Temporary-address dates, territory, phone type and submit/save/delete actions
 * complete the contract, and every implementation reaches data through the shared interactor.
 */
package ui.address

import app.core.mvp.StateHolder
import com.fentero.core.data.local.UnitedStatesTerritory
import com.fentero.core.data.local.order.Address
import java.time.LocalDate

abstract class AddressDetailPresenterBase : StateHolder<OrderAddressView>() {

  /**
   * Must be assigned before any subclass method reads it; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var interactor: AddressListPresenter

  abstract fun setAddressLineTwo(value: String)

  abstract fun setZipCodeChecked(hasFocus: Boolean, value: String)

  abstract fun setZipCode(value: String)

  abstract fun showDesignationError()

  abstract fun showPhoneError()

  abstract fun onAddressLoaded(address: Address)

  abstract fun deleteAddress()

  abstract fun setCityChecked(hasFocus: Boolean, value: String)

  abstract fun setCity(value: String)

  abstract fun showTemporaryDates()

  abstract fun onTemporaryClick()

  abstract fun setTemporaryStartDate(value: LocalDate)

  abstract fun showStartDate()

  abstract fun setPhoneNumberChecked(hasFocus: Boolean, value: String)

  abstract fun setPhoneNumber(value: String)

  abstract fun setPhoneType(value: Address.PhoneType?)

  abstract fun submit()

  abstract fun setTemporaryEndDate(value: LocalDate)

  abstract fun saveAddress()

  abstract fun setTerritory(value: UnitedStatesTerritory?)

  abstract fun setAddressLineOneChecked(hasFocus: Boolean, value: String)

  abstract fun setAddressLineOne(value: String)
}
