package com.fentero.patient.utility

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a circular reveal starts on screen and the colour it fills with. */
@Parcelize
data class RevealAnimationSettings(
    val centerX: Int,
    val centerY: Int,
    val fillColor: Int
) : Parcelable
