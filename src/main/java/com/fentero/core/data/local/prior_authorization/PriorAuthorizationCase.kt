/*
 * Describes one prior authorization case as an immutable Parcelable value, linking a drug and
 * requested quantity to status, activity and step enums.
 */
package com.fentero.core.data.local.prior_authorization

import android.os.Parcelable
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationActivity
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStatus
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStep
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * expirationDate is nullable, so callers must handle a case that has no date.
 */
@Parcelize
data class PriorAuthorizationCase(
    val caseId: String,
    val drugName: String,
    val requestedQuantity: Int,
    val status: PriorAuthorizationStatus,
    val activity: PriorAuthorizationActivity,
    val step: PriorAuthorizationStep,
    val expirationDate: LocalDate?
) : Parcelable
