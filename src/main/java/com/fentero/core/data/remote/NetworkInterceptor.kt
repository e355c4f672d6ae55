/*
 * Stops each outgoing request before it reaches the network when the device reports no connected
 * active network, by throwing ConnectException; otherwise it forwards the request unchanged down
 * the chain.
 */
package com.fentero.core.data.remote

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.net.ConnectException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that fails requests with [ConnectException] when the device is offline.
 *
 */
class NetworkInterceptor(private val context: Context) : Interceptor {

    /** @inheritDoc. */
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isOnline(context)) {
            throw ConnectException()
        }
        return chain.proceed(chain.request().newBuilder().build())
    }
}

/**
 * Treats a missing connectivity service and a null active network both as offline, so either case
 * makes intercept throw.
 */
private fun isOnline(context: Context): Boolean {
    val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}
