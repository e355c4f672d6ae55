/*
 * Presents the optional overdue balance dialog: onSet shows the interactor's price, and every
 * action ends with the view's onConfirm.
 */
package app.presentation

import app.analytics.EsiAnalyticsTracker

class OptionalOverdueBalancePresenter(
    val esiAnalyticsTracker: EsiAnalyticsTracker
) : ConfirmationPresenterBase() {

    override fun onSet() {
        getView()?.showOverdueBalance(getInteractor().getPrice())
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackOptionalOverdueBalanceScreen()
    }

    override fun onLoad() {
        esiAnalyticsTracker.trackOptionalOverdueBalanceContinue()
        // Sends the refill data and price with true, where the mandatory presenter passes false.
        getView()?.notifyAddMandatoryOverdueBalanceToOrder(getInteractor().getRefillData(), getInteractor().getPrice(), true)
        getView()?.onConfirm()
    }

    override fun onCancel() {
        esiAnalyticsTracker.trackOptionalOverdueBalancePay()
        getView()?.onPayOverdueBalance()
        getView()?.onConfirm()
    }
    override fun onSubmit() {
        // The only action here that records no analytics event.
        getView()?.onDismiss()
        getView()?.onConfirm()
    }

}
