package termsofuse

import com.fentero.patient.data.local.deeplink.DeepLink

/**
 * What the SSO terms-of-use screen is opened with: the SSO deep link whose terms are still to be
 * accepted (DeepLinkHandler.checkTermsAndRoute sends it here).
 */
data class SsoLoginTermsOfUseParams(val deepLink: DeepLink)
