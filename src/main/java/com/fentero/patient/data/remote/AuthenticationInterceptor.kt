/*
 * Sends a local broadcast with the unauthenticated action when a response fails and ApiError
 * judges it unauthorized, unless its path is one of the listed auth endpoints. The response is
 * always returned unchanged, so callers still see the error themselves.
 */
package com.fentero.patient.data.remote

import android.content.Context
import android.content.Intent
import app.core.error.ApiError

import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor(private val context: Context) : Interceptor {

    // Paths whose unauthorized responses don't trigger the unauthenticated broadcast.
    private val exceptionList = listOf(
        "/member/v1/auth/login",
        "/member/v2/auth/login",
        "/member/v1/auth/ssoLogin",
        "/member/v1/auth/logout",
        "/member/v2/auth/logout",
        "/member/v1/auth/newregistrationToken",
        "/member/v2/auth/newregistrationToken",
        "/member/v1/auth/ohi",
        "/member/v2/auth/ohi"
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        if (!originalResponse.isSuccessful) {
            val requestedPath = chain.request().url.encodedPath
            // The path must match a listed entry exactly, ignoring case; encodedPath holds no
            // query string, so query parameters never affect the match.
            if (exceptionList.none { requestedPath.equals(it, true) } &&
                ApiError.fromResponse(originalResponse).isUnauthorized) {
                val intent = Intent("com.fentero.patient.broadcast.UNAUTHENTICATED")
                context.sendLocalBroadcast(intent)
            }
        }
        return originalResponse
    }

}
