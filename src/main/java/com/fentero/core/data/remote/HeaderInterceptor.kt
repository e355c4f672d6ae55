package com.fentero.core.data.remote

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor which updates requests header with
 * cookie, platform, app version and language headers.
 *
 */
class HeaderInterceptor : Interceptor {

    /**
     * Keys are cookie names with one value each, so adding an existing name replaces its value.
     */
    private val cookies: MutableMap<String, String> = mutableMapOf()

    fun addCookie(key: String, value: String) {
        synchronized(cookies) { cookies[key] = value }
    }

    fun removeCookie(key: String) {
        synchronized(cookies) { cookies.remove(key) }
    }

    fun clearCookies() {
        synchronized(cookies) { cookies.clear() }
    }

    fun hasAccessToken():Boolean {
       // The name match ignores case, so a cookie stored as "AccessToken" also counts.
       return synchronized(cookies) { cookies.keys.any { it.equals(ACCESS_TOKEN,true) } }
    }

    /**
     * Intercept method of OkHttp which adds the stored cookies, the platform and app version headers
     * and the default locale as "Accept-Language" header, formatted as a BCP 47 language tag.
     *
     * @param chain - Intercept Chain
     * @return modified request with proper header for localization
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // Each stored cookie is sent as its own Cookie header, such as two entries giving two
        // "Cookie: key=value" lines. addHeader keeps any headers the request already had.
        synchronized(cookies) {
            cookies.forEach { (key, value) ->
                requestBuilder.addHeader(COOKIE_HEADER_NAME, "$key=$value")
            }
        }
        requestBuilder.addHeader(PLATFORM_HEADER_NAME, PLATFORM)
        requestBuilder.addHeader(VERSION_HEADER_NAME, VERSION)
        // The locale is read on every request, so a locale change applies to the next call, such
        // as "en-US".
        requestBuilder.addHeader(ACCEPT_LANGUAGE, Locale.getDefault().toLanguageTag())
        // Keeps the original method and body on the rebuilt request.
        requestBuilder.method(chain.request().method, chain.request().body)
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val COOKIE_HEADER_NAME: String = "Cookie"
        private const val ACCESS_TOKEN: String = "accessToken"
        private const val PLATFORM_HEADER_NAME: String = "platform"
        private const val VERSION_HEADER_NAME: String = "appVersion"
        private const val ACCEPT_LANGUAGE: String = "Accept-Language"
        private const val PLATFORM: String = "Android"
        private const val VERSION: String = "11.12.1"
    }
}
