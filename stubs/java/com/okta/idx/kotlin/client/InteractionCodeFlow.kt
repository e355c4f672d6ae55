// Stand-in for the Okta IDX SDK's InteractionCodeFlow (com.okta.kotlin:okta-idx-kotlin, not served by
// the registry here). Okta's sign-in service can't be reached from this build: no flow is ever
// created (createInteractionCodeFlow answers with an error), and a flow's calls answer with errors.
package com.okta.idx.kotlin.client

import com.okta.authfoundation.client.OidcClient
import com.okta.authfoundation.client.OidcClientResult
import com.okta.authfoundation.credential.Token
import com.okta.idx.kotlin.dto.IdxRemediation
import com.okta.idx.kotlin.dto.IdxResponse

class InteractionCodeFlow private constructor(val client: OidcClient, val redirectUrl: String) {

    suspend fun resume(): OidcClientResult<IdxResponse> = client.unavailable()

    suspend fun proceed(remediation: IdxRemediation): OidcClientResult<IdxResponse> = client.unavailable()

    suspend fun exchangeInteractionCodeForTokens(remediation: IdxRemediation): OidcClientResult<Token> =
        client.unavailable()

    companion object {
        suspend fun OidcClient.createInteractionCodeFlow(redirectUrl: String): OidcClientResult<InteractionCodeFlow> =
            unavailable()
    }
}
