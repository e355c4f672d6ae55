/*
 * Groups one person's vaccination records. They are read from JSON through a generated Moshi
 * adapter that maps the JSON key "diseases" onto vaccinations, and they are passed between Android
 * components as a Parcel. The parcel holds the person number, then the list size, then each
 * Vaccination in turn.
 */
package com.fentero.core.data.local.vaccinations

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VaccinatedPerson(
    val personNumber: String,
    @Json(name = "diseases")
    val vaccinations: List<Vaccination>
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<VaccinatedPerson> {
            override fun createFromParcel(source: Parcel) = with(source) {
                val personNumber = readString()!!

                // The count written by writeToParcel tells how many Vaccination entries follow;
                // for example, 2 means two nested records are read in order.
                val vaccinationsSize = readInt()
                val vaccinations = mutableListOf<Vaccination>()
                repeat(vaccinationsSize) {
                    vaccinations.add(Vaccination.CREATOR.createFromParcel(source))
                }

                VaccinatedPerson(personNumber, vaccinations)
            }

            override fun newArray(size: Int): Array<VaccinatedPerson?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(personNumber)
            writeInt(vaccinations.size)
            vaccinations.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }
}
