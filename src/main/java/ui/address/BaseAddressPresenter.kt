/*
 * Declares the presenter contract for the address screen, which drives a DeliveryDateView through
 * StateHolder. Subclasses implement the load, field-change, submit and date-picker handlers, all
 * working against the shared interactor.
 */
package ui.address

import app.core.mvp.StateHolder
import com.fentero.core.data.local.order.Address
import java.time.LocalDate

abstract class BaseAddressPresenter :
    StateHolder<DeliveryDateView>() {
    /**
     * Must be assigned before any handler runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: AddressInteractor
    abstract fun onLoadRequested()
    abstract fun onAddressSelectionClicked()
    abstract fun checkAddressChanged()
    abstract fun onSuggestionRequested()
    abstract fun onEndDateChanged(parse: LocalDate)
    abstract fun submitAddress()
    abstract fun onCitySubmitted(city: String)
    /**
     * The Changed handlers take a check flag along with the text, while the Submitted handlers
     * take only the final value.
     */
    abstract fun onAddressLineOneChanged(
        isChecked: Boolean,
        text: String
    )

    abstract fun onAddressLineOneSubmitted(text: String)
    abstract fun onPhoneNumberChanged(
        isChecked: Boolean,
        text: String
    )

    abstract fun onPhoneNumberSubmitted(number: String)
    abstract fun onPhoneTypeChanged(type: Address.PhoneType?)
    abstract fun onZipCodeChanged(
        isChecked: Boolean,
        code: String
    )

    abstract fun onZipCodeSubmitted(zip: String)
    abstract fun showStartDatePicker()
    abstract fun onStartDateChanged(parse: LocalDate)
    abstract fun showEndDatePicker()
}
