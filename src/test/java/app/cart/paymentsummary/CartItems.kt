/*
 * Builds one CartReviewItem per call from a fixed prescription and fixed details, varying only the
 * rx number, the price and the Medicare payment plan status. The cart and checkout summary tests
 * import item to assemble their carts.
 */
package app.cart.paymentsummary

import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.cart.CartReviewItemDetails
import com.fentero.core.data.local.prescription.DraveRioStatus
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.prescription.Prescriber
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.fentero.core.data.local.prescription.PrescriptionType
import com.fentero.core.data.local.profile.BasicMemberDetails
import com.fentero.core.data.remote.cart.CartItemDetails.PrescriptionMedicarePaymentPlanStatus
import com.fentero.core.data.remote.cart.LineOfBusiness
import java.math.BigDecimal

/** Builds cart items for the cart summary tests. */
object CartItems {
    /**
     * A price such as "10.00" becomes BigDecimal("10.00") with scale 2, which the tests' equality
     * checks depend on. A null price stays null, and plan defaults to null.
     */
    fun item(
        rxNumber: String,
        price: String?,
        plan: PrescriptionMedicarePaymentPlanStatus? = null,
    ): CartReviewItem {
        val name = PersonName("Ann", "Lee")
        // The rx number fills two of the positional arguments, and every other argument is fixed,
        // so items built here differ only in the three parameters.
        val prescription = Prescription(
            PrescriptionType.MAIL_COVERED, null, null, rxNumber, rxNumber, false, null, null, 1, "9",
            null, null, null, null,
            PrescriptionDrug("Drug", "ndc", "10 mg", null, "30", "30", false, null),
            DraveRioStatus.NOT_APPLICABLE, Prescriber(null, "Dr", "Who", null),
            BasicMemberDetails(name, name, "P1"), null,
            false, false, false, false, false, false, false
        )
        // The details repeat the same rx number, so the prescription and its details stay matched.
        val details = CartReviewItemDetails(
            rxNumber = rxNumber, price = price?.let(::BigDecimal), shouldEnrollInAutoRefill = false,
            isStateRenewalConsentRequired = false, isStateRefillConsentRequired = false,
            prescriptionMedicarePaymentPlanStatus = plan,
            lineOfBusiness = LineOfBusiness.FENTERO_PHARMACY, pharmacyName = null,
            draveRioStatus = DraveRioStatus.NOT_APPLICABLE
        )
        return CartReviewItem(prescription, details)
    }
}
