/*
 * Covers the prescription, its current price (with an MTF title variant), retail and mail pricing
 * from an Opportunity, savings, dialogs and the move to the address step.
 */
package prescription.refill

import com.fentero.core.data.local.prescription.Opportunity
import com.fentero.core.data.local.prescription.Prescription
import java.math.BigDecimal

/**
 * Compare-prices screen (retail against home delivery) as ComparePricesPresenter drives it.
 */
interface ComparePricesView {
    fun showPrescription(prescription: Prescription)
    fun showCurrentPricingTitle()
    fun showCurrentPricingTitleMtf()
    fun showCurrentPricePrescription(prescriptionPrice: BigDecimal)
    fun hideCurrentPricingPrice()
    fun showRetailPricing(opportunity: Opportunity)
    fun hideDeliveryPricing()
    fun showDeliveryPrescriptionPrice(prescriptionPrice: BigDecimal)
    fun showMailPricing(opportunity: Opportunity)
    fun showConvenienceBanner()
    /**
     * Annual and monthly savings are passed as two separate BigDecimal values rather than one
     * derived from the other.
     */
    fun showSavings(annualSavings: BigDecimal, monthlySavings: BigDecimal)
    fun showProgressDialog()
    fun dismissDialog()
    fun showErrorDialog()
    fun showDialog()
    fun navigateToAddress(personNumber: String)
}
