package app.presentation

import app.analytics.EsiAnalyticsTracker

class ForceUpgradePresenter(private val esiAnalyticsTracker: EsiAnalyticsTracker, private val interactor: ForceUpgradeProvider) : CoverageActionState() {
    override fun hideKeyboard() {
        esiAnalyticsTracker.trackForceUpgradeScreen()
    }

    /**
     * Shows errors only when the upgrade URL fails the view's isValid check. Does nothing without
     * a view.
     */
    override fun onAction() {
        getView()?.run {
            if (!isValid(interactor.getForceUpgrade().upgradeUrl)) {
                showErrors()
            }
        }
    }
}
