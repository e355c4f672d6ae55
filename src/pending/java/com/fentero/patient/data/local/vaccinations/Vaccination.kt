/*
 * Parcelable, JSON-serialized record of one disease's doses and QR code count, with a derived
 * latest dose date and a localized disease label.
 */
package com.fentero.patient.data.local.vaccinations

import android.content.Context
import android.os.Parcelable

import com.weltenia.medcopharmacy.R

import java.time.LocalDate

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class Vaccination(
  val disease: Disease,
  val doses: List<VaccinationDose>,
  val numQRCodes: Int
) : Parcelable {

  enum class Disease {
    COVID_19, UNKNOWN
  }

  /**
   * Gives the latest dateOfService among the doses; maxOf throws when doses is empty.
   */
  val dateLastAdministered: LocalDate
    get() = doses.maxOf { it.dateOfService }

  companion object {
    fun Disease.label(context: Context) = context.getString(
        when (this) {
          Disease.COVID_19 -> R.string.vaccination_disease_covid_19
          Disease.UNKNOWN -> R.string.common_unknown
        }
    )
  }
}
