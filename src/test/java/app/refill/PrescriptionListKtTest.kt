/*
 * Checks the Prescription model's derived flags and the app.refill list helpers, using the
 * builders from PrescriptionFiltersTest. The flags come from ActionableType, the prescription
 * type, the Med D bit and NonActionableInfo. The helpers attach cart items, match cart items to
 * prescriptions, and sum savings and consent across a list.
 */
package app.refill

import app.prescription.PrescriptionFiltersTest.Companion.actionable
import app.prescription.PrescriptionFiltersTest.Companion.opportunity
import app.prescription.PrescriptionFiltersTest.Companion.prescription
import com.fentero.core.data.local.prescription.ActionableType
import com.fentero.core.data.local.prescription.NonActionableInfo
import com.fentero.core.data.local.prescription.PrescriptionType
import com.fentero.core.data.remote.cart.CartItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/**
 * Refill eligibility and auto-refill state as the Prescription model and the app.refill helpers
 * decide them.
 */
class PrescriptionListKtTest {

    @Test
    fun refillEligibilityFollowsActionableTypeCoverageAndMedD() {
        val refill = prescription(actionable(ActionableType.REFILL))
        assertTrue(refill.isRefill)
        // The Med D bit turns a refill off, and turns a renewal into isMedDNewRefill instead of
        // isRenewable.
        assertFalse(prescription(actionable(ActionableType.REFILL, isMedD = true)).isRefill)
        assertTrue(prescription(actionable(ActionableType.PENDABLE)).isRefillTooSoon)
        assertTrue(prescription(actionable(ActionableType.RENEWAL)).isRenewable)
        val medDRenewal = prescription(actionable(ActionableType.RENEWAL, isMedD = true))
        assertTrue(medDRenewal.isMedDNewRefill)
        assertFalse(medDRenewal.isRenewable)
        // a retail NEW prescription is a transfer to mail, not a new mail prescription
        val transfer = prescription(actionable(ActionableType.NEW), type = PrescriptionType.RETAIL)
        assertTrue(transfer.isTransferToMail)
        assertFalse(transfer.isNewRx)
    }

    @Test
    fun autoRefillStateSplitsMailNonActionablePrescriptions() {
        // NonActionableInfo's first two flags split the cases. Only the second set is auto-refill,
        // only the first set is pended, and neither set is mail non-actionable. Both set is none
        // of the three.
        val enrolled = prescription(nonActionable = NonActionableInfo(false, true, null))
        val pended = prescription(nonActionable = NonActionableInfo(true, false, null))
        val plain = prescription(nonActionable = NonActionableInfo(false, false, null))
        val pendedAndEnrolled = prescription(nonActionable = NonActionableInfo(true, true, null))
        assertTrue(enrolled.isAutoRefill)
        assertTrue(pended.isPended && !pended.isAutoRefill)
        assertTrue(plain.isMailNonActionable && !plain.isAutoRefill)
        assertFalse(pendedAndEnrolled.isAutoRefill || pendedAndEnrolled.isPended || pendedAndEnrolled.isMailNonActionable)
    }

    @Test
    fun cartItemSetsAndClearsTheAutoRefillEnrollment() {
        val rx = prescription(actionable(ActionableType.REFILL))
        // The cart item's rx number replaces the prescription's, and its third field drives
        // shouldEnrollInAutoRefill. A null third field leaves it false, as the last assertion
        // shows.
        val inCart = rx.withCartItem(CartItem("7654321", null, true))
        assertTrue(inCart.isInCart && inCart.shouldEnrollInAutoRefill)
        assertEquals("7654321", inCart.rxNumber)
        // Passing null undoes both flags set above.
        val cleared = inCart.withCartItem(null)
        assertFalse(cleared.isInCart || cleared.shouldEnrollInAutoRefill)
        assertFalse(rx.withCartItem(CartItem(null, null, null)).shouldEnrollInAutoRefill)
    }

    @Test
    fun cartItemMatchPrefersTheTransferPrescriptionAmongDuplicates() {
        val mail = prescription(actionable(ActionableType.REFILL), rxNumber = "1")
        val transfer = prescription(actionable(ActionableType.NEW), type = PrescriptionType.RETAIL, rxNumber = "1")
        val item = CartItem("1", null, false)
        // Both prescriptions share rx number "1", and the retail transfer wins over the mail
        // refill. With a single match, that prescription is returned. With no match the result is
        // null, and an empty cart list finds no item.
        assertSame(transfer, item.findPrescriptionForItem(listOf(mail, transfer)))
        assertSame(mail, item.findPrescriptionForItem(listOf(mail, prescription(rxNumber = "2"))))
        assertNull(CartItem("3", null, false).findPrescriptionForItem(listOf(mail, transfer)))
        assertNull(emptyList<CartItem>().findCartItemForPrescription(mail))
    }

    @Test
    fun savingsAndConsentRulesOverTheList() {
        val list = listOf(
            prescription(opportunity = opportunity("60.50")),
            prescription(opportunity = opportunity("10")),
            prescription(opportunity = opportunity("-5")),
            prescription(),
        )
        // Negative savings are left out: 60.50 + 10 = 70.50, while -5 and the prescription without
        // an opportunity add nothing. compareTo ignores scale, so 70.5 and 70.50 compare equal.
        assertEquals(0, BigDecimal("70.50").compareTo(list.totalAnnualSavings()))
        assertTrue(list.hasSavingsOpportunity())
        // Dropping the 60.50 entry leaves 10, -5 and none, which do not count as a savings
        // opportunity.
        assertFalse(list.drop(1).hasSavingsOpportunity())
        assertFalse(list.hasConsentRequired())
        // A single DoD refill consent flag anywhere in the list is enough.
        assertTrue((list + prescription().copy(isDodRefillConsentRequired = true)).hasConsentRequired())
    }

    @Test
    fun remainingDaysAreCappedAtTheSupplyAndNullWithoutAFillDate() {
        val today = java.time.LocalDate.now().toString()
        val rx = prescription().copy(lastFillDate = today)
        // Filled today, the result is 30, the supply set by the helper's drug, even with the
        // argument 5.
        assertEquals(30L, rx.getRemainingDays(5))
        assertNull(prescription().getRemainingDays(0))
        // A missing or unparsable lastFillDate gives null rather than an exception.
        assertNull(prescription().copy(lastFillDate = "not a date").getRemainingDays(0))
    }
}
