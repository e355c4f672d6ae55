package app.mfa

import app.core.mvp.StateHolder

/**
 * Base of the MFA challenge presenter (MfaPresenter), under the name MfaPresenter gives it: the
 * screen's actions on the factor being confirmed, and the view they drive.
 */
abstract class ReminderDetailsView : StateHolder<MfaChallengeView>() {
    abstract fun getInteractor(): CovidTestKitInteractor

    abstract fun onContinue()

    abstract fun onCancel()

    abstract fun onFactorSelected(factor: String)

    abstract fun checkEmail(email: String)

    abstract fun onRetry()

    abstract fun checkPhone(number: String, length: Int)

    abstract fun submitChallenge()

    abstract fun onSkip()

    abstract fun checkAuthenticated()

    override fun hideKeyboard() {}
}
