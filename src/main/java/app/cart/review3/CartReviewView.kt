/*
 * Declares the commands a presenter sends to one prescription row. Most come as paired show and
 * hide calls, for the delivery date, the auto-refill toggle and message, the rebate discount and
 * the warnings. The on… methods report what the user did with the row's item.
 */
package app.cart.review3

import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.prescription.Prescriber
import com.fentero.core.data.local.refill.ShippingType
import java.math.BigDecimal
import java.time.LocalDate

/** A prescription row of the cart review, as CartReviewPresenter drives it. */
interface CartReviewView {
    fun hideDeliveryDate()
    fun hideAutoRefillMessage()
    fun showAutoRefillToggle()
    fun hideAutoRefillToggle()
    fun showDeliveryDate()
    fun disableAutoRefill()
    fun showAutoRefillMessage()
    fun enableAutoRefill()
    fun hideDoctorInfo()
    fun openRefillDetails(personNumber: String, drugName: String)
    fun showPrescriber(prescriber: Prescriber)
    fun onCartItemChecked(cartReviewItem: CartReviewItem, isChecked: Boolean)
    fun onCartItemRemoved(cartReviewItem: CartReviewItem)
    fun onItemDetailsRequested(cartReviewItem: CartReviewItem)
    fun showDoctorChangeWarning()
    fun showMixedCartError()
    /**
     * The amount is nullable, so a caller can show the discount without a known value.
     */
    fun showRebateDiscount(amount: BigDecimal?)
    fun hideRebateDiscount()
    fun bindOpportunity(cartReviewItem: CartReviewItem)
    /**
     * Takes the item together with the selected shipping type, so the row binds its shipping info
     * against the current selection.
     */
    fun bindShippingInfo(cartReviewItem: CartReviewItem, selectedShippingType: ShippingType)
    fun showCovidTestKits(quantity: String)
    fun hideWarningGroup()
    fun hideWarningGroupContent()
    fun showTooSoonWarning(nextRefillDate: LocalDate)
    fun showPrescriptionInvalid(customerServicePhoneNumber: String)
}
