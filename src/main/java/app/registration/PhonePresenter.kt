/*
 * Presents a call-us dialog built on the interactor's title, which loading shows formatted by
 * PhoneNumberFormatter. Next and the help button each log their own analytics event and pass the
 * unformatted title to showError. onHelp only logs, and back only dismisses the dialog.
 */
package app.registration

import app.analytics.CheckoutActions
import app.phone.PhoneNumberFormatter

class PhonePresenter(
    val esiAnalyticsTracker: CheckoutActions
) : InteractorPresenterBase() {
    override fun onLoad() {
        view?.showMessage(PhoneNumberFormatter.formatNumber(interactor.title))
    }

    override fun onHelp() {
        esiAnalyticsTracker.openRegistrationCallUs()
    }

    override fun onNextClicked() {
        esiAnalyticsTracker.trackRegistrationCallUsButtonClick()
        view?.showError(interactor.title)
    }

    override fun onBackClicked() {
        view?.dismissDialog()
    }

    override fun onHelpClicked() {
        esiAnalyticsTracker.trackCallUsRegistrationClick()
        view?.showError(interactor.title)
    }
}
