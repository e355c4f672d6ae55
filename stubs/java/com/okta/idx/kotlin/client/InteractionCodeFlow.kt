// Stand-in for the Okta IDX SDK's InteractionCodeFlow (com.okta.kotlin:okta-idx-kotlin, not served by
// the registry here). It plays the flow's steps against the sign-in stand-in of stubs/server at the
// issuer's host: identify (the username), the password form (POST /okta/authenticate), the
// authenticator selection when two-step verification is asked (POST /member/v2/auth/sendChallenge),
// the code form (POST /member/v2/auth/verifyChallenge) and the token exchange (POST /okta/token).
// Where the issuer can't be reached (no `backend.url` set), each call answers with an error result.
package com.okta.idx.kotlin.client

import com.okta.authfoundation.client.OidcClient
import com.okta.authfoundation.client.OidcClientResult
import com.okta.authfoundation.credential.Token
import com.okta.idx.kotlin.dto.IdxAuthenticator
import com.okta.idx.kotlin.dto.IdxMessage
import com.okta.idx.kotlin.dto.IdxProfileCapability
import com.okta.idx.kotlin.dto.IdxRemediation
import com.okta.idx.kotlin.dto.IdxRemediation.Form
import com.okta.idx.kotlin.dto.IdxRemediationCollection
import com.okta.idx.kotlin.dto.IdxResponse
import com.okta.idx.kotlin.dto.IdxUser
import org.json.JSONArray
import org.json.JSONObject

class InteractionCodeFlow private constructor(val client: OidcClient, val redirectUrl: String) {

    private var username: String? = null
    private var stateToken: String? = null
    private var challengeId: String? = null
    private var factors: JSONArray? = null
    private var current: IdxResponse = step(IdxRemediation.Type.IDENTIFY, listOf(field("identifier")))

    /**
     * Hands back the step held in memory, whereas the IDX SDK's resume asks the server for the
     * current state.
     */
    suspend fun resume(): OidcClientResult<IdxResponse> = OidcClientResult.Success(current)

    /**
     * Only the identify, challenge and authenticator selection remediations are handled here, and
     * identify just stores the username without any request. Any other type becomes an error
     * result, whereas the IDX SDK submits any remediation's form to the server.
     */
    suspend fun proceed(remediation: IdxRemediation): OidcClientResult<IdxResponse> = client.call {
        when (remediation.type) {
            IdxRemediation.Type.IDENTIFY -> {
                username = remediation["identifier"]?.value as String?
                current = passwordForm()
            }
            IdxRemediation.Type.CHALLENGE_AUTHENTICATOR -> {
                val passcode = remediation["credentials.passcode"]?.value as String?
                if (stateToken == null) signIn(passcode) else verify(remediation.authenticators, passcode)
            }
            IdxRemediation.Type.SELECT_AUTHENTICATOR_AUTHENTICATE -> {
                val selected = remediation["authenticator"]?.selectedOption?.authenticator
                    ?: throw IllegalStateException("No authenticator selected")
                val type = if (selected.type == IdxAuthenticator.Kind.PHONE) "sms" else "email"
                val reply = client.post("member/v2/auth/sendChallenge", JSONObject().put("type", type))
                challengeId = reply.second.optString("challengeId")
                current = codeForm(selected, emptyList())
            }
            else -> throw IllegalStateException("Unsupported remediation ${remediation.type}")
        }
        current
    }

    /**
     * The remediation argument is ignored and the stored state token is posted instead, whereas
     * the IDX SDK exchanges the interaction code from that remediation at the token endpoint.
     */
    suspend fun exchangeInteractionCodeForTokens(remediation: IdxRemediation): OidcClientResult<Token> = client.call {
        val (status, body) = client.post("okta/token", JSONObject().put("stateToken", stateToken))
        if (status != 200) throw IllegalStateException(body.optString("message"))
        Token(body.getString("access_token"), body.optString("refresh_token"))
    }

    private fun signIn(password: String?) {
        val (status, body) = client.post("okta/authenticate", JSONObject().put("username", username).put("password", password))
        if (status != 200) {
            current = passwordForm(IdxMessage(IdxMessage.Severity.ERROR, "errors." + body.optString("errorCode"), body.optString("message")))
            return
        }
        stateToken = body.getString("stateToken")
        factors = body.optJSONArray("mfaFactors")
        current = if (body.optString("status") == "SUCCESS") issued() else selection(emptyList())
    }

