/*
 * Holds the session credentials and adds them, plus fixed client headers, to every outgoing
 * request. Callers set the token and device id through the setters and may add cookies. intercept
 * copies the current values into a rebuilt request, so any change applies from the next request
 * on. A non-empty token is sent as a Bearer Authorization header and is also stored as a cookie.
 * reset clears the device id and all cookies but leaves the token field as it is.
 */
package app.network2

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SessionInterceptor() : Interceptor {
    companion object {
        /**
         * Application version.
         */
        const val APP_VERSION: String = "13.6.0"

        /**
         * Platform target.
         */
        const val OS: String = "Android"

        /**
         * Cookie for AccessToken
         */
        const val TOKEN: String = "accessToken"

    }

    /**
     * Current session accessToken holder
     */
    private var accessToken: String? = null
    /**
     * Device id sent with each request
     */
    private var deviceId : String? = null

    /**
     * A ConcurrentHashMap lets intercept iterate while other calls add entries; adding an existing
     * key replaces its value.
     */
    private val cookies: MutableMap<String, String> = ConcurrentHashMap<String,String>()

    fun addCookie( key: String, value : String) {
        cookies.put(key, value)
     }

    fun reset() {
        deviceId = null
        cookies.clear()
    }

     fun getAccessToken() = this.accessToken

    /**
     * True if a cookie name starts with accessToken, ignoring case, or the field is non-empty; a
     * lone "AccessToken2" cookie counts.
     */
    fun hasAccessToken(): Boolean = ( cookies.keys.find { it.startsWith(TOKEN, true) } != null || !accessToken.isNullOrEmpty() )

    /**
     * Set the accessToken.
     *
     * @param accessToken
     */
    fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }

    /**
     * Set the deviceId.
     *
     * @param deviceId
     */
    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder: Request.Builder = original.newBuilder()
        accessToken?.takeIf { it.isNotEmpty() }?.run {
            builder.addHeader("Authorization", "Bearer $accessToken")
            // Each request that carries a token stores it again as the accessToken cookie, so the
            // loop below sends it as a Cookie header too.
            addCookie(TOKEN, accessToken.toString())
        }
        deviceId?.takeIf { it.isNotEmpty() }?.run {
            builder.addHeader("DeviceId", deviceId.toString())
        }
        //Add all cookies
        cookies.forEach { it->
            builder.addHeader("Cookie", "${it.key}=${it.value}")
        }

        // Each cookie above went out as its own Cookie header; these client headers are added
        // whatever the session state.
        builder.addHeader("platform", OS)
        builder.addHeader("appVersion", APP_VERSION)
        // Read on each request, so a change to the device locale applies from the next call.
        val locale = Locale.getDefault().toLanguageTag()
        builder.addHeader("Accept-Language", locale)
        builder.method(original.method, original.body)
        val request: Request = builder.build()
        return chain.proceed(request)
    }

}
