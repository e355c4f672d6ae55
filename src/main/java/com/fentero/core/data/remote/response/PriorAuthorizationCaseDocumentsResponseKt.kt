/*
 * Maps a document response onto the local PriorAuthorizationCaseDocument model, passing its three
 * fields by position.
 */
@file:JvmName("PriorAuthorizationCaseDocumentsResponseKt")

package com.fentero.core.data.remote.response

import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCaseDocument

fun PriorAuthorizationCaseDocumentsResponse.toPriorAuthorizationCaseDocument() = PriorAuthorizationCaseDocument(
    documentId,
    documentType,
    createdDate
)
