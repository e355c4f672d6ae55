/*
 * A Parcelable, Moshi-serialisable pair of non-null dates; the constructor does not check that
 * earliestDate comes before latestDate.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NextAvailableRefillDateRange(
    val earliestDate: LocalDate,
    val latestDate: LocalDate
) :
    Parcelable
