/*
 * Holds a member's email, voice and text numbers and Preferences as a Parcelable value.
 */
package com.fentero.patient.data.local.cache

import android.os.Parcelable
import com.fentero.core.data.remote.profile.Preferences
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunicationPreferencesCacheData(
    val email: String?,
    val voiceNumber: String?,
    val textNumber: String?,
    val preferences: Preferences
) : Parcelable
