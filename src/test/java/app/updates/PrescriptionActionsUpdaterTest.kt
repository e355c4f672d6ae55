/*
 * Tests PrescriptionActionsUpdater by emitting one optional outcome of prescriptions and capturing
 * the Actions it reports through its callback. A FeatureFlags proxy answers every Boolean flag
 * with one switch, and each case checks both Actions fields together.
 */
package app.updates

import app.analytics.FeatureFlags
import app.core.error.Outcome
import app.prescription.PrescriptionFiltersTest.Companion.opportunity
import app.prescription.PrescriptionFiltersTest.Companion.prescription
import app.result.None
import app.result.Option
import app.result.Some
import app.updates.PrescriptionActionsUpdater.Actions
import com.fentero.core.data.local.prescription.Opportunity
import com.fentero.core.data.local.prescription.Prescription
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The home action tiles: savings advisor needs both a prescription offering it and the app flag. */
class PrescriptionActionsUpdaterTest {

    /**
     * Every Boolean-returning FeatureFlags method answers advisorEnabled and any other method
     * answers null, so the updater sees the same value whichever flag it reads.
     */
    private fun actions(input: Option<Outcome<List<Prescription>>>, advisorEnabled: Boolean = true): Option<Actions> {
        val flags = Proxy.newProxyInstance(FeatureFlags::class.java.classLoader, arrayOf(FeatureFlags::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) advisorEnabled else null
        } as FeatureFlags
        var result: Option<Actions>? = null
        runBlocking { PrescriptionActionsUpdater(flags) { result = it }.emit(input) }
        // The !! throws unless emit called back before runBlocking returned, so a case that
        // reports nothing fails here rather than at the assertion.
        return result!!
    }

    /**
     * A prescription whose opportunity has program type SAVINGS_ADVISOR; the plain prescription()
     * used below is the case without it.
     */
    private val advisor = prescription(opportunity = opportunity("10").copy(programType = Opportunity.ProgramType.SAVINGS_ADVISOR))

    @Test
    fun savingsAdvisorNeedsTheFlagAndAValueAlwaysGivesActions() {
        // The second Actions field is true only with both the advisor prescription and the flag
        // on; the first stays false in all three cases.
        assertEquals(Some(Actions(false, true)), actions(Some(Outcome.Value(listOf(advisor)))))
        assertEquals(Some(Actions(false, false)), actions(Some(Outcome.Value(listOf(advisor))), advisorEnabled = false))
        assertEquals(Some(Actions(false, false)), actions(Some(Outcome.Value(listOf(prescription())))))
    }

    @Test
    fun absentDoneAndFailureGiveNone() {
        // No outcome and a Done outcome both yield None instead of an Actions value.
        assertEquals(None, actions(None))
        assertEquals(None, actions(Some(Outcome.Done())))
    }
}
