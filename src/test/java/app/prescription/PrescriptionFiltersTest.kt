/*
 * Exercises PrescriptionFilters in two ways: which keys land in allFilters versus
 * deliveryAndRetailFilters as filters are applied and removed, and the per-prescription predicates
 * behind each category. Prescriptions come from the companion's prescription() helper. It fills
 * every Prescription field with fixed values, so each test varies only the fields it names. The
 * app.refill tests import the same helpers.
 */
package app.prescription

import com.fentero.core.data.local.prescription.ActionableInfo
import com.fentero.core.data.local.prescription.ActionableType
import com.fentero.core.data.local.prescription.CategoryFilter
import com.fentero.core.data.local.prescription.CoverageOptions
import com.fentero.core.data.local.prescription.DraveRioStatus
import com.fentero.core.data.local.prescription.NonActionableInfo
import com.fentero.core.data.local.prescription.Opportunity
import com.fentero.core.data.local.prescription.OpportunityPricing
import com.fentero.core.data.local.prescription.OpportunityPricingDetails
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.prescription.Prescriber
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.fentero.core.data.local.prescription.PrescriptionType
import com.fentero.core.data.local.profile.BasicMemberDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class PrescriptionFiltersTest {

    @Test
    fun applyingACategoryFilterDropsTheHideHiddenFilterButDeliveryKeepsIt() {
        val filters = PrescriptionFilters()
        filters.applyHideHiddenFilter()
        filters.applyDeliveryFilter()
        // The two filters go to separate maps: hide-hidden to allFilters, delivery to
        // deliveryAndRetailFilters.
        assertEquals(listOf("HIDE_HIDDEN_RX_FILTER"), filters.allFilters.keys.toList())
        assertEquals(listOf("DELIVERY_FILTER"), filters.deliveryAndRetailFilters.keys.toList())

        // Applying a category filter drops HIDE_HIDDEN_RX_FILTER from allFilters, as its absence
        // in the next assertion shows.
        filters.applySavingFilter()
        filters.applyAutoRefillFilter()
        // allFilters keeps its own key order, not the order applied
        assertEquals(listOf("AUTOMATIC_REFILL_FILTER", "SAVING_AVAILABLE"), filters.allFilters.keys.toList())
    }

    @Test
    fun removeFilterTakesTheCategoryConstantBeforeTheStringKey() {
        val filters = PrescriptionFilters()
        // Any CategoryFilter name serves here, so the first constant is taken.
        val name = CategoryFilter.values().first().name
        filters.applyMemberFilter(name)
        filters.removeFilter(name)
        // the String key stays, since the name matched a CategoryFilter constant
        assertEquals(listOf(name), filters.getFiltersFor(listOf(name)).keys.toList())

        // "02" cannot be an enum constant name, so removeFilter falls through to the String key
        // and the member filter is removed.
        filters.applyMemberFilter("02")
        filters.removeFilter("02")
        assertTrue(filters.getFiltersFor(listOf("02")).isEmpty())
    }

    @Test
    fun categoryPredicatesExcludeHiddenPrescriptionsExceptRetail() {
        val filters = PrescriptionFilters()
        // Each prescription varies one trait. They are a plain refill, the same refill hidden, a
        // Med D renewal, a hidden retail prescription, and one whose NonActionableInfo has its
        // second flag set.
        val refill = prescription(actionable(ActionableType.REFILL))
        val hiddenRefill = prescription(actionable(ActionableType.REFILL)).apply { isHidden = true }
        val medDRenewal = prescription(actionable(ActionableType.RENEWAL, isMedD = true))
        val retail = prescription(type = PrescriptionType.RETAIL, nonActionable = NonActionableInfo(false, false, null))
            .apply { isHidden = true }
        val autoRefill = prescription(nonActionable = NonActionableInfo(false, true, null))

        assertTrue(filters.refillsAvailableFilter(refill))
        // A Med D renewal still counts for the refills-available filter.
        assertTrue(filters.refillsAvailableFilter(medDRenewal))
        assertFalse(filters.refillsAvailableFilter(hiddenRefill))
        // Being hidden does not keep a retail prescription out of retailFilter, while
        // deliveryFilter rejects it.
        assertTrue(filters.retailFilter(retail))
        assertFalse(filters.deliveryFilter(retail))
        assertTrue(filters.showHiddenFilter(hiddenRefill))
        assertTrue(filters.autoRefillFilter(autoRefill))
        assertFalse(filters.autoRefillFilter(refill))
        // The helper's default personNumber is "01", which filterFor("01") accepts and
        // filterFor("02") rejects.
        assertTrue(filters.filterFor("01")(refill))
        assertFalse(filters.filterFor("02")(refill))
    }

    @Test
    fun savingFilterNeedsSavingsOfAtLeastFifty() {
        val filters = PrescriptionFilters()
        // The threshold is inclusive: 50 passes, 49.99 fails, and a prescription with no
        // opportunity fails.
        assertTrue(filters.savingAvailableFilter(prescription(opportunity = opportunity("50"))))
        assertFalse(filters.savingAvailableFilter(prescription(opportunity = opportunity("49.99"))))
        assertFalse(filters.savingAvailableFilter(prescription()))
    }

    companion object {
        /**
         * Builds ActionableInfo with prescription-benefits coverage and the last two fields null,
         * so only the type and isMedD vary.
         */
        fun actionable(type: ActionableType, isMedD: Boolean = false) =
            ActionableInfo(type, listOf(CoverageOptions.PRESCRIPTION_BENEFITS), isMedD, null, null)

        /**
         * The savings string is parsed with BigDecimal, so "49.99" keeps exact cents. Both
         * pricing-detail slots share one details object.
         */
        fun opportunity(savings: String): Opportunity {
            val details = OpportunityPricingDetails("90", "90", emptyList())
            return Opportunity(Opportunity.ProgramType.values().first(), null, null, false,
                OpportunityPricing(BigDecimal(savings), null, details, details))
        }

        /**
         * Every parameter has a default. A bare prescription() is mail-covered, with no
         * actionable, non-actionable or opportunity info, rx number "1234567" and person number
         * "01". The drug name is built from the rx number.
         */
        fun prescription(
            actionableInfo: ActionableInfo? = null,
            type: PrescriptionType = PrescriptionType.MAIL_COVERED,
            nonActionable: NonActionableInfo? = null,
            opportunity: Opportunity? = null,
            rxNumber: String = "1234567",
            personNumber: String = "01",
            autoRefillEligible: Boolean = false,
        ) = Prescription(
            prescriptionType = type, actionableInfo = actionableInfo, nonActionableInfo = nonActionable,
            rxNumber = rxNumber, displayableRxNumber = rxNumber, autoRefillEligible = autoRefillEligible,
            orderDate = null, lastFillDate = null, fillsRemaining = 1, pharmacyNumber = "1",
            pharmacyName = null, writtenDate = null, nextRefillDate = null, expirationDate = null,
            drug = PrescriptionDrug("Drug $rxNumber", "00000000000", "10 mg", null, "30", "30", false, null),
            draveRioStatus = DraveRioStatus.NOT_APPLICABLE,
            prescriber = Prescriber("1", "Ann", "Lee", "5550100"),
            memberDetails = BasicMemberDetails(PersonName("A", "B"), PersonName("A", "B"), personNumber),
            opportunity = opportunity, isAutoRefillDateChangeable = false,
            isDodRenewalConsentRequired = false, isDodRefillConsentRequired = false,
            isStateConsentRequiredToContinueRenewal = false, isStateConsentRequiredToContinueRefill = false,
            isStateConsentRequiredToStartRenewal = false, isStateConsentRequiredToStartRefill = false,
        )
    }
}
