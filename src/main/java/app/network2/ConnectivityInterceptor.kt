package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.ConnectException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to cut short requests if there is no network.
 */
class ConnectivityInterceptor(private val context: Context): Interceptor {
    /**
     * Check if there is any connectivity.
     * @param context App context for service.
     * @return 'true' if there is connectivity.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        // False when the service is missing, there is no active network, or it lacks internet
        // capability.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Reject call if there is no connectivity
        if (!isNetworkAvailable(context)) {
            // ConnectException is an IOException, so the call fails as a network error before any
            // connection is attempted.
            throw ConnectException()
        }

        val builder = chain.request().newBuilder()
        return chain.proceed(builder.build())
    }
}
