/*
 * Holds a card's type, expiry month, last four digits and two expiry flags, and flattens them into
 * a Parcel and back. The CREATOR must read the five values in exactly the order that writeToParcel
 * writes them, or fields land in the wrong slots.
 */
package com.fentero.core.data.local

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.YearMonth

@JsonClass(generateAdapter = true)
data class CreditCard(
    val type: CreditCardType,
    val expiration: YearMonth,
    val accountLast4Digits: String,
    val isNearExpiration: Boolean,
    val hasExpired: Boolean
) : Parcelable {

    // region -- Parcelable Implementation -------------------------------------

    //@formatter:off
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // The enum goes in as its name and is rebuilt with valueOf, so the constant names must
        // match on both ends.
        writeString(type.name)
        writeSerializable(expiration)
        writeString(accountLast4Digits)
        // Booleans go in as ints, 1 or 0; on reading, any nonzero int becomes true.
        writeInt(if (isNearExpiration) 1 else 0)
        writeInt(if (hasExpired) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditCard> {

            override fun createFromParcel(parcel: Parcel) = CreditCard(
                CreditCardType.valueOf(parcel.readString()!!),
                parcel.readSerializable()!! as YearMonth,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<CreditCard?>(size)
        }
    }
    //@formatter:on

    // endregion
}
