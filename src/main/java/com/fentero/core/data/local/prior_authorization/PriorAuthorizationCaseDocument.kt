/*
 * Describes one document attached to a prior authorization case, typed by a
 * PriorAuthorizationDocumentCaseStatus value and carrying a nullable creation date.
 */
package com.fentero.core.data.local.prior_authorization

import android.os.Parcelable
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationDocumentCaseStatus
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@Parcelize
data class PriorAuthorizationCaseDocument(
    val documentId: String,
    val documentType: PriorAuthorizationDocumentCaseStatus,
    val createdDate: LocalDate?
) : Parcelable
