package com.fentero.patient.data.local.cache

import android.os.Parcelable
import com.fentero.patient.data.local.order.Address
import kotlinx.parcelize.Parcelize

/**
 * Stores the initial address details,
 * also holds an updated Address once a new address is set
 */
@Parcelize
data class AddressCacheData(
    val initialAddress: Address,
    val address: Address,
) : Parcelable
