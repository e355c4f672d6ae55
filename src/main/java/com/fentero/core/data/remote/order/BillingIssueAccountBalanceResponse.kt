/*
 * Carries an account balance breakdown for a billing issue as BigDecimal amounts, where
 * courtesyLimit and orderAmount may be absent.
 */
package com.fentero.core.data.remote.order

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
@JsonClass(generateAdapter = true)
data class BillingIssueAccountBalanceResponse(
    val amountToPay: BigDecimal,
    val totalBalance: BigDecimal,
    val courtesyLimit: BigDecimal?,
    val orderAmount: BigDecimal?,
) : Parcelable
