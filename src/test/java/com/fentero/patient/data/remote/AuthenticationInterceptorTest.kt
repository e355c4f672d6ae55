package com.fentero.patient.data.remote

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AuthenticationInterceptorTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private var received = 0

    @Before
    fun listen() {
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received++
            }
        }, IntentFilter("com.fentero.patient.broadcast.UNAUTHENTICATED"))
    }

    private class FixedChain(path: String, private val code: Int) : Interceptor.Chain {
        private val request = Request.Builder().url("http://localhost$path").build()
        override fun request() = request
        override fun proceed(request: Request): Response = Response.Builder()
            .request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
            .body("{}".toResponseBody("application/json".toMediaType()))
            .build()
        override fun connection(): Connection? = null
        override fun call(): Call = throw UnsupportedOperationException()
        override fun connectTimeoutMillis() = 0
        override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
        override fun readTimeoutMillis() = 0
        override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
        override fun writeTimeoutMillis() = 0
        override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
    }

    @Test
    fun unauthorizedOnAnOrdinaryPathBroadcastsAndReturnsTheResponse() {
        val response = AuthenticationInterceptor(context).intercept(FixedChain("/member/v1/profile", 401))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, received)
        assertEquals(401, response.code)
    }

    @Test
    fun signInPathsInAnyCaseAndOtherStatusesDoNotBroadcast() {
        val interceptor = AuthenticationInterceptor(context)
        interceptor.intercept(FixedChain("/Member/V2/Auth/Login", 401))
        interceptor.intercept(FixedChain("/member/v1/auth/logout", 401))
        interceptor.intercept(FixedChain("/member/v1/profile", 500))
        interceptor.intercept(FixedChain("/member/v1/profile", 200))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, received)
    }
}
