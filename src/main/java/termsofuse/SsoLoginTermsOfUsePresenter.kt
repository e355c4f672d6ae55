package termsofuse

import app.analytics.CheckoutActions
import app.core.mvp.StateHolder

/**
 * Presenter of the SSO terms-of-use screen: login stays possible only while the terms are
 * accepted, and logging in routes the SSO deep link, as DeepLinkHandler does for a link whose terms
 * were already accepted.
 */
class SsoLoginTermsOfUsePresenter(
    private val esiAnalyticsTracker: CheckoutActions
) : StateHolder<SsoLoginTermsOfUseView>() {

    private lateinit var params: SsoLoginTermsOfUseParams

    fun initialize(params: SsoLoginTermsOfUseParams) {
        this.params = params
    }

    fun onTermsOfUseLinkClicked() {
        esiAnalyticsTracker.trackTermsOfUseLinkClick()
    }

    fun onTermsCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            view?.enableLoginButton()
        } else {
            view?.disableLoginButton()
        }
    }

    fun onLoginClicked() {
        view?.hideDialog()
        view?.navigateTo(params.deepLink.destination)
    }

    /** A view was attached: the screen is shown. */
    override fun onSet() {
        if (view != null) esiAnalyticsTracker.openSsoLoginTermsOfUse()
    }

    override fun hideKeyboard() {}
}
