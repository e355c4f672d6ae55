/*
 * Upgrade prompt presenter: start asks the view to retry, and stop records the prompt action
 * before handing the URL from UrlProvider to the view.
 */
package app.presentation

import app.analytics.EsiAnalyticsTracker

class ForceUpgradePresenterImpl(private val interactor : UrlProvider, private val esiAnalyticsTracker: EsiAnalyticsTracker) : CoverageDetailsState() {
    override fun onStart() {
        view?.run {
            onRetry()
        }
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackUpgradePromptScreen()
    }

    override fun onStop() {
        // This event is tracked even when no view is attached, because it comes before the null
        // check.
        esiAnalyticsTracker.trackUpgradePromptAction()
        view?.run {
            showPhone(interactor.getUrl())
        }
    }
}
