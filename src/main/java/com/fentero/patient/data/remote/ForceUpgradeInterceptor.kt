/*
 * Watches responses for an upgrade-required error and broadcasts it. A non-successful response
 * whose ApiError reports isUpgradeRequired has its body parsed into ForceUpgrade. That object is
 * published as a ForceUpgradeEvent on the bus, and the response is then returned to the caller.
 */
package com.fentero.patient.data.remote

import app.core.error.ApiError
import app.state.CartStateStore
import app.state.Event
import com.fentero.patient.data.local.forceupgrade.ForceUpgrade
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ForceUpgradeInterceptor(
    private val mainEventBus: CartStateStore,
    private val moshi: Moshi
) : Interceptor {
    data class ForceUpgradeEvent(val forceUpgrade: ForceUpgrade) :
        Event

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Successful responses are never parsed for errors.
        if (!response.isSuccessful && ApiError.factory.fromResponse(response).isUpgradeRequired) {
            mainEventBus.publish(ForceUpgradeEvent(extractUpgradeUrl(response)))
        }
        return response
    }

    private fun extractUpgradeUrl(response: Response): ForceUpgrade {
        val jsonAdapter = moshi.adapter(ForceUpgrade::class.java)
        // This requires a non-null body; peek reads ahead without consuming the source, so
        // downstream code can still read the body.
        val jsonReader = JsonReader.of(response.body!!.source().peek())
        // A null parse result throws out of intercept, so the caller gets this error instead of
        // the response.
        return jsonAdapter.fromJson(jsonReader) ?: throw IOException("Unable to read ForceUpgrade")
    }
}
