/*
 * Implements PriorAuthorizationRepository on top of PharmacyService. Each fetch calls one service
 * method and maps its CallResult into domain models or a saved file. fetchDocument switches to the
 * IO dispatcher because it writes the returned bytes to a temp file named after the document plus
 * ".pdf". The other two fetches map list responses and treat a null list as empty. The generic
 * fetch, update and store overrides delegate to these three calls.
 */
package pridevan

import app.core.error.CallResult
import app.navigation3.TempFileStore
import app.remote.api.PharmacyService
import app.result.Some
import app.result.isSome
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationRepository
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCase
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCaseDocument
import com.fentero.core.data.remote.response.PriorAuthorizationCaseDocumentsResponse
import com.fentero.core.data.remote.response.PriorAuthorizationCaseResponse
import com.fentero.core.data.remote.response.toPriorAuthorizationCase
import com.fentero.core.data.remote.response.toPriorAuthorizationCaseDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PriorAuthorizationRepositoryImpl(private val service: PharmacyService,
    private val filesManager: TempFileStore
    ) : PriorAuthorizationRepository {

    override suspend fun fetchDocument(
        patientId: String, caseId: String, documentName: String
    ): CallResult<*> {
        return withContext(Dispatchers.IO) {
            service.verifyOtp(patientId, caseId, documentName).map { data ->
                val temp = filesManager.saveBytes(data ?: return@map CallResult.Empty, "$documentName.pdf")
                // Only a Some result from saveBytes yields Success with its value; any other
                // result gives Empty.
                if (temp.isSome()) CallResult.Success((temp as Some<*>).value) else CallResult.Empty
            }
        }
    }
    override suspend fun fetchCases(
        patientId: String, isActiveCase: String
    ): CallResult<List<PriorAuthorizationCaseDocument>> {
        // Maps to PriorAuthorizationCaseDocument models, while fetchDocuments below maps to
        // PriorAuthorizationCase models.
        return service.signIn(patientId, isActiveCase).map(::toCaseDocuments)
    }

    override suspend fun fetchDocuments(patientId: String): CallResult<List<PriorAuthorizationCase>> {
        return service.fetchMemberProfile(patientId).map(::toCases)
    }

    /**
     * A null list becomes Success with an empty list, never an error.
     */
    private fun toCases(caseListResponse: List<PriorAuthorizationCaseResponse>?) =
         CallResult.Success(caseListResponse.orEmpty().map { it.toPriorAuthorizationCase() })

    private fun toCaseDocuments(caseListResponse: List<PriorAuthorizationCaseDocumentsResponse>?) =
        CallResult.Success(caseListResponse.orEmpty().map { it.toPriorAuthorizationCaseDocument() })

    // StorageApi's names for the three calls above.
    override suspend fun fetch(id: String): Any? = fetchDocuments(id)

    /**
     * value is passed on as isActiveCase.
     */
    override suspend fun update(id: String, value: String): Any? = fetchCases(id, value)

    /**
     * bucket becomes caseId and value becomes documentName.
     */
    override suspend fun store(id: String, bucket: String, value: String): Any? = fetchDocument(id, bucket, value)
}
