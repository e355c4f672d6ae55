package app.registration

import app.analytics.AdditionalValidationOption
import app.analytics.CheckoutActions

class SponsorPresenter(
    val esiAnalyticsTracker: CheckoutActions
) : MemberIdPresenterBase() {
    override fun onLoad() {
        view?.showRetry()
    }

    override fun onHelp() {
        esiAnalyticsTracker.trackSponsorHelp()
    }

    override fun onNextClicked() {
        esiAnalyticsTracker.trackNext()
        setSponsorRole()
        view?.hideEmptyState()
    }

    override fun onBackClicked() {
        esiAnalyticsTracker.trackSponsorSkip()
        setSponsorRole()
        view?.showEmptyState()
    }

    /**
     * Next and back both record the sponsor role before switching the empty state. The role is set
     * whichever way the user leaves.
     */
    fun setSponsorRole() {
        interactor.setRole(AdditionalValidationOption.SPONSOR.code)
    }
}
