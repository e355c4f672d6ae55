/*
 * Builds the product-details view state for prescriptions with a transfer opportunity, gated by
 * the profile's shouldDisplayRetailToMail flag. Each emission pairs the optional prescription
 * outcome with the profile, so a change to the flag alone re-evaluates the state.
 */
package app.updates

import app.refill.filterTransferableWithOpportunity
import app.result.Option
import app.result.getOrDefault
import app.core.error.Outcome
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.profile.Profile
import kotlinx.coroutines.flow.FlowCollector

class OpportunitiesListUpdater(private val updateOpportunitiesList: (ProductDetailsViewState) -> Unit) :
    FlowCollector<Pair<Option<Outcome<List<Prescription>>>, Profile>> {
    override suspend fun emit(value: Pair<Option<Outcome<List<Prescription>>>, Profile>) =
        update(value)

    private fun update(result: Pair<Option<Outcome<List<Prescription>>>, Profile>) {
        val option = result.first
        val featureFlags = result.second.featureFlags
        // The flag check wins over the data: with the flag off the state is Disabled even when
        // prescriptions have loaded.
        if (!featureFlags.shouldDisplayRetailToMail) {
            updateOpportunitiesList(ProductDetailsViewState.Disabled)
            return
        }
        // An empty option means nothing has arrived yet and shows Loading.
        updateOpportunitiesList(
            option.map(::mapResult).getOrDefault(ProductDetailsViewState.Loading)
        )
    }

    companion object {
        private fun mapResult(result: Outcome<List<Prescription>>): ProductDetailsViewState {
            return when (result) {
                is Outcome.Value -> {
                    ProductDetailsViewState.LoadState(result.value.filterTransferableWithOpportunity())
                }

                is Outcome.Done, is Outcome.Failure -> {
                    // Done and Failure show an empty list rather than Loading or an error.
                    ProductDetailsViewState.LoadState(list = listOf())
                }
            }
        }
    }
}
