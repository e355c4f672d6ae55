// Stand-in for the Okta AuthFoundation SDK's OidcClient (com.okta.kotlin:auth-foundation, not served
// by the registry here). It talks to the sign-in stand-in of stubs/server at the issuer's host (the
// discovery URL's scheme, host and port): refresh is POST /okta/token/refresh; revoking ends nothing
// there. Where the host can't be reached (no `backend.url` set), a call answers with an error result.
package com.okta.authfoundation.client

import com.okta.authfoundation.credential.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class OidcClient private constructor(
    val configuration: OidcConfiguration,
    val discoveryUrl: HttpUrl,
) {
    private val http = OkHttpClient()

    suspend fun refreshToken(refreshToken: String): OidcClientResult<Token> = call {
        val (status, body) = post("okta/token/refresh", JSONObject().put("refreshToken", refreshToken))
        if (status != 200) throw IllegalStateException(body.optString("message"))
        Token(body.getString("access_token"), body.optString("refresh_token"))
    }

    suspend fun revokeToken(token: String): OidcClientResult<Unit> = OidcClientResult.Success(Unit)

    /** Runs [block] on the IO dispatcher; an exception becomes the error result. */
    internal suspend fun <T> call(block: () -> T): OidcClientResult<T> = withContext(Dispatchers.IO) {
        try {
            OidcClientResult.Success(block())
        } catch (e: Exception) {
            OidcClientResult.Error(e)
        }
    }

    /** POSTs [body] to [path] under the issuer's host: the status and the JSON answer (empty when none). */
    internal fun post(path: String, body: JSONObject): Pair<Int, JSONObject> {
        val url = discoveryUrl.newBuilder().encodedPath("/$path").query(null).build()
        val request = Request.Builder().url(url).post(body.toString().toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            return response.code to if (text.isBlank()) JSONObject() else JSONObject(text)
        }
    }

    companion object {
        fun createFromDiscoveryUrl(oidcConfiguration: OidcConfiguration, discoveryUrl: HttpUrl): OidcClient =
            OidcClient(oidcConfiguration, discoveryUrl)
    }
}
