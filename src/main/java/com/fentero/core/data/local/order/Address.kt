/*
 * Address holds a shipping or temporary delivery address. Moshi turns it into JSON and back
 * through a generated adapter, with three properties renamed in the JSON. Android passes it
 * between components as a Parcelable. The display getters format the address in either military or
 * standard form, chosen by isMilitaryAddress, and isPopulated checks only the fields that form
 * needs. writeToParcel and Creator.createFromParcel must handle the same fields in the same order,
 * so a new property has to go into both at the same position.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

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
    @Json(name = "tempAddressStartDate") var temporaryAddressStartDate: LocalDate = LocalDate.now(),
    @Json(name = "tempAddressEndDate") var temporaryAddressEndDate: LocalDate = LocalDate.now().plusDays(
        MINIMUM_TEMPORARY_ADDRESS_DURATION_IN_DAYS
    ),
    @Json(name = "type") var addressType: AddressType = AddressType.SHIPPING,
    var isMilitaryAddress: Boolean = false,
    var personNumber: String? = null
) : Parcelable {

    val displayAddressLine1: String
        get() = if (isMilitaryAddress) displayMilitaryAddressLine1 else displayStandardAddressLine1

    val displayAddressLine2: String
        get() = if (isMilitaryAddress) displayMilitaryAddressLine2 else displayStandardAddressLine2

    val displayMilitaryAddressLine1: String
        get() = pscOrUnitAndBoxNumber

    val displayMilitaryAddressLine2: String
        get() = "$mpoDesignation $mpoDesignationNumber"

    /**
     * The space is always inserted, so an empty addressLine2 turns "12 Main St" into "12 Main St "
     * with a trailing space.
     */
    val displayStandardAddressLine1: String
        get() = "$addressLine1 $addressLine2"

    val displayStandardAddressLine2: String
        get() = "$city, $state $zip"

    /**
     * addressLine2, the phone fields and the dates are never checked, and whitespace-only values
     * count as missing.
     */
    val isPopulated: Boolean
        get() = if (isMilitaryAddress) {
            mpoDesignation.isNotBlank()
                    && pscOrUnitAndBoxNumber.isNotBlank()
                    && mpoDesignationNumber.isNotBlank()
        } else {
            addressLine1.isNotBlank()
                    && city.isNotBlank()
                    && state.isNotBlank()
                    && zip.isNotBlank()
        }

    enum class AddressType {
        SHIPPING,
        TEMPORARY
    }

    enum class PhoneType {
        MOBILE,
        WORK,
        HOME,
        OTHER
    }

    /**
     * Returns false for null or a non-Address. Only isMilitaryAddress is ignored, so the dates and
     * personNumber must still match.
     */
    fun equalsIgnoringWhetherMilitary(other: Any?): Boolean {

        if (other !is Address) {
            return false
        }

        // Compare with the other address taking this address's military flag
        return this == other.copy(isMilitaryAddress = isMilitaryAddress)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            it.writeString(addressLine1)
            it.writeString(addressLine2)
            it.writeString(city)
            it.writeString(state)
            it.writeString(zip)
            it.writeString(mpoDesignation)
            it.writeString(pscOrUnitAndBoxNumber)
            it.writeString(mpoDesignationNumber)
            it.writeString(phoneNumber)

            // A 1 followed by the enum name means a phone type is present, and a lone 0 means it
            // is null. createFromParcel reads the int first and reads a name only when the int is
            // nonzero.
            phoneType?.let { type ->
                it.writeInt(1)
                it.writeString(type.name)
            } ?: it.writeInt(0)

            // The dates go in as Serializable and are cast back to LocalDate on read.
            it.writeSerializable(temporaryAddressStartDate)
            it.writeSerializable(temporaryAddressEndDate)
            // Enums are written by name and restored with valueOf, which throws
            // IllegalArgumentException for a name that no longer exists.
            it.writeString(addressType.name)
            it.writeInt(if (isMilitaryAddress) 1 else 0)
            it.writeString(personNumber)
        }
    }

    companion object {

        const val MINIMUM_TEMPORARY_ADDRESS_DURATION_IN_DAYS = 14L

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                addressLine1 = parcel.readString()!!,
                addressLine2 = parcel.readString()!!,
                city = parcel.readString()!!,
                state = parcel.readString()!!,
                zip = parcel.readString()!!,
                mpoDesignation = parcel.readString()!!,
                pscOrUnitAndBoxNumber = parcel.readString()!!,
                mpoDesignationNumber = parcel.readString()!!,
                phoneNumber = parcel.readString(),
                phoneType = if (parcel.readInt() == 0) null else PhoneType.valueOf(parcel.readString()!!),
                temporaryAddressStartDate = parcel.readSerializable() as LocalDate,
                temporaryAddressEndDate = parcel.readSerializable() as LocalDate,
                addressType = AddressType.valueOf(parcel.readString()!!),
                isMilitaryAddress = parcel.readInt() != 0,
                personNumber = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
