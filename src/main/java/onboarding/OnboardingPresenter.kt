package onboarding

import app.core.mvp.StateHolder

/**
 * Presenter of the onboarding screen (VerifyAddressPresenter): the sign-in button is the primary
 * action, the registration button the secondary one, and closing the success dialog cancels.
 */
abstract class OnboardingPresenter : StateHolder<OnboardingView>() {
    abstract fun onPrimaryAction()

    abstract fun onSecondaryAction()

    abstract fun onCancel()
}
