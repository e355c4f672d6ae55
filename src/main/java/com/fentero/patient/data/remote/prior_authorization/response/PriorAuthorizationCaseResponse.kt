/*
 * Carries one prior-authorization case parsed from JSON and passed as a Parcelable. Only
 * expirationDate may be null, and status, activity and step are plain strings.
 */
package com.fentero.patient.data.remote.prior_authorization.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@Parcelize
@JsonClass(generateAdapter = true)
data class PriorAuthorizationCaseResponse(
    val caseId: String,
    val drugName: String,
    val requestedQuantity: Int,
    val status: String,
    val activity: String,
    val step: String,
    val expirationDate: LocalDate?,
) : Parcelable
