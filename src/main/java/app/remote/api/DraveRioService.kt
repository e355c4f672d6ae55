package app.remote.api

import com.fentero.core.network.data.remote.savingscards.AddDraveRioRequest
import com.fentero.core.network.data.remote.savingscards.DeleteDraveRioRequest
import com.fentero.core.network.data.remote.savingscards.EditDraveRioRequest
import app.network.asAsync
import app.savingscards.DraveRioRepository
import retrofit2.Retrofit

/**
 * Each method builds a Call, converts it with asAsync and suspends until await returns.
 */
class DraveRioService(retrofit: Retrofit) : DraveRioRepository {

    val api: DraveRioApi = retrofit.create(DraveRioApi::class.java)

    override suspend fun deleteDraveRio(cardId: String) =
        api.deleteDraveRio(DeleteDraveRioRequest(cardId)).asAsync().await()

    /**
     * Arguments are passed by position, so their order must match the EditDraveRioRequest
     * constructor.
     */
    override suspend fun editDraveRio(
        cardHolderId: String,
        bin: String,
        rxGroup: String,
        pcn: String,
        groupCode: String,
        policyId: String,
        lastName: String
    ) = api.editDraveRio(
        EditDraveRioRequest(cardHolderId, bin, rxGroup, pcn, groupCode, policyId, lastName)
    ).asAsync().await()

    override suspend fun getSavingsCards() =
        api.getSavingsCards().asAsync().await()

    override suspend fun getEligibility() =
        api.getEligibility().asAsync().await()

    /**
     * This parameter order differs from edit. AddDraveRioRequest receives the values in the
     * order written here.
     */
    override suspend fun addDraveRio(
        bin: String,
        pcn: String,
        groupCode: String,
        policyId: String,
        rxGroup: String,
        lastName: String
    ) = api.addDraveRio(
        AddDraveRioRequest(bin, pcn, groupCode, policyId, rxGroup, lastName)
    ).asAsync().await()

    override suspend fun getDrugList() =
        api.getDrugList().asAsync().await()
}
