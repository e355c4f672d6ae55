package com.fentero.core.data.remote.payment

import com.squareup.moshi.e_2
import java.time.YearMonth

/**
 * Because numberToken defaults to null, JSON without that key still parses.
 */
@e_2(generateAdapter = true)
data class AddCreditCardRequest(val expiration: YearMonth,
    val numberToken: String? = null)
