/*
 * Retrofit interface with one POST that sends a tokenization request body and returns an
 * unexecuted Call for the response.
 */
package app.remote.api

import com.fentero.core.data.remote.tokenization.PaymetricsTokenizationRequest
import com.fentero.core.data.remote.tokenization.PaymetricsTokenizationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymetricsTokenizationClient {
    @POST("DIeComm/Ajax")
    fun tokenize(
        @Body request: PaymetricsTokenizationRequest
    ): Call<PaymetricsTokenizationResponse>
}
