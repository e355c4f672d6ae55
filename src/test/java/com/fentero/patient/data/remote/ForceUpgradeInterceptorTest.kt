package com.fentero.patient.data.remote

import app.state.CartListener
import app.state.CartStateStore
import app.state.Event
import com.fentero.patient.data.local.forceupgrade.ForceUpgrade
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ForceUpgradeInterceptorTest {

    private val events = mutableListOf<Event>()
    private val listener = object : CartListener {
        override fun onEvent(event: Event) {
            events.add(event)
        }
    }
    private val store = CartStateStore(CoroutineScope(Dispatchers.Unconfined)).also { it.addListener(listener) }
    private val interceptor = ForceUpgradeInterceptor(store, Moshi.Builder().build())

    private class FixedChain(private val code: Int, private val body: String) : Interceptor.Chain {
        private val request = Request.Builder().url("http://localhost/member/v1/profile").build()
        override fun request() = request
        override fun proceed(request: Request): Response = Response.Builder()
            .request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
            .body(body.toResponseBody("application/json".toMediaType()))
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
    fun upgradeRequiredPublishesTheUpgradeUrlAndLeavesTheBodyReadable() {
        val body = """{"upgradeUrl":"https://example.com/store/app"}"""
        val response = interceptor.intercept(FixedChain(426, body))

        assertEquals(
            ForceUpgradeInterceptor.ForceUpgradeEvent(ForceUpgrade("https://example.com/store/app")),
            events.last(),
        )
        assertEquals(426, response.code)
        assertEquals(body, response.body!!.string())
    }

    @Test
    fun otherFailuresAndSuccessesPublishNothing() {
        interceptor.intercept(FixedChain(401, "{}"))
        interceptor.intercept(FixedChain(500, """{"errorCode":1}"""))
        interceptor.intercept(FixedChain(200, """{"upgradeUrl":"x"}"""))
        assertEquals(listOf<Event>(CartStateStore.None), events)
    }
}
