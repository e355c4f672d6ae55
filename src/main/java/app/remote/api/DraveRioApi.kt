/*
 * Declares the Retrofit endpoints for savings cards under one base path: listing cards, checking
 * eligibility, fetching a drug list, and adding, editing or deleting a card. Each method returns
 * an unexecuted Call that the caller must run. The three writes return Call<None>, so callers
 * learn only success or failure.
 */
package app.remote.api

import com.fentero.core.network.data.remote.savingscards.AddDraveRioRequest
import com.fentero.core.network.data.remote.savingscards.DeleteDraveRioRequest
import com.fentero.core.network.data.remote.savingscards.EditDraveRioRequest
import com.fentero.core.network.data.remote.savingscards.DraveRioDrugListResponse
import com.fentero.core.network.data.remote.savingscards.DraveRioEligibilityResponse
import com.fentero.core.network.data.remote.savingscards.SavingsCardsListResponse
import app.result.None
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface DraveRioApi {

    /**
     * Delete is a POST with a body, not an HTTP DELETE; the backslash stops Kotlin from reading
     * $delete as a template, so the path ends in a literal dollar sign.
     */
    @POST("pharmacy/v1/savings-card/\$delete")
    fun deleteDraveRio(@Body request: DeleteDraveRioRequest): Call<None>

    @GET("pharmacy/v1/savings-card")
    fun getSavingsCards(): Call<SavingsCardsListResponse>

    @GET("pharmacy/v1/savings-card/eligibility")
    fun getEligibility(): Call<DraveRioEligibilityResponse>

    /**
     * Edit (PUT) and add (POST) share one path and differ only by HTTP method.
     */
    @PUT("pharmacy/v1/savings-card")
    fun editDraveRio(@Body request: EditDraveRioRequest): Call<None>

    @GET("pharmacy/v1/savings-card/drug-list")
    fun getDrugList(): Call<DraveRioDrugListResponse>

    @POST("pharmacy/v1/savings-card")
    fun addDraveRio(@Body request: AddDraveRioRequest): Call<None>
}
