package app.melderel

import app.analytics.CheckoutActions

class MeldeRelSummaryPresenter(
    private val analyticsTracker: CheckoutActions
) : MeldeRelFlowPresenter() {

    override fun hideKeyboard() {
        analyticsTracker.trackMeldeRelSummaryShown()
    }

    override fun onSet() {
        // Nothing is shown when no drug is selected. The member passed to the view may still be
        // null.
        interactor.getDrug()?.let {
            (getView() as MeldeRelSummaryView?)?.showDrug(it, interactor.getMember())
        }
    }

    override fun onFlowStarted() {
        analyticsTracker.trackMeldeRelFlowStarted()
        (getView() as MeldeRelSummaryView?)?.startFlow()
    }

    override fun onFlowCompleted() {
        analyticsTracker.trackMeldeRelFlowCompleted()
        (getView() as MeldeRelSummaryView?)?.completeFlow()
    }

    /**
     * Skipping shows the cached stop code and, unlike start and completion, tracks no analytics
     * event.
     */
    override fun onFlowSkipped() {
        (getView() as MeldeRelSummaryView?)
                ?.showStopCode(interactor.getStopCodeType())
    }
}
