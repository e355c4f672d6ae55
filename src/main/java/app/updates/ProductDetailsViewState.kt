package app.updates

import com.fentero.core.data.local.prescription.Prescription

/** What the home opportunities tile shows, as OpportunitiesListUpdater hands it on. */
sealed class ProductDetailsViewState {
    object Loading : ProductDetailsViewState()

    object Disabled : ProductDetailsViewState()

    data class LoadState(val list: List<Prescription>) : ProductDetailsViewState()
}
