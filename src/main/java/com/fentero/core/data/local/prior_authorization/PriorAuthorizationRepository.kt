package com.fentero.core.data.local.prior_authorization

import app.core.error.CallResult
import app.storage.StorageApi

/**
 * A member's prior authorization cases, a case's documents and a document's PDF.
 * StorageApi is its decompiled form (fetch = fetchDocuments, update = fetchCases,
 * store = fetchDocument), under which the service module provides it.
 */
interface PriorAuthorizationRepository : StorageApi {
    /** The PDF of one document of a case, saved to a temp file. */
    suspend fun fetchDocument(patientId: String, caseId: String, documentName: String): CallResult<*>

    /** The documents of one case. */
    suspend fun fetchCases(loggedInPersonNumber: String, caseId: String): CallResult<List<PriorAuthorizationCaseDocument>>

    /** The member's cases. */
    suspend fun fetchDocuments(patientId: String): CallResult<List<PriorAuthorizationCase>>
}
