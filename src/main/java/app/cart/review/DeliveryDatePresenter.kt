package app.cart.review

import app.analytics.EsiAnalyticsTracker
import app.callbacks.EmptyCallback
import app.core.error.ApiError
import com.fentero.core.data.local.refill.ShippingType
import java.time.LocalDate

class DeliveryDatePresenter(
    private val esiAnalyticsTracker: EsiAnalyticsTracker
) : BaseRefillOrderPresenter<DeliveryDateView>() {

    /**
     * Updates the view with the latest data from the interactor.
     */
    override fun onSet() {
        // The address and its changed notice appear only when an id is stored; with no id, neither
        // is shown, even if isAddressChanged is true.
        interactor.getDrugName()?.let { addressId ->
            view?.showDrugDescription(addressId)
            if (interactor.isEnrolledInAutoRefill()) {
                view?.showConsentDisclaimer(addressId)
            }
        }
        // Every shipping type other than STANDARD is shown as express.
        if (interactor.selectedShippingMethod().type != ShippingType.STANDARD) {
            view?.showWarningBanner()
        } else {
            view?.hideWarningBanner()
        }
        // A date is shown only if one is already stored; with none, the date field is left as it
        // is.
        interactor.currentDeliveryDate()?.let { deliveryDate ->
            view?.showEstimatedDelivery(deliveryDate, false)
        }
    }

    /**
     * Tracks canceling of this feature.
     */
    override fun hideKeyboard() {
        esiAnalyticsTracker.trackCancel()
    }

    /**
     * Tracks the submission and saves the selected delivery date.
     */
    override fun onStart() {
        esiAnalyticsTracker.trackStart()
        // With no stored date, the start is still tracked, but no progress is shown and no request
        // is made.
        val deliveryDate = interactor.currentDeliveryDate() ?: return
        view?.showLoading()
        interactor.scheduleDelivery(deliveryDate, object : EmptyCallback() {
            override fun onSuccess() {
                view?.hideLoading()
                // The pending date is cleared only after the update succeeds. On error or no
                // connection it stays stored.
                interactor.cancelPending()
                view?.showConfirmation(interactor.getDrugName(), deliveryDate)
            }

            override fun onError(error: ApiError) {
                view?.hideLoading()
                view?.showErrorDialog()
            }

            override fun onNoConnection() {
                view?.hideLoading()
                view?.showCancelDialog()
            }
        })
    }

    /**
     * Tracks that the date picker was opened and shows
     * the date picker dialog.
     */
    override fun onRefresh() {
        esiAnalyticsTracker.trackDatePickerOpened()
        view?.showDeliveryDates(interactor.currentDeliveryDate())
    }

    /**
     * Tracks selecting a delivery date, stores it and shows it.
     *
     * @param newDeliveryDate date that was selected
     */
    override fun onDateSelected(newDeliveryDate: LocalDate) {
        esiAnalyticsTracker.trackDateSelected()
        // The date is stored before it is shown, so a later onStart submits this date.
        interactor.updateDeliveryDate(newDeliveryDate)
        view?.showEstimatedDelivery(newDeliveryDate, true)
        view?.enableConfirmButton()
    }
}
