package termsofuse

import com.fentero.patient.data.local.deeplink.DeepLink

/**
 * The SSO terms-of-use screen (SsoLoginTermsOfUseFragment) as its presenter drives it.
 */
interface SsoLoginTermsOfUseView {
    fun enableLoginButton()

    fun disableLoginButton()

    fun navigateTo(destination: DeepLink.Destination)

    fun hideDialog()
}
