/*
 * Models a drug record that a generated Moshi adapter decodes from JSON, and that is passed
 * between Android components through hand-written Parcel code. The nested frequency enum turns
 * itself into localized labels and dosage sentences by looking up string resources. getAlternative
 * derives a generic-drug variant from the record's generic fields. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order with matching encodings:
 * booleans travel as ints and enums travel as their names.
 */
package com.fentero.core.data.remote.zalnotro

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.weltenia.medcopharmacy.R
import app.ui.text.isInteger
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Locale

/**
 * The Json annotations map the keys packagedDrug and multiSourceDrug onto the is-prefixed
 * properties. Keys left out for parameters that have defaults take those defaults.
 */
@JsonClass(generateAdapter = true)
data class ZalnoTroDrug(
    val ndc: String,
    val fullName: String,
    val name: String? = null,
    val strength: String,
    val dosageForm: String,
    @Json(name = "packagedDrug") val isPackaged: Boolean,
    val metricSize: String,
    val frequencyOfUse: FrequencyOfUse,
    @Json(name = "multiSourceDrug") val isMultiSource: Boolean,
    val genericName: String?,
    val genericNdc: String?,
    val drugType: DrugPriceRequest.DrugType,
    val drugSourceType: String,

    val brandName: String? = null,
    val strengths: List<String>? = null,
    /** Defaults to one unit for packaged drugs, otherwise to the metric size. */
    val units: String = if (isPackaged) DEFAULT_PACKAGED_UNITS else metricSize
) : Parcelable {
    enum class FrequencyOfUse {
        DAILY,
        EVERY_OTHER_DAY,
        WEEKLY,
        MONTHLY,
        QUARTERLY,
        YEARLY;

        /**
         * Both public functions pass this to the private companion helpers, whose when expressions
         * cover every constant without an else branch.
         */
        fun getDisplayName(context: Context) = getDisplayName(context, this)

        fun getDosageDisplayName(context: Context, quantity: Double) =
            getDosageDisplayName(context, this, quantity)

        companion object {
            private fun getDisplayName(context: Context, frequencyOfUse: FrequencyOfUse) =
                when (frequencyOfUse) {
                    DAILY -> context.resources.getString(R.string.daily)
                    EVERY_OTHER_DAY -> context.resources.getString(R.string.everyOtherDay)
                    WEEKLY -> context.resources.getString(R.string.weekly)
                    MONTHLY -> context.resources.getString(R.string.monthly)
                    QUARTERLY -> context.resources.getString(R.string.quarterly)
                    YEARLY -> context.resources.getString(R.string.yearly)
                }
            private fun getDosageDisplayName(
                context: Context,
                frequencyOfUse: FrequencyOfUse,
                quantity: Double
            ): String {
                // The BigDecimal is built from the double's decimal text, not its binary value. A
                // whole quantity such as 2.0 is shown as "2" rather than "2.0", while 1.5 stays
                // "1.5".
                val quantityValue =
                    if (BigDecimal(quantity.toString()).isInteger())
                        quantity.toInt().toString()
                    else quantity.toString()
                return when (frequencyOfUse) {
                    DAILY -> context.resources.getString(R.string.dosageDaily, quantityValue)
                    EVERY_OTHER_DAY -> context.resources.getString(
                        R.string.dosageEveryOtherDay,
                        quantityValue
                    )

                    WEEKLY -> context.resources.getString(R.string.dosageWeekly, quantityValue)
                    MONTHLY -> context.resources.getString(R.string.dosageMonthly, quantityValue)
                    QUARTERLY -> context.resources.getString(R.string.dosageQuarterly, quantityValue)
                    YEARLY -> context.resources.getString(R.string.dosageYearly, quantityValue)
                }
            }
        }
    }

    /**
     * Returns null unless both genericNdc and genericName are present. The copy keeps strength,
     * form, units and the other fields as they are. Because the copy's generic fields are cleared,
     * calling getAlternative on the result returns null.
     */
    fun getAlternative(): ZalnoTroDrug? {
        if (genericNdc == null || genericName == null) {
            return null
        }

        return copy(
            ndc = genericNdc,
            name = genericName,
            genericName = null,
            genericNdc = null,
            drugType = DrugPriceRequest.DrugType.GENERIC,
            // the current drug's name becomes the alternative's brand name
            brandName = name
        )
    }

    /**
     * The text is lowercased with the device's default locale, so strength "10 MG" and form
     * "Tablet" give "10 mg tablet".
     */
    val strengthAndForm get() = "$strength $dosageForm".lowercase(Locale.getDefault())
    val isGeneric
        get() = drugType == DrugPriceRequest.DrugType.GENERIC

    override fun describeContents(): Int = 0

    /**
     * The write order must match the constructor argument order in Creator.createFromParcel.
     * Adding, removing or reordering a field here without doing the same there misaligns every
     * value read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ndc)
        dest.writeString(fullName)
        dest.writeString(name)
        dest.writeString(strength)
        dest.writeString(dosageForm)
        // Written as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (isPackaged) 1 else 0)
        dest.writeString(metricSize)
        // Written by name. FrequencyOfUse.valueOf throws on any name that no longer matches a
        // constant.
        dest.writeString(frequencyOfUse.name)
        dest.writeInt(if (isMultiSource) 1 else 0)
        dest.writeString(genericName)
        dest.writeString(genericNdc)
        dest.writeString(drugType.name)
        dest.writeString(drugSourceType)
        dest.writeString(brandName)
        dest.writeStringList(strengths)
        dest.writeString(units)
    }

    companion object {
        private const val DEFAULT_PACKAGED_UNITS = "1"

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ZalnoTroDrug> = Creator()
    }

    class Creator : Parcelable.Creator<ZalnoTroDrug> {
        /**
         * Non-null properties are read with !!, so a null string at those positions throws.
         * Nullable properties accept null directly, and a null strengths list written by
         * writeStringList reads back as null.
         */
        override fun createFromParcel(inParcel: Parcel): ZalnoTroDrug =
            ZalnoTroDrug(
                ndc = inParcel.readString()!!,
                fullName = inParcel.readString()!!,
                name = inParcel.readString(),
                strength = inParcel.readString()!!,
                dosageForm = inParcel.readString()!!,
                isPackaged = (inParcel.readInt() != 0),
                metricSize = inParcel.readString()!!,
                frequencyOfUse = FrequencyOfUse.valueOf(inParcel.readString()!!),
                isMultiSource = (inParcel.readInt() != 0),
                genericName = inParcel.readString(),
                genericNdc = inParcel.readString(),
                drugType = DrugPriceRequest.DrugType.valueOf(inParcel.readString()!!),
                drugSourceType = inParcel.readString()!!,
                brandName = inParcel.readString(),
                strengths = inParcel.createStringArrayList(),
                units = inParcel.readString()!!
            )

        override fun newArray(size: Int): Array<ZalnoTroDrug?> = arrayOfNulls(size)
    }
}
