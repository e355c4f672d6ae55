/*
 * Lists validation options taken from the interactor and reacts to the one chosen. A selection
 * first records analytics along with the full option list. It then stores the option's formatted
 * name through interactor.addItem, which replaces any earlier choice, and finally calls one view
 * method for that option.
 */
package app.registration

import app.analytics.CheckoutActions
import app.analytics.PrescriptionFormatter
import com.fentero.core.data.remote.registration.ValidationOption

class ValidationOptionPresenter constructor(
    private val esiAnalyticsTracker: CheckoutActions
) : ValidationPresenterBase() {

    companion object {}

    override fun onSet() {
        updateOptionsView()
    }

    override fun onValidationOptionSelected(validationOption: ValidationOption) {
        esiAnalyticsTracker.trackValidationOptionSelected(validationOption, interactor.getItems())
        interactor.addItem(PrescriptionFormatter.validationOptionName(validationOption))
        // UNKNOWN leaves the view unchanged; each other option triggers exactly one view call.
        when (validationOption) {
            ValidationOption.UNKNOWN -> Unit
            ValidationOption.RX_NUMBER -> enableEditing()?.hideLoading()
            ValidationOption.MEMBER_ID -> enableEditing()?.showLoading()
            ValidationOption.DOD_DBN -> enableEditing()?.hideEmptyState()
            ValidationOption.PRIME_MEMBER_ID -> enableEditing()?.showError()
            ValidationOption.SSN -> enableEditing()?.onRetry()
        }
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackValidationOptionHideKeyboard()
    }

    fun updateOptionsView() {
        // With two options showEmptyState runs; with one or none clearItems runs. showItems then
        // receives the full list in every case.
        if (interactor.getItems().size > 1) {
            enableEditing()?.showEmptyState()
        } else {
            enableEditing()?.clearItems()
        }

        enableEditing()?.showItems(interactor.getItems())
    }
}
