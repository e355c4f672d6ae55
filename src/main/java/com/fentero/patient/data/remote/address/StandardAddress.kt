/*
 * Holds a postal address that can be parsed from JSON, passed between Android components as a
 * Parcelable, and formatted for display.
 */
package com.fentero.patient.data.remote.address

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StandardAddress(
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val state: String,
    val zip: String
) : Parcelable {

    // Multi-line address; a blank second line is left out
    val fullAddress: String
        get() =
            buildString {
                append(addressLine1).append('\n')
                // For example, "1 Main St", a blank second line, "Springfield", "IL" and "62701"
                // give "1 Main St" and "Springfield, IL 62701", with no newline at the end.
                if (!addressLine2.isNullOrBlank()) {
                    append(addressLine2).append('\n')
                }
                append("$city, $state $zip")
            }
}
