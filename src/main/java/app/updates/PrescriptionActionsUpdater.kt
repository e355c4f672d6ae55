/*
 * Derives two flags, consent required and savings advisor, from the loaded prescriptions and
 * passes them on as an optional Actions. An empty option, a Done or a Failure all send None, so
 * the receiver cannot tell those cases apart.
 */
package app.updates

import app.analytics.FeatureFlags
import app.core.error.Outcome
import app.refill.hasConsentRequired
import app.refill.hasSavingsAdvisor
import app.result.None
import app.result.Option
import app.result.Some
import com.fentero.core.data.local.prescription.Prescription
import kotlinx.coroutines.flow.FlowCollector

class PrescriptionActionsUpdater(
    private val appFeatureFlags: FeatureFlags,
    private val updatePrescriptionActions: (Option<Actions>) -> Unit,
) : FlowCollector<Option<Outcome<List<Prescription>>>> {
    override suspend fun emit(value: Option<Outcome<List<Prescription>>>) = update(value)

    private fun update(option: Option<Outcome<List<Prescription>>>) {
        val state = option.flatMap(::mapResult)
        updatePrescriptionActions(state)
    }

    /**
     * Kept outside a companion object because it reads appFeatureFlags; savingsAdvisor is true
     * only when the prescriptions qualify and the app flag is enabled too.
     */
    private fun mapResult(result: Outcome<List<Prescription>>): Option<Actions> {
        return when (result) {
            is Outcome.Value -> {
                Some(
                    Actions(
                        consentRequired = result.value.hasConsentRequired(),
                        savingsAdvisor = result.value.hasSavingsAdvisor() && appFeatureFlags.isSavingsAdvisorEnabled()
                    )
                )
            }

            is Outcome.Done, is Outcome.Failure -> None
        }
    }

    data class Actions(
        val consentRequired: Boolean,
        val savingsAdvisor: Boolean,
    )
}
