package com.fentero.patient.data.local.emergency

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Locally stored value object representing data about a message that is sent to display to user
 * in case of an emergency.
 *
 * Note: the message is read from and written to the "textBody" key.
 *
 * @property message message cached from the last emergency message payload
 * @property version version of the emergency message payload
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EmergencyMessage(
  @Json(name = "textBody")
  val message: String,
  val version: String
) : Parcelable
