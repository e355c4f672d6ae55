/*
 * Holds an electronic check account, identified only by its last four digits.
 */
package com.fentero.core.data.local.refill

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ECheck(val accountLast4Digits: String) : Parcelable
