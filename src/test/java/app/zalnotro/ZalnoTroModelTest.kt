/*
 * Checks ZalnoTroModel's three decisions: the prior-authorization price state for a coverage,
 * whether a new prescription is available, and whether the member is eligible. Each model gets a
 * Cache pre-filled with the mail-only value and member, a FakeProfileRepository holding the given
 * profile or null, and fixed drug and quote fixtures. Only the carrier id, the newRx profile flag
 * and the mail-only value vary between cases.
 */
package app.zalnotro

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.AutoRefillIndicator
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.local.profile.ProfileFeatureFlags
import com.fentero.core.data.local.profile.ProfileFeatureFlags.ZalnoTroDisplayType
import com.fentero.core.data.remote.cart.LineOfBusiness
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage.CoverageStatus
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.DrugPriceRequest
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/**
 * The pricing details' model: which coverages need the carrier's prior-authorization handling,
 * and when a new prescription may be requested from the quote.
 */
class ZalnoTroModelTest {

    private val member = Member(PersonName("A", "B"), PersonName("A", "B"), "01", LocalDate.of(1980, 1, 1), true, true)
    /**
     * Only the constructor's required fields are set; the enum fields take their first constant,
     * since no test depends on the drug.
     */
    private val drug = ZalnoTroDrug(
        ndc = "1", fullName = "Drug 10mg", strength = "10mg", dosageForm = "tab", isPackaged = false,
        metricSize = "30", frequencyOfUse = ZalnoTroDrug.FrequencyOfUse.values().first(), isMultiSource = false,
        genericName = null, genericNdc = null, drugType = DrugPriceRequest.DrugType.values().first(), drugSourceType = "s"
    )
    private val quote = DrugPriceQuote("npi", "1", null, null, LineOfBusiness.NOT_APPLICABLE, null)

    private fun model(profile: Profile?, isMailOnly: Boolean? = null) = ZalnoTroModel(
        Cache(ZalnoTroCacheData(isMailOnly = isMailOnly, member = member)),
        settingstest.FakeProfileRepository(profile),
        drug,
        quote,
    )

    /**
     * newRx sits in the eighth ProfileFeatureFlags position and ZalnoTro display is ENABLED in
     * every profile; the default carrier id is the one that gets prior-authorization handling in
     * these tests.
     */
    private fun profile(carrierId: String = "0196", newRx: Boolean = true): Profile {
        val flags = ProfileFeatureFlags(false, false, false, ZalnoTroDisplayType.ENABLED,
            false, false, false, newRx, false, false, false, false, false, false)
        return Profile("m", "g", "01", null, member, null, AutoRefillIndicator.ALLOWED, false, null,
            false, null, false, carrierId, null, false, false, Profile.MembershipType.INTEGRATED, listOf(member), flags, null, null,
            false, false, false, null, null, null, null)
    }

    /**
     * Only priorAuthorization varies; status is always COVERED_WITH_LIMITATIONS and the other four
     * flags are false.
     */
    private fun coverage(priorAuthorization: Boolean) =
        DrugPriceCoverage(CoverageStatus.COVERED_WITH_LIMITATIONS, priorAuthorization, false, false, false, false)

    @Test
    fun priceStateFlagsPriorAuthorizationOnlyForTheCarrier() {
        // getPriceState returns a function of the coverage, true here only for the default carrier
        // with prior authorization.
        assertTrue(model(profile()).getPriceState().invoke(coverage(priorAuthorization = true)))
        assertFalse(model(profile()).getPriceState().invoke(coverage(priorAuthorization = false)))
        // Carrier 0200 with prior authorization, and no profile at all, both give false.
        assertFalse(model(profile(carrierId = "0200")).getPriceState().invoke(coverage(priorAuthorization = true)))
        assertFalse(model(null).getPriceState().invoke(coverage(priorAuthorization = true)))
    }

    @Test
    fun newRxAvailableOnlyWhenTheProfileFlagIsOn() {
        // isAvailable follows the profile's newRx flag, and a missing profile counts as
        // unavailable.
        assertTrue(model(profile(newRx = true)).isAvailable())
        assertFalse(model(profile(newRx = false)).isAvailable())
        assertFalse(model(null).isAvailable())
    }

    @Test
    fun eligibleOnlyForMailOnlyMembers() {
        assertTrue(model(profile(), isMailOnly = true).isEligible())
        assertFalse(model(profile(), isMailOnly = false).isEligible())
        // A null mail-only value in the cache counts as not eligible, the same as false.
        assertFalse(model(profile(), isMailOnly = null).isEligible())
    }
}
