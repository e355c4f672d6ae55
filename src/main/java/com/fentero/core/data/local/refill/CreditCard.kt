/*
 * Describes a saved card by network, expiry month, last four digits and expiry-status flags.
 */
package com.fentero.core.data.local.refill

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.YearMonth

@JsonClass(generateAdapter = true)
@Parcelize
data class CreditCard(
	val type: CreditCardType,
	val expiration: YearMonth,
	val accountLast4Digits: String,
	val isNearExpiration: Boolean,
	val hasExpired: Boolean
) : Parcelable
