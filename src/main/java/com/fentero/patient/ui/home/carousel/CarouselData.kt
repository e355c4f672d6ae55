package com.fentero.patient.ui.home.carousel

import android.os.Parcelable
import androidx.annotation.StringRes
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * CarouselData contains the properties of each carousel item.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CarouselData(
    val id: String,
    @StringRes val title: Int,
    @StringRes val description: Int
) : Parcelable
