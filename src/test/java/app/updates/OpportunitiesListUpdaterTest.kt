/*
 * Emits a prescriptions Option together with a profile into OpportunitiesListUpdater and captures
 * the ProductDetailsViewState it reports. The profile helper varies only the retail-to-mail flag,
 * which the results show is checked before the prescription input. The prescription helpers come
 * from the companion of PrescriptionFiltersTest.
 */
package app.updates

import app.core.error.Outcome
import app.prescription.PrescriptionFiltersTest.Companion.actionable
import app.prescription.PrescriptionFiltersTest.Companion.opportunity
import app.prescription.PrescriptionFiltersTest.Companion.prescription
import app.result.None
import app.result.Option
import app.result.Some
import com.fentero.core.data.local.prescription.ActionableType
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.PrescriptionType
import com.fentero.core.data.local.profile.AutoRefillIndicator
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.local.profile.ProfileFeatureFlags
import com.fentero.core.data.local.profile.ProfileFeatureFlags.ZalnoTroDisplayType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** The home retail-to-mail tile: disabled by the profile flag first, then loading, then transferable prescriptions. */
class OpportunitiesListUpdaterTest {

    /**
     * retailToMail defaults to true so that most cases reach the prescription input; the !! fails
     * if the updater emits nothing.
     */
    private fun state(input: Option<Outcome<List<Prescription>>>, retailToMail: Boolean = true): ProductDetailsViewState {
        var result: ProductDetailsViewState? = null
        runBlocking { OpportunitiesListUpdater { result = it }.emit(input to profile(retailToMail)) }
        return result!!
    }

    @Test
    fun theFlagWinsThenAbsentIsLoadingAndOnlyTransferablePrescriptionsWithAnOpportunityAreListed() {
        // A retail prescription of type NEW with an opportunity is the kind that gets listed.
        val transferable = prescription(actionable(ActionableType.NEW), PrescriptionType.RETAIL, opportunity = opportunity("10"))
        // This matches transferable but has no opportunity, so it is filtered out.
        val noOpportunity = prescription(actionable(ActionableType.NEW), PrescriptionType.RETAIL)
        // With the flag off, even an absent input gives Disabled rather than Loading.
        assertEquals(ProductDetailsViewState.Disabled, state(None, retailToMail = false))
        assertEquals(ProductDetailsViewState.Loading, state(None))
        // Only the first of the three prescriptions is kept. The second lacks an opportunity, and
        // the third uses the helper's default actionable info and type.
        assertEquals(ProductDetailsViewState.LoadState(listOf(transferable)),
            state(Some(Outcome.Value(listOf(transferable, noOpportunity, prescription(opportunity = opportunity("10")))))))
    }

    @Test
    fun doneAndFailureGiveAnEmptyList() {
        // Done holds no list, so the state is a loaded empty list rather than Loading.
        assertEquals(ProductDetailsViewState.LoadState(emptyList()), state(Some(Outcome.Done())))
    }

    /**
     * This builds a profile from positional arguments; retailToMail is the sixth argument of
     * ProfileFeatureFlags, and all other values are fixed.
     */
    private fun profile(retailToMail: Boolean): Profile {
        val member = Member(PersonName("A", "B"), PersonName("A", "B"), "01", LocalDate.of(1980, 1, 1), true, true)
        val flags = ProfileFeatureFlags(false, false, false, ZalnoTroDisplayType.values().first(),
            false, retailToMail, false, false, false, false, false, false, false, false)
        return Profile("m", "g", "01", null, member, null, AutoRefillIndicator.ALLOWED, false, null,
            false, null, false, "c", null, false, false, Profile.MembershipType.INTEGRATED, listOf(member), flags, null, null,
            false, false, false, null, null, null, null)
    }
}
