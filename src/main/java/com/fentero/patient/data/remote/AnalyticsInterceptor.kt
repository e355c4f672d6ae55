/*
 * Times each HTTP call and reports its outcome without changing the response. The clock runs from
 * before chain.proceed to after it returns. Every response's resolved endpoint and status code go
 * to CrashReporter when an instance exists. Non-successful responses are also reported to the
 * tracker with the page, method, URL, duration, code and parsed error message.
 */
package com.fentero.patient.data.remote

import app.analytics.ApiEndpointResolver
import app.analytics.CheckoutActions
import app.core.error.ApiError
import app.raltetra.CrashReporter
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class AnalyticsInterceptor(
    private val esiAnalyticsTracker: CheckoutActions
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // This is read before proceeding, so a failure is credited to the page that was current
        // when the request started.
        val currentAnalyticsScreen = esiAnalyticsTracker.currentPage()

        val request = chain.request()
        val t1 = System.nanoTime()

        val url = request.url.toString()
        val method = request.method

        val response = chain.proceed(request)
        val t2 = System.nanoTime()

        // toMillis truncates, for example 250,900,000 ns becomes 250 ms.
        val duration = TimeUnit.NANOSECONDS.toMillis(t2 - t1)

        return if (response.isSuccessful) {
            CrashReporter.instance?.logServiceCall(
                ApiEndpointResolver.resolve(method, url),
                response.code
            )
            response
        } else {
            // The error body is parsed only on the failure path.
            val errorMessage = ApiError.factory.fromResponse(response).errorMessage

            esiAnalyticsTracker.trackServiceFailure(
                currentAnalyticsScreen,
                method,
                url,
                duration,
                response.code,
                errorMessage
            )
            CrashReporter.instance?.logServiceCall(
                ApiEndpointResolver.resolve(method, url),
                response.code
            )

            response
        }
    }
}
