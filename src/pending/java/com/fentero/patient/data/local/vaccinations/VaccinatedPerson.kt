/*
 * Carries one person's number and their vaccinations, read from JSON through a generated adapter
 * and passed between Android components as a Parcelable. The parcel holds the number, the list
 * count, then each Vaccination in turn, and CREATOR reads them back in that order.
 */
package com.fentero.patient.data.local.vaccinations

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VaccinatedPerson(
  val personNumber: String,
  @Json(name = "diseases") val vaccinations: List<Vaccination>
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.apply {
      writeString(personNumber)
      // The count is written before the items so createFromParcel knows how many to read. Both
      // sides must keep this field order.
      writeInt(vaccinations.size)
      vaccinations.forEach { it.writeToParcel(dest, flags) }
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<VaccinatedPerson> = object : Parcelable.Creator<VaccinatedPerson> {
      // Each Vaccination is rebuilt by its own CREATOR, which must consume exactly what its
      // writeToParcel wrote.
      override fun createFromParcel(source: Parcel): VaccinatedPerson =
        VaccinatedPerson(
            personNumber = source.readString()!!,
            vaccinations = List(source.readInt()) { Vaccination.CREATOR.createFromParcel(source) }
        )

      override fun newArray(size: Int): Array<VaccinatedPerson?> = arrayOfNulls(size)
    }
  }
}
