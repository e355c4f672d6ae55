/*
 * Holds one patient record; all five properties are non-null, so its JSON adapter rejects any
 * missing field.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class DraveRioPatientResponse(
    val personResourceId: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: LocalDate,
    val personCode: String,
)
