package login

import app.analytics.CheckoutActions
import app.core.mvp.StateHolder
import app.navigation4.Navigator2

/**
 * The account-locked dialog: closing it acknowledges the lockout, help closes it and opens
 * contact us.
 */
class AccountLockedPresenter(
    private val esiAnalyticsTracker: CheckoutActions,
    private val navigator: Navigator2
) : StateHolder<AccountLockedView>() {

    override fun hideKeyboard() {
        esiAnalyticsTracker.openAccountLocked()
    }

    fun retry() {
        view?.onLockoutAcknowledged()
    }

    fun openHelp() {
        view?.closeDialog()
        navigator.navigateToContactUs()
    }
}
