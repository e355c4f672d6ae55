/*
 * Models a drug record that Moshi decodes from JSON and that Android passes between components as
 * a Parcelable. writeToParcel writes the fields in constructor order, and CREATOR reads them back
 * in that same order, so the two must change together. Booleans travel as ints and enums travel by
 * name. The nested frequency enum turns itself into localized labels and dosage phrases, and
 * alternative builds a generic counterpart from the genericNdc and genericName pair.
 */
package com.fentero.patient.data.remote.zalnotro

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fentero.patient.data.remote.zalnotro.DrugPriceRequest.DrugType
import com.weltenia.medcopharmacy.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Locale
import m1.d.d.e0.b.isIntegerValue

@JsonClass(generateAdapter = true)
data class ZalnoTroDrug(
    @Json(name = "ndc") val ndc: String,
    @Json(name = "fullName") val fullName: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "strength") val strength: String,
    @Json(name = "dosageForm") val dosageForm: String,
    @Json(name = "packagedDrug") val isPackaged: Boolean,
    @Json(name = "metricSize") val metricSize: String,
    @Json(name = "frequencyOfUse") val frequencyOfUse: FrequencyOfUse,
    @Json(name = "multiSourceDrug") val isMultiSource: Boolean,
    @Json(name = "genericName") val genericName: String?,
    @Json(name = "genericNdc") val genericNdc: String?,
    @Json(name = "drugType") val drugType: DrugType,
    @Json(name = "drugSourceType") val drugSourceType: String,
    val brandName: String? = null,
    val strengths: List<String>? = null,
    val units: String = if (isPackaged) DEFAULT_PACKAGED_UNITS else metricSize
) : Parcelable {

    /**
     * Both label methods cover every constant in an exhaustive when, so a new constant needs a
     * branch and string resources in each method.
     */
    enum class FrequencyOfUse {
        DAILY,
        EVERY_OTHER_DAY,
        WEEKLY,
        MONTHLY,
        QUARTERLY,
        YEARLY;

        fun getDisplayName(context: Context): String =
            when (this) {
                DAILY -> context.getString(R.string.price_a_med_frequency_daily)
                EVERY_OTHER_DAY -> context.getString(R.string.price_a_med_frequency_every_other_day)
                WEEKLY -> context.getString(R.string.price_a_med_frequency_weekly)
                MONTHLY -> context.getString(R.string.price_a_med_frequency_monthly)
                QUARTERLY -> {
                    context.getString(R.string.price_a_med_frequency_quarterly)
                }
                YEARLY -> context.getString(R.string.price_a_med_frequency_yearly)
            }

        fun getDosageDisplayName(context: Context, quantity: Double): String {
            // The BigDecimal is built from the Double's text, so 2.0 becomes "2", while 1.5 stays
            // "1.5" below; toInt would truncate a fractional value, which is why it runs only on
            // the whole branch.
            val decimal = BigDecimal(quantity.toString())
            // Whole quantities are shown without a fractional part
            val quantityString =
                if (decimal.isIntegerValue()) {
                    quantity.toInt().toString()
                } else {
                    quantity.toString()
                }
            // Each dosage string resource takes the formatted quantity as its single format
            // argument.
            return when (this) {
                DAILY -> context.resources.getString(R.string.price_a_med_details_dosage_daily, quantityString)
                EVERY_OTHER_DAY -> context.resources.getString(R.string.price_a_med_details_dosage_every_other_day, quantityString)
                WEEKLY -> context.resources.getString(R.string.price_a_med_details_dosage_weekly, quantityString)
                MONTHLY -> context.resources.getString(R.string.price_a_med_details_dosage_monthly, quantityString)
                QUARTERLY -> context.resources.getString(R.string.price_a_med_details_dosage_quarterly, quantityString)
                YEARLY -> context.resources.getString(R.string.price_a_med_details_dosage_yearly, quantityString)
            }
        }
    }

    companion object {
        /**
         * Fallback for units when a drug is packaged.
         */
        private const val DEFAULT_PACKAGED_UNITS = "1"

        @JvmField
        val CREATOR: Parcelable.Creator<ZalnoTroDrug> =
            object : Parcelable.Creator<ZalnoTroDrug> {
                // Reads the values in exactly the order writeToParcel wrote them. The !! calls
                // throw if a non-null field arrives as null, and valueOf throws on an unknown enum
                // name. units is passed explicitly, so its default is not recomputed here.
                override fun createFromParcel(parcel: Parcel) =
                    ZalnoTroDrug(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        FrequencyOfUse.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        DrugType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<ZalnoTroDrug>(size)
            }
    }

    /**
     * True only for the GENERIC drug type.
     */
    val isGeneric: Boolean
        get() = drugType == DrugType.GENERIC

    override fun describeContents() = 0

    /**
     * The write order is a contract with createFromParcel; reordering either side shifts every
     * later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(ndc)
            writeString(fullName)
            writeString(name)
            writeString(strength)
            writeString(dosageForm)
            writeInt(if (isPackaged) 1 else 0)
            writeString(metricSize)
            writeString(frequencyOfUse.name)
            writeInt(if (isMultiSource) 1 else 0)
            writeString(genericName)
            writeString(genericNdc)
            writeString(drugType.name)
            writeString(drugSourceType)
            writeString(brandName)
            // A null list is written as a marker, which createStringArrayList turns back into
            // null.
            writeStringList(strengths)
            writeString(units)
        }
    }

    /**
     * Null unless both genericNdc and genericName are set. For a drug named B with genericNdc G
     * and genericName N, the copy has ndc G, name N and brandName B, and both generic fields are
     * cleared, so the alternative's own alternative is null. Strength, form and the other fields
     * carry over unchanged.
     */
    val alternative: ZalnoTroDrug?
        get() = genericNdc?.let { genericNdc ->
            this@ZalnoTroDrug.genericName?.let { genericName ->
                this@ZalnoTroDrug.copy(
                    ndc = genericNdc,
                    name = genericName,
                    genericName = null,
                    genericNdc = null,
                    drugType = DrugType.GENERIC,
                    brandName = name
                )
            }
        }

    /**
     * Joins the two values with a space and lowercases them in the default locale, so "10 MG" and
     * "TABLET" give "10 mg tablet".
     */
    fun getStrengthAndForm(): String = "$strength $dosageForm".lowercase(Locale.getDefault())
}
