/*
 * Presents a sponsor-or-family-member choice. Each button logs its analytics event, stores the
 * matching AdditionalValidationOption code through the interactor, then toggles the view's empty
 * state: hidden for family member, shown for sponsor.
 */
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
        // With RegistrationCacheSetter as the interactor, this code lands in firstNameInRecord.
        interactor.setRegistrationValue(AdditionalValidationOption.FAMILY_MEMBER.code)
        view?.hideEmptyState()
    }

    override fun onBackClicked() {
        esiAnalyticsTracker.trackSponsorClick()
        setSponsorRole()
        view?.showEmptyState()
    }

    /**
     * Back (the sponsor card) records the sponsor role before switching the empty state.
     */
    fun setSponsorRole() {
        interactor.setRegistrationValue(AdditionalValidationOption.SPONSOR.code)
    }
}
