/*
 * Copies a parsed case document into the local PriorAuthorizationCaseDocument, passing id, type
 * and creation date by position, in that order.
 */
package com.fentero.patient.data.remote.prior_authorization.response

import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCaseDocument

fun PriorAuthorizationCaseDocumentsResponse.toPriorAuthorizationCaseDocument(): PriorAuthorizationCaseDocument {
    return PriorAuthorizationCaseDocument(
        this.documentId,
        this.documentType,
        this.createdDate,
    )
}
