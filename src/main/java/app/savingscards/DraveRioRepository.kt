/*
 * Declares the savings-card calls as suspend functions that each settle into a CallResult. Delete,
 * edit and add yield None, the empty Option, so they report only success or failure. The card
 * list, eligibility and drug list reads each carry a response.
 */
package app.savingscards

import app.core.error.CallResult
import app.result.None
import com.fentero.core.network.data.remote.savingscards.DraveRioDrugListResponse
import com.fentero.core.network.data.remote.savingscards.DraveRioEligibilityResponse
import com.fentero.core.network.data.remote.savingscards.SavingsCardsListResponse

/**
 * The savings-card (DraveRio) calls; [app.remote.api.DraveRioService] makes them remotely.
 */
interface DraveRioRepository {
    suspend fun deleteDraveRio(cardId: String): CallResult<None>

    suspend fun editDraveRio(
        cardHolderId: String,
        bin: String,
        rxGroup: String,
        pcn: String,
        groupCode: String,
        policyId: String,
        lastName: String
    ): CallResult<None>

    suspend fun getSavingsCards(): CallResult<SavingsCardsListResponse>

    suspend fun getEligibility(): CallResult<DraveRioEligibilityResponse>

    /**
     * Takes the same fields as editDraveRio minus cardHolderId, but rxGroup comes fifth here
     * instead of third. Since every field is a String, a misplaced argument still compiles.
     */
    suspend fun addDraveRio(
        bin: String,
        pcn: String,
        groupCode: String,
        policyId: String,
        rxGroup: String,
        lastName: String
    ): CallResult<None>

    suspend fun getDrugList(): CallResult<DraveRioDrugListResponse>
}
