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
        esiAnalyticsTracker.openAdditionalInformation()
    }

    override fun onNextClicked() {
        esiAnalyticsTracker.trackFamilyMemberClick()
        setSponsorRole()
        view?.hideEmptyState()
    }

    override fun onBackClicked() {
        esiAnalyticsTracker.trackSponsorClick()
        setSponsorRole()
        view?.showEmptyState()
    }

    /**
     * Next and back both record the sponsor role before switching the empty state. The role is set
     * whichever way the user leaves.
     */
    fun setSponsorRole() {
        interactor.setRegistrationValue(AdditionalValidationOption.SPONSOR.code)
    }
}
