/*
 * Drives the compare-prices view for the interactor's prescription. onSet fills the savings or
 * convenience banner, the pricing title and the retail and mail sections. load adds the
 * prescription to the cart and sends the result to refill, address or error handling. The
 * interactor is lateinit and must be assigned before either call; each view call is skipped when
 * enableEditing() returns null.
 */
package prescription.refill

import app.valvarex.refill.RefillDispatcher
import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.local.prescription.Opportunity
import com.fentero.core.data.local.prescription.Opportunity.ProgramType.*
import java.math.BigDecimal
import java.math.RoundingMode

class ComparePricesPresenter(
    private val refillHandler: RefillDispatcher,
    private val esiAnalyticsTracker: EsiAnalyticsTracker
) : InteractorPresenter() {

    override fun onSet() {
        enableEditing()?.showPrescription(interactor.prescription)

        interactor.prescription.opportunity?.let { opportunity ->
            if (opportunity.type == Opportunity.Type.SAVINGS) {
                // The monthly figure keeps the scale of the annual one with HALF_EVEN rounding:
                // 100.00 gives 8.33, while a scale-0 value of 100 gives 8.
                enableEditing()?.showSavings(
                    opportunity.pricing.annualSavings,
                    opportunity.pricing.annualSavings
                        .divide(MONTHS_PER_YEAR, RoundingMode.HALF_EVEN)
                )
            } else {
                enableEditing()?.showConvenienceBanner()
            }

            // EHD and RTM use the standard title, the three MTF program types use the MTF title,
            // and SAVINGS_ADVISOR and UNKNOWN leave the title unchanged.
            when (opportunity.programType) {
                EHD -> enableEditing()?.showCurrentPricingTitle()
                RTM -> enableEditing()?.showCurrentPricingTitle()
                MTF_NETWORK_DOC -> enableEditing()?.showCurrentPricingTitleMtf()
                MTF_AUTO_TRANSFER_PHARMACY -> enableEditing()?.showCurrentPricingTitleMtf()
                MTF_MILITARY_DOC -> enableEditing()?.showCurrentPricingTitleMtf()
                SAVINGS_ADVISOR -> Unit
                UNKNOWN -> Unit
            }

            enableEditing()?.showRetailPricing(opportunity)

            // retailPrice is recomputed on each read. A null retail price hides the current price,
            // and a null mail price hides the delivery price.
            if (interactor.retailPrice == null) {
                enableEditing()?.hideCurrentPricingPrice()
            } else {
                interactor.retailPrice?.let { enableEditing()?.showCurrentPricePrescription(it) }
            }

            enableEditing()?.showMailPricing(opportunity)

            if (interactor.mailPrice == null) {
                enableEditing()?.hideDeliveryPricing()
            } else {
                interactor.mailPrice?.let { enableEditing()?.showDeliveryPrescriptionPrice(it) }
            }
        }
    }

    /**
     * Only records analytics.
     */
    override fun hideKeyboard() = esiAnalyticsTracker.trackKeyboardHidden()

    /**
     * Analytics come first, then the progress dialog; every callback path below dismisses that
     * dialog before doing anything else.
     */
    override fun load() {
        esiAnalyticsTracker.trackCompareLoad()
        esiAnalyticsTracker.trackCompareShown(interactor.prescription)
        enableEditing()?.showProgressDialog()
        interactor.addToCart(interactor.prescription, object : ResultCallback<Any?>() {
            // The value must be a List; its contents are not read, and success only hands the
            // prescription to the refill dispatcher.
            override fun onValue(value: Any?) = handleResult(value as List<*>)

            fun handleResult(result: List<*>) {
                enableEditing()?.dismissDialog()
                refillHandler.onRefillRequested(interactor.prescription)
            }

            override fun onError(error: ApiError) {
                enableEditing()?.dismissDialog()
                // Error code 3005 opens a new address for the prescription's person number; any
                // other error shows the generic error.
                if (error.errorCode == 3005) {
                    enableEditing()?.navigateToAddress(interactor.prescription.memberDetails.personNumber)
                } else {
                    enableEditing()?.showErrorDialog()
                }
            }

            // A lost connection dismisses the progress dialog and shows a dialog instead of
            // retrying.
            override fun onNoConnection() {
                enableEditing()?.dismissDialog()
                enableEditing()?.showDialog()
            }
        })
    }

    companion object {
        /**
         * Divisor for turning annual savings into the monthly amount.
         */
        private val MONTHS_PER_YEAR = BigDecimal(12)
    }
}
