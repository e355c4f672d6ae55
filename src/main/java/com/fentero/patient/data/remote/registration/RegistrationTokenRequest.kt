/*
 * Moshi-serialized request carrying the names, dob and the touAccepted flag as required values;
 * every other field is nullable and defaults to null when omitted.
 */
package com.fentero.patient.data.remote.registration

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class RegistrationTokenRequest(
    val firstName: String,
    val lastName: String,
    val dob: LocalDate,
    val ssn: String? = null,
    val sponsorId: String? = null,
    val patientId: String? = null,
    val rxNumber: String? = null,
    val touAccepted: Boolean,
    val memberId: String? = null,
    val page: String? = null
)
