package login

import app.analytics.CheckoutActions
import app.core.mvp.StateHolder
import com.fentero.patient.ui.login.LoginView

/**
 * The mobile-access-denied dialog: closing it hands back to the screen underneath (which hears
 * the outcome as a [LoginView.LoginViewListener]) and dismisses the dialog.
 */
class MobileAccessDeniedPresenter(
    private val esiAnalyticsTracker: CheckoutActions
) : StateHolder<LoginView>() {

    override fun hideKeyboard() {
        esiAnalyticsTracker.openMobileAccessDenied()
    }

    fun retry() {
        view?.navigateToHome()
        view?.showError()
    }
}
