/*
 * Force-upgrade presenter that reports the screen to analytics. On action, it has the view
 * validate the upgrade URL and show errors when validation fails.
 */
package app.presentation

import app.analytics.CheckoutActions

class ForceUpgradePresenter(private val esiAnalyticsTracker: CheckoutActions, private val interactor: ForceUpgradeProvider) : CoverageActionState() {
    override fun hideKeyboard() {
        esiAnalyticsTracker.openForceUpgrade()
    }

    override fun onAction() {
        view?.run {
            // Nothing is shown when validation passes or when no view is attached.
            if (!isValid(interactor.getForceUpgrade().upgradeUrl)) {
                showErrors()
            }
        }
    }
}
