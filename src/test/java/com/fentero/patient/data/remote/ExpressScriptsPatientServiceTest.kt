/*
 * Drives ExpressScriptsPatientService over a real Retrofit and Moshi stack whose OkHttp client
 * never reaches a network. An application interceptor records each request path and answers with a
 * fixed code and JSON body, or throws a given exception. The tests check three things: how JSON
 * becomes domain objects, the paths built under the base URL, and how transport and HTTP failures
 * become CallResult values. They also check that callback-style calls deliver the parsed body.
 */
package com.fentero.patient.data.remote

import android.app.Application
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.CallResult
import app.di.NetworkModule
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCaseDocument
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationDocumentCaseStatus
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.ConnectException
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExpressScriptsPatientServiceTest {

    /**
     * The encoded path of every request, in the order made. The list is fresh for each test
     * instance.
     */
    private val paths = mutableListOf<String>()

    /** A service whose HTTP layer answers every request with [code]/[body], or fails with [failure]. */
    private fun service(code: Int, body: String, failure: Exception? = null): ExpressScriptsPatientService {
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            paths += chain.request().url.encodedPath
            // Throwing before any response is built makes the call fail as a transport error,
            // whatever code was passed.
            if (failure != null) throw failure
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }).build()
        // The base URL ends in a slash, so relative service paths resolve under /member/, as the
        // expected path in the first test shows.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/member/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(NetworkModule(Application()).moshi())).build()
        return ExpressScriptsPatientService(retrofit)
    }

    @Test
    fun priorAuthorizationDocumentsAreMappedInServerOrder() {
        // The second document has no createdDate. It must map to a null date rather than fail the
        // whole list.
        val body = """[{"documentId":"d1","documentType":"CASE_APPROVAL","createdDate":"2024-03-05"},
            {"documentId":"d2","documentType":"CASE_DENIAL"}]"""
        val result = runBlocking { service(200, body).getDocumentsByCase("P1", "C9") }
        assertEquals(
            CallResult.Success(listOf(
                PriorAuthorizationCaseDocument("d1", PriorAuthorizationDocumentCaseStatus.CASE_APPROVAL, LocalDate.of(2024, 3, 5)),
                PriorAuthorizationCaseDocument("d2", PriorAuthorizationDocumentCaseStatus.CASE_DENIAL, null)
            )),
            result
        )
        // Exactly one request is made, and the person number and case number fill the path in that
        // order.
        assertEquals(listOf("/member/prideVan/P1/cases/C9/documents"), paths)
    }

    @Test
    fun priorAuthorizationFailuresBecomeCallResults() {
        // A ConnectException yields NetworkUnavailable. The 200 is never seen because the
        // interceptor throws first.
        assertEquals(CallResult.NetworkUnavailable,
            runBlocking { service(200, "", ConnectException("refused")).getCasesByPersonNumber("P1") })
        // A 401 becomes a HandledError that carries the status and the raw body text.
        assertEquals(CallResult.HandledError(ApiError(401, 0, "", "{}")),
            runBlocking { service(401, "{}").getCasesByPersonNumber("P1") })
    }

    @Test
    fun enqueuedCallReportsTheBodyThroughTheCallback() {
        // Every callback counts the latch down, so the wait ends on a value, an error or a lost
        // connection alike. The 5-second bound fails the test instead of hanging it.
        val done = CountDownLatch(1)
        var received: Any? = null
        service(200, "[]").getOrders().enqueue(object : ResultCallback<Any?>() {
            override fun onValue(value: Any?) { received = value; done.countDown() }
            override fun onError(error: ApiError) { done.countDown() }
            override fun onNoConnection() { done.countDown() }
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // The empty JSON array arrives as an empty list.
        assertEquals(emptyList<Any>(), received)
    }
}
