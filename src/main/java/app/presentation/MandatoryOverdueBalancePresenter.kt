/*
 * Presents the mandatory overdue balance dialog: onSet shows the interactor's price, and each
 * choice reports to the view and then calls onSkip.
 */
package app.presentation

import app.analytics.EsiAnalyticsTracker

class MandatoryOverdueBalancePresenter (
    val esiAnalyticsTracker: EsiAnalyticsTracker
) : OverdueBalancePresenter() {

    override fun onSet() {
        getView()?.showOptionalBalance(interactor.getPrice())
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackMandatoryOverdueBalanceScreen()
    }

    /**
     * Passes null instead of the price, unlike onDecline, which passes getPrice(); both pass
     * false.
     */
    override fun onRenewalConsent() {
        esiAnalyticsTracker.trackMandatoryOverdueBalanceRenewalConsent()
        getView()?.notifyAddOptionalOverdueBalanceToOrder(interactor.getRefillData(), null, false)
        getView()?.onSkip()
    }

    override fun onDecline() {
        esiAnalyticsTracker.trackMandatoryOverdueBalanceDecline()
        getView()?.notifyAddOptionalOverdueBalanceToOrder(interactor.getRefillData(), interactor.getPrice(), false)
        getView()?.onSkip()
    }

    /**
     * No analytics event is recorded for this choice.
     */
    override fun onFullConsent() {
        getView()?.notifyOptionalBalanceSkipped()
        getView()?.onSkip()
    }
}
