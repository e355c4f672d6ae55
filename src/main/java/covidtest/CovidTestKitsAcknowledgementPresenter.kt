package covidtest

import app.analytics.CheckoutActions
import app.core.mvp.StateHolder

/**
 * The COVID test kits attestation dialog: confirm goes on to the kits, cancel closes it.
 */
class CovidTestKitsAcknowledgementPresenter(
    private val esiAnalyticsTracker: CheckoutActions,
) : StateHolder<CovidTestKitsAcknowledgementView>() {

    override fun hideKeyboard() {}

    fun load() {
        esiAnalyticsTracker.openTestKitAttestation()
    }

    fun onConfirm() {
        esiAnalyticsTracker.trackCovidKitAttestationConfirm()
        view?.onAcknowledged()
    }

    fun onCancel() {
        view?.onDialogDismissed()
    }
}
