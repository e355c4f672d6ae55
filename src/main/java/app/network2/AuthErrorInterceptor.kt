/*
 * Watches each response passing through this OkHttp interceptor. When a failed response to a path
 * outside the fixed exempt list is read by ApiError as unauthorized, it publishes
 * AuthenticationErrorEvent on the injected CartStateStore. The response is then returned to the
 * caller, so the event is a side signal and does not replace normal error handling.
 * requiresAuthForCall uses the same exempt list, so Retrofit callers get the same answer for a
 * Call.
 */
package app.network2

import app.core.error.ApiError
import app.state.CartStateStore
import app.state.Event
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Call

class AuthErrorInterceptor(
    private val mainEventBus: CartStateStore
) : Interceptor {

    data object AuthenticationErrorEvent : Event

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var authenticationError = false
        val response = chain.proceed(request)
        val path = chain.request().url.encodedPath

        if (!response.isSuccessful) {
            // Only paths that require authentication can raise an authentication error
            authenticationError = if (requiresAuth(path)) {
                // Successful responses are never parsed, so ApiError is only built for failures on
                // protected paths.
                ApiError.fromResponse(response).isUnauthorized
            } else {
                false
            }
        }

        if (authenticationError) mainEventBus.publish(AuthenticationErrorEvent)
        return response
    }

    companion object {
        private val unauthenticatedPaths: List<String> = listOf(
            "/auth/login",
            "/auth/logout",
            "/auth/ssoLogin",
            "/auth/ohi",
            "/auth/profile",
            "/auth/verifyChallenge",
            "/auth/sendChallenge",
            "/auth/factor",
            "/auth/recoveraccount",
            "/auth/account",
            "/auth/newregistrationToken",
            "/auth/deviceCredentials",
            "/auth/migration/status",
            "/auth/validateEmail",
            "/auth/validationOptions",
            "/okta/authenticate",
            "/okta/token/refresh",
            "/okta/token"
        )

        /**
         * Lets code holding a Retrofit Call check its path against the same list without sending
         * it.
         */
        fun requiresAuthForCall(call: Call<*>) =
            requiresAuth(call.request().url.encodedPath)

        /**
         * Matching is exact apart from case: "/AUTH/LOGIN" is exempt, but "/api/auth/login" or
         * "/auth/login/" is not.
         */
        private fun requiresAuth(p: String) =
            unauthenticatedPaths.none { it.equals(p, ignoreCase = true) }
    }
}
