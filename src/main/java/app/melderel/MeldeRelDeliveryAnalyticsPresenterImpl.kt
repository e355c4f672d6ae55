package app.melderel

import app.analytics.CheckoutActions

/**
 * Presenter of the new-prescription not-covered screen (MeldeRelNotCoveredFragment, a
 * MeldeRelDeliveryView): shows the chosen medication for the chosen member and tracks the screen's
 * links. A view that is not a MeldeRelDeliveryView makes the casts throw.
 */
class MeldeRelDeliveryAnalyticsPresenterImpl(
    private val analyticsTracker: CheckoutActions
) : MeldeRelDeliveryPresenter() {

    override fun hideKeyboard() {
        analyticsTracker.openRequestRxNotCovered()
    }

    /**
     * Nothing is shown when no drug is selected.
     */
    override fun onSet() {
        interactor.getDrug()?.let {
            (view as MeldeRelDeliveryView?)?.showMedication(it, interactor.getMember())
        }
    }

    /**
     * The check-coverage link: tracked, then confirmed with the member.
     */
    override fun onViewReady() {
        analyticsTracker.trackNotCoveredCheckCoverage()
        (view as MeldeRelDeliveryView?)?.showConfirmationDialog()
    }

    /**
     * The coverage guide link: the guide is confirmed with the member; nothing is tracked.
     */
    override fun onSearchTextChanged() {
        (view as MeldeRelDeliveryView?)?.showConfirmationDialog()
    }

    /**
     * A new search leaves this screen for the previous one.
     */
    override fun onNextClicked() {
        analyticsTracker.trackNotCoveredNewSearchClick()
        (view as MeldeRelDeliveryView?)?.showPreviousScreen()
    }
}
