// Stand-in for the Okta AuthFoundation SDK's OidcClient (com.okta.kotlin:auth-foundation, not served
// by the registry here). Okta's sign-in service can't be reached from this build: every call answers
// with an error result, so no token is ever issued by this stand-in.
package com.okta.authfoundation.client

import com.okta.authfoundation.credential.Token
import okhttp3.HttpUrl

class OidcClient private constructor(
    val configuration: OidcConfiguration,
    val discoveryUrl: HttpUrl,
) {
    suspend fun refreshToken(refreshToken: String): OidcClientResult<Token> = unavailable()

    suspend fun revokeToken(token: String): OidcClientResult<Unit> = unavailable()

    internal fun <T> unavailable(): OidcClientResult<T> =
        OidcClientResult.Error(IllegalStateException("Okta sign-in is not available in this build"))

    companion object {
        fun createFromDiscoveryUrl(oidcConfiguration: OidcConfiguration, discoveryUrl: HttpUrl): OidcClient =
            OidcClient(oidcConfiguration, discoveryUrl)
    }
}
