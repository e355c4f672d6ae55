/*
 * Holds a postal address in either a standard or a military form, read and written as JSON through
 * a generated Moshi adapter and passed between Android components as a Parcelable. The
 * isMilitaryAddress flag picks which fields count: display lines and the populated check use the
 * military fields when it is set and the street, city, state and zip fields otherwise.
 * writeToParcel and CREATOR must handle the fields in exactly the same order and encoding.
 * PhoneType turns its values into localized labels and back again through a Context.
 */
package com.fentero.patient.data.local.order

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.weltenia.medcopharmacy.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * The temporary dates are set when the object is built: the start is the current day and the end
 * is 14 days later, unless JSON or a caller supplies them.
 */
@JsonClass(generateAdapter = true)
data class Address(
    var addressLine1: String = "",
    var addressLine2: String = "",
    var city: String = "",
    var state: String = "",
    var zip: String = "",
    var mpoDesignation: String = "",
    var pscOrUnitAndBoxNumber: String = "",
    var mpoDesignationNumber: String = "",
    var phoneNumber: String? = null,
    var phoneType: PhoneType? = null,
    @Json(name = "tempAddressStartDate")
    var temporaryAddressStartDate: LocalDate = LocalDate.now(),
    @Json(name = "tempAddressEndDate")
    var temporaryAddressEndDate: LocalDate =
        LocalDate.now().plusDays(MINIMUM_TEMPORARY_ADDRESS_DURATION_IN_DAYS),
    @Json(name = "type")
    var addressType: AddressType = AddressType.SHIPPING,
    var isMilitaryAddress: Boolean = false,
    var personNumber: String? = null
) : Parcelable {

    companion object {
        const val MINIMUM_TEMPORARY_ADDRESS_DURATION_IN_DAYS = 14L

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                // Reads values in the same order writeToParcel writes them. Each !! throws if a
                // non-null string field comes back null.
                return Address(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        // A leading 0 means no phone type was written, so nothing further is read
                        // for it.
                        null
                    } else {
                        // valueOf throws if the stored name matches no constant.
                        PhoneType.valueOf(parcel.readString()!!)
                    },
                    parcel.readSerializable() as LocalDate,
                    parcel.readSerializable() as LocalDate,
                    AddressType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }

    /**
     * Data class equality compares every constructor property, dates and personNumber included.
     * Only the military flag is ignored.
     */
    fun equalsIgnoringWhetherMilitary(other: Any?): Boolean {
        if (other !is Address) return false
        // Copying other with this object's flag makes that one field match, so only the remaining
        // fields decide the result.
        return this == other.copy(isMilitaryAddress = isMilitaryAddress)
    }

    fun getDisplayAddressLine1(): String {
        if (isMilitaryAddress) {
            return getDisplayMilitaryAddressLine1()
        }

        return getDisplayStandardAddressLine1()
    }

    fun getDisplayAddressLine2(): String {
        if (isMilitaryAddress) {
            return getDisplayMilitaryAddressLine2()
        }

        return getDisplayStandardAddressLine2()
    }

    /**
     * A military address needs all three military fields to be non-blank. A standard address needs
     * every field except addressLine2.
     */
    fun isPopulated(): Boolean {
        if (isMilitaryAddress) {
            return mpoDesignation.isNotBlank() &&
                    pscOrUnitAndBoxNumber.isNotBlank() &&
                    mpoDesignationNumber.isNotBlank()
        }

        return addressLine1.isNotBlank() &&
                city.isNotBlank() &&
                state.isNotBlank() &&
                zip.isNotBlank()
    }

    fun getDisplayMilitaryAddressLine1(): String {
        return pscOrUnitAndBoxNumber
    }

    fun getDisplayMilitaryAddressLine2(): String {
        // For example, designation "APO" and number "AE" give "APO AE".
        return "$mpoDesignation $mpoDesignationNumber"
    }

    fun getDisplayStandardAddressLine1(): String {
        // The two lines are joined with one space, for example "12 Main St" and "Apt 4" give "12
        // Main St Apt 4".
        return "$addressLine1 $addressLine2"
    }

    fun getDisplayStandardAddressLine2(): String {
        // For example, "Springfield, IL 62701".
        return "$city, $state $zip"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(mpoDesignation)
        parcel.writeString(pscOrUnitAndBoxNumber)
        parcel.writeString(mpoDesignationNumber)
        parcel.writeString(phoneNumber)
        // A leading 0/1 marks whether a phone type follows
        if (phoneType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(phoneType?.name)
        }
        // LocalDate is Serializable, and CREATOR casts the value it reads back to LocalDate.
        parcel.writeSerializable(temporaryAddressStartDate)
        parcel.writeSerializable(temporaryAddressEndDate)
        parcel.writeString(addressType.name)
        // The reader treats any nonzero value as true.
        parcel.writeInt(if (isMilitaryAddress) 1 else 0)
        parcel.writeString(personNumber)
    }

    enum class AddressType {
        SHIPPING,
        TEMPORARY
    }

    enum class PhoneType {
        MOBILE,
        WORK,
        HOME,
        OTHER;

        companion object {
            private fun getDisplayName(context: Context, type: PhoneType): String {
                return when (type) {
                    MOBILE -> context.getString(R.string.update_address_phone_type_mobile)
                    WORK -> context.getString(R.string.update_address_phone_type_work)
                    HOME -> context.getString(R.string.update_address_phone_type_home)
                    OTHER -> context.getString(R.string.update_address_phone_type_other)
                }
            }

            /**
             * Labels come out in declaration order, so a label's index in the list equals its
             * type's ordinal.
             */
            fun getDisplayNames(context: Context): List<String> {
                return values().map { type -> type.getDisplayName(context) }
            }

            /**
             * Compares against labels resolved with the same context, so the match follows that
             * context's current locale. Returns null when no label matches.
             */
            fun getTypeFromDisplayName(context: Context, displayName: String): PhoneType? {
                return values().find { type -> type.getDisplayName(context) == displayName }
            }

        }

        /**
         * Sends the instance call on to the private companion function, which keeps the mapping
         * from type to string resource in one when expression.
         */
        fun getDisplayName(context: Context) = Companion.getDisplayName(context, this)
    }
}
