/*
 * Holds one dose record and implements Parcelable by hand, alongside its Moshi mapping. The date,
 * drug name and manufacturer are required. The pharmacy name and address may be null.
 * writeToParcel and CREATOR must handle the fields in the same order, or the values will be read
 * back into the wrong fields.
 */
package com.fentero.core.data.local.vaccinations

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.address.StandardAddress
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * One administered dose of a [Vaccination]: when and what was given, and where when known.
 */
@JsonClass(generateAdapter = true)
data class VaccinationDose(
    val dateOfService: LocalDate,
    val drugName: String,
    val manufacturer: String,
    val pharmacyName: String?,
    val pharmacyAddress: StandardAddress?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The date travels as its ISO text; for example, 2021-03-04 becomes "2021-03-04", and
     * LocalDate.parse reads it back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(dateOfService.toString())
            writeString(drugName)
            writeString(manufacturer)
            writeString(pharmacyName)
            writeParcelable(pharmacyAddress, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VaccinationDose> {
            // Reads in the order the fields were written. The !! makes a null date, drug name or
            // manufacturer throw NullPointerException.
            override fun createFromParcel(source: Parcel) = with(source) {
                VaccinationDose(
                    LocalDate.parse(readString()!!),
                    readString()!!,
                    readString()!!,
                    readString(),
                    readParcelable(StandardAddress::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<VaccinationDose?> = arrayOfNulls(size)
        }
    }
}
