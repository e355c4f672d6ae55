package app.cart.paymentsummary

import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import com.fentero.core.data.remote.cart.CartItemDetails.PrescriptionMedicarePaymentPlanStatus
import app.ui.text.addNullable
import java.math.BigDecimal

/**
 * Prescriptions feed tax and shipping fee; non-prescription items are exposed only as promotions.
 */
class PaymentSummaryState(
    private val prescriptionCartItemList: List<CartReviewItem>,
    private val nonPrescriptionCartItemList: List<OtcCartItemDetails>,
    override val shippingMethod: ShippingMethod?,
    override val total: BigDecimal?,
    override val isPrepaid: Boolean,
): CartSummary {

    // True when at least one prescription is already enrolled in the Medicare payment plan
    private val hasEnrolledItems: Boolean = prescriptionCartItemList.any { it.cartItemDetails.prescriptionMedicarePaymentPlanStatus == PrescriptionMedicarePaymentPlanStatus.ALREADY_ENROLLED }

    // Sum of the prices of the enrolled prescriptions, or null when none is enrolled
    override val tax: BigDecimal?
        get() = if (hasEnrolledItems) {
            // A missing price counts as zero. For example, enrolled prices 10.00 and null give a
            // tax of 10.00.
            prescriptionCartItemList.filter { it.cartItemDetails.prescriptionMedicarePaymentPlanStatus == PrescriptionMedicarePaymentPlanStatus.ALREADY_ENROLLED }.sumOf { it.cartItemDetails.price ?: BigDecimal.ZERO }
        } else null

    /**
     * Only prescriptions are listed here; non-prescription items appear under promotions.
     */
    override val cartItems: List<CartReviewItem>
        get() = prescriptionCartItemList

    // Sum of the prices of the non-enrolled prescriptions plus the shipping charge, or null when none is enrolled
    override val shippingFee: BigDecimal?
        get() = if (hasEnrolledItems) {
            (prescriptionCartItemList.filter { it.cartItemDetails.prescriptionMedicarePaymentPlanStatus != PrescriptionMedicarePaymentPlanStatus.ALREADY_ENROLLED }.sumOf { it.cartItemDetails.price ?: BigDecimal.ZERO }).addNullable(shippingMethod?.charge)
        } else null

    override val promotions: List<OtcCartItemDetails>
        get() = nonPrescriptionCartItemList
}
