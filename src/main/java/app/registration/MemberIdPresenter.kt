/*
 * Drives the member ID screen. Each entry is stored through the interactor and the spinner follows
 * interactor.hasSelection(). Help shows the interactor's phone number after PhoneNumberFormatter
 * formats it. Next records analytics, then calls clearSelection on the interactor.
 */
package app.registration

import app.analytics.CheckoutActions
import app.phone.PhoneNumberFormatter

/**
 * Handles entry of the member ID during registration.
 */
class MemberIdPresenter constructor(
    private val esiAnalyticsTracker: CheckoutActions
) : AbstractOptionPresenter() {

    override fun onSet() {
        // Shows the stored ID as the subtitle before the spinner state is checked.
        enableEditing()?.showSubtitle(interactor.getLabel())
        updateMemberIdState()
    }

    override fun onBackClicked() {
        esiAnalyticsTracker.trackInfoClicked()
    }

    override fun onHelpClicked() {
        showMemberId()
    }

    override fun onSkip() {
        esiAnalyticsTracker.trackRegistrationCallUsClick()
    }

    override fun onOptionSelected(memberId: String?) {
        interactor.setSelected(memberId)
        updateMemberIdState()
    }

    override fun onNextClicked() {
        esiAnalyticsTracker.trackMemberIdNextClick()
        interactor.clearSelection()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.openRegistrationMemberId()
    }

    private fun showMemberId() {
        enableEditing()?.showTitle(PhoneNumberFormatter.formatNumber(interactor.getSelected()))
    }

    /**
     * Called from onSet and after each entry, so the spinner always matches the latest stored
     * value.
     */
    private fun updateMemberIdState() {
        if (interactor.hasSelection()) {
            enableEditing()?.showSpinner()
        } else {
            enableEditing()?.hideSpinner()
        }
    }
}
