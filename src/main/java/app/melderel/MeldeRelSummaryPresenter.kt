/*
 * Presents the not-available-for-delivery step. It shows the selected drug with the member and
 * reports flow start and completion to analytics before moving the view on. When the flow is
 * skipped, it shows the stop code instead.
 */
package app.melderel

import app.analytics.CheckoutActions

class MeldeRelSummaryPresenter(
    private val analyticsTracker: CheckoutActions
) : MeldeRelFlowPresenter() {

    override fun hideKeyboard() {
        analyticsTracker.openRequestRxNotAvailable()
    }

    override fun onSet() {
        // Nothing is shown when no drug is selected. The member is only read when a drug exists.
        interactor.getDrug()?.let {
            (getView() as NotAvailableForDeliveryView?)?.showMedication(it, interactor.getMember())
        }
    }

    override fun onFlowStarted() {
        analyticsTracker.trackMeldeRelFlowStarted()
        (getView() as NotAvailableForDeliveryView?)?.startFlow()
    }

    override fun onFlowCompleted() {
        analyticsTracker.trackMeldeRelFlowCompleted()
        (getView() as NotAvailableForDeliveryView?)?.navigateToNextStep()
    }

    override fun onFlowSkipped() {
        (getView() as NotAvailableForDeliveryView?)
                ?.showStopCode(interactor.getStopCodeType())
    }
}
