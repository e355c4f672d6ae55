package app.registration

import app.analytics.CheckoutActions
import app.phone.PhoneNumberFormatter

class PhonePresenter(
    val esiAnalyticsTracker: CheckoutActions
) : InteractorPresenterBase() {
    override fun onLoad() {
        // The number is formatted for display here, while showError receives the raw interactor
        // value.
        view?.showMessage(PhoneNumberFormatter.formatNumber(interactor.phoneNumber))
    }

    override fun onHelp() {
        esiAnalyticsTracker.trackPhoneHelp()
    }

    override fun onNextClicked() {
        esiAnalyticsTracker.trackPhoneNext()
        view?.showError(interactor.phoneNumber)
    }

    override fun onBackClicked() {
        view?.dismissDialog()
    }

    /**
     * Same view call as onNextClicked; only the tracked event differs.
     */
    override fun onHelpClicked() {
        esiAnalyticsTracker.trackPhoneSkip()
        view?.showError(interactor.phoneNumber)
    }
}
