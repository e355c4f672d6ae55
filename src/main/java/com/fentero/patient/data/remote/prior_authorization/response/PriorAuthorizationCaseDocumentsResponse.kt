/*
 * Holds one prior-authorization case document parsed from JSON, and can be passed as a Parcelable.
 * documentId and documentType must be present, and only createdDate may be null.
 */
package com.fentero.patient.data.remote.prior_authorization.response

import android.os.Parcelable
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationDocumentCaseStatus
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@Parcelize
@JsonClass(generateAdapter = true)
data class PriorAuthorizationCaseDocumentsResponse(
    val documentId: String,
    val documentType: PriorAuthorizationDocumentCaseStatus,
    val createdDate: LocalDate?
) : Parcelable
