package prescription.refill

import app.analytics.CheckoutActions
import app.core.mvp.StateHolder

/**
 * Presenter of the retail-to-mail education screen: requesting a prescription explains home
 * delivery in the education dialog; checking coverage opens the catalog.
 */
class RetailToMailEducatePresenter(
    private val esiAnalyticsTracker: CheckoutActions
) : StateHolder<RetailToMailEducateView>() {

    fun onRequestRxClick() {
        esiAnalyticsTracker.openRetailToMailEducateDialog()
        getView()?.showEducateDialog()
    }

    fun onCheckCoverageClick() {
        getView()?.openCatalog()
    }

    override fun hideKeyboard() {}
}
