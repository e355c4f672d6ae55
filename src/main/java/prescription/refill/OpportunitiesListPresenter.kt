package prescription.refill

import app.core.mvp.StateHolder
import com.fentero.core.data.local.prescription.Prescription

/**
 * Presenter of the retail-to-mail opportunities list: pull-to-refresh and the two tile actions.
 */
abstract class OpportunitiesListPresenter : StateHolder<OpportunitiesListView>() {
    abstract fun refresh()
    abstract fun onHomeDeliveryClick(prescription: Prescription)
    abstract fun onOpportunityClick(prescription: Prescription)
}
