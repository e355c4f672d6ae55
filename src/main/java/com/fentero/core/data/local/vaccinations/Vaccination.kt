/*
 * Describes a person's vaccination history for one disease: its doses and a QR code count, plus a
 * localized display label for each disease. It is parcelled as the disease name, the dose count,
 * each dose inline, then numQRCodes, and createFromParcel reads them back in that same order.
 */
package com.fentero.core.data.local.vaccinations

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.weltenia.medcopharmacy.R
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class Vaccination(
    val disease: Disease,
    val doses: List<VaccinationDose>,
    val numQRCodes: Int
) : Parcelable {

    /**
     * Returns the latest dateOfService among the doses; maxOf throws if doses is empty.
     */
    val dateLastAdministered: LocalDate
        get() = doses.maxOf { it.dateOfService }

    enum class Disease {
        COVID_19,
        UNKNOWN
    }

    companion object {
        /**
         * Maps each Disease to its string resource, and UNKNOWN uses the shared unknown label.
         */
        fun Disease.label(context: Context) = context.getString(
            when (this) {
                Disease.COVID_19 -> R.string.vaccination_disease_covid_19
                Disease.UNKNOWN -> R.string.common_unknown
            }
        )

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Vaccination> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // valueOf throws if the stored name matches no Disease constant, and writeToParcel
                // stores disease.name, so a round trip gives the same constant back.
                val disease = Disease.valueOf(readString()!!)

                val dosesSize = readInt()
                val doses = mutableListOf<VaccinationDose>()
                repeat(dosesSize) {
                    doses.add(VaccinationDose.CREATOR.createFromParcel(source))
                }

                val numQRCodes = readInt()

                Vaccination(disease, doses, numQRCodes)
            }

            override fun newArray(size: Int): Array<Vaccination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(disease.name)
            writeInt(doses.size)
            doses.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(numQRCodes)
        }
    }
}
