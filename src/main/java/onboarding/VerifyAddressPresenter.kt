/*
 * Onboarding presenter that marks onboarding as seen when it is set, and turns primary, secondary
 * and cancel actions into analytics events plus view navigation. View calls use safe calls, so
 * navigation is skipped while no view is attached.
 */
package onboarding

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags

class VerifyAddressPresenter(
    private val interactor: OnboardingRepository,
    private val esiAnalyticsTracker: CheckoutActions,
    private val appFeatureFlags: FeatureFlags,
) : OnboardingPresenter() {

    override fun onSet() {
        interactor.markOnboardingSeen()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackKeyboardHidden()
    }

    override fun onPrimaryAction() {
        esiAnalyticsTracker.trackOnboardingLoginClick()
        view?.openHomeScreen()
    }

    override fun onSecondaryAction() {
        esiAnalyticsTracker.trackOnboardingRegistrationLink()
        view?.onOnboardingFinished()
    }

    override fun onCancel() {
        view?.openHomeScreen()
    }
}
