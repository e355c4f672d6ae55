/*
 * Stands in for OkHttp's interceptor chain, so an interceptor can run alone. request() returns a
 * GET to the given path on localhost. proceed answers whatever request it is given with the fixed
 * code and a newly built JSON body.
 */
package com.fentero.patient.data.remote

import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** The interceptor tests' chain: its one request goes to [path] on localhost and is answered with [code] and [body]. */
class FixedChain(path: String, private val code: Int, private val body: String = "{}") : Interceptor.Chain {
    /**
     * The path is appended as is, so it must begin with a slash.
     */
    private val request = Request.Builder().url("http://localhost$path").build()
    override fun request() = request
    /**
     * The response echoes the request passed in, not the stored one, so changes the interceptor
     * made stay visible on it.
     */
    override fun proceed(request: Request): Response = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
        .body(body.toResponseBody("application/json".toMediaType()))
        .build()
    override fun connection(): Connection? = null
    /**
     * No real call exists, so an interceptor that asks for one fails the test.
     */
    override fun call(): Call = throw UnsupportedOperationException()
    override fun connectTimeoutMillis() = 0
    /**
     * The timeout setters ignore their arguments and return this chain, and the getters report
     * zero.
     */
    override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
    override fun readTimeoutMillis() = 0
    override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
    override fun writeTimeoutMillis() = 0
    override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
}