    private fun verify(authenticators: List<IdxAuthenticator>, passcode: String?) {
        val (status, body) = client.post("member/v2/auth/verifyChallenge",
            JSONObject().put("challengeId", challengeId).put("passcode", passcode))
        current = if (status in 200..299) issued() else codeForm(authenticators.first(),
            listOf(IdxMessage(IdxMessage.Severity.ERROR, "api.authn.error." + body.optString("errorCode"), body.optString("message"))))
    }

    private fun passwordForm(vararg messages: IdxMessage) = IdxResponse(false, messages.toList(), IdxRemediationCollection(listOf(
        IdxRemediation(IdxRemediation.Type.CHALLENGE_AUTHENTICATOR, Form(listOf(credentials(emptyList()))),
            listOf(IdxAuthenticator("password", IdxAuthenticator.Kind.PASSWORD))))), null)

    /** The member's factors as the sign-in stand-in lists them: "email" and "sms", each with its masked value. */
    private fun authenticators(): List<IdxAuthenticator> = (0 until (factors?.length() ?: 0)).map { i ->
        val factor = factors!!.getJSONObject(i)
        if (factor.optString("type") == "sms") {
            IdxAuthenticator("sms", IdxAuthenticator.Kind.PHONE, listOf(IdxProfileCapability(mapOf("phoneNumber" to factor.optString("value")))))
        } else {
            IdxAuthenticator("email", IdxAuthenticator.Kind.EMAIL, listOf(IdxProfileCapability(mapOf("email" to factor.optString("value")))))
        }
    }

    private fun selectionForm() = IdxRemediation(IdxRemediation.Type.SELECT_AUTHENTICATOR_AUTHENTICATE, Form(listOf(
        Form.Field("authenticator", null, null, null, authenticators().map { a ->
            val label = if (a.type == IdxAuthenticator.Kind.PHONE) "Phone" else "Email"
            val methods = if (a.type == IdxAuthenticator.Kind.PHONE) {
                Form(listOf(Form.Field("methodType", null, null, null, listOf(option("SMS"), option("Voice")), null, emptyList())))
            } else null
            Form.Field(null, label, null, methods, null, a, emptyList())
        }, null, emptyList()))), emptyList())

    private fun selection(messages: List<IdxMessage>) = IdxResponse(false, messages, IdxRemediationCollection(listOf(selectionForm())),
        IdxUser(username, IdxUser.Profile(username, null)))

    private fun codeForm(authenticator: IdxAuthenticator, messages: List<IdxMessage>) = IdxResponse(false, emptyList(),
        IdxRemediationCollection(listOf(
            IdxRemediation(IdxRemediation.Type.CHALLENGE_AUTHENTICATOR, Form(listOf(credentials(messages))), listOf(authenticator)),
            selectionForm())),
        IdxUser(username, IdxUser.Profile(username, null)))

    private fun issued() = IdxResponse(true, emptyList(), IdxRemediationCollection(listOf(
        IdxRemediation(IdxRemediation.Type.ISSUE, Form(emptyList()), emptyList()))), IdxUser(username, IdxUser.Profile(username, null)))

    companion object {
        // Creates the flow without any request, so it always succeeds here, whereas the IDX SDK
        // starts an interaction with the server at this point and can fail.
        suspend fun OidcClient.createInteractionCodeFlow(redirectUrl: String): OidcClientResult<InteractionCodeFlow> =
            OidcClientResult.Success(InteractionCodeFlow(this, redirectUrl))

        private fun step(type: IdxRemediation.Type, fields: List<Form.Field>) =
            IdxResponse(false, emptyList(), IdxRemediationCollection(listOf(IdxRemediation(type, Form(fields), emptyList()))), null)

        private fun field(name: String, messages: List<IdxMessage> = emptyList()) =
            Form.Field(name, null, null, null, null, null, messages)

        private fun credentials(messages: List<IdxMessage>) =
            Form.Field("credentials", null, null, Form(listOf(field("passcode", messages))), null, null, emptyList())

        private fun option(label: String) = Form.Field(null, label, null, null, null, null, emptyList())
    }
}
