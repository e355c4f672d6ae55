package covidtest

import app.analytics.CheckoutActions
import app.core.mvp.StateHolder

/**
 * The "COVID test kits not covered" dialog: tracked when it shows, closed by either close control.
 */
class CovidTestKitsNotCoveredPresenter(
    private val esiAnalyticsTracker: CheckoutActions,
) : StateHolder<CovidTestKitsNotCoveredView>() {

    override fun hideKeyboard() {
        esiAnalyticsTracker.openCovidKitNotCovered()
    }

    fun onClose() {
        view?.onDialogDismissed()
    }
}
