/*
 * Bundles a required member with optional drug, drug list, zip code, pharmacy, price quote and
 * alternative quote data, and copies it through a Parcel by hand. Each nullable field except
 * zipCode is preceded by a 1/0 presence flag, and each list also by its count. Because of this,
 * writeToParcel and the private constructor must keep the same field order and framing. Nested
 * values are written by their own writeToParcel and read back through their CREATOR or parcelize's
 * parcelableCreator.
 */
package com.fentero.core.data.local.cache

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import kotlinx.parcelize.parcelableCreator

data class ZalnoTroCacheData(
    val isMailOnly: Boolean?,
    val member: Member,
    val zalnoTroDrug: ZalnoTroDrug? = null,
    val zalnoTroDrugList: List<ZalnoTroDrug>? = null,
    val zipCode: String? = null,
    val pharmacies: List<Pharmacy>? = null,
    val priceQuotes: ZalnoTroQuotes? = null,
    val alternativePriceQuotes: List<AlternativeMedicationsResponse>? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.let {
            // isMailOnly uses two ints, presence and then value, so null, false and true stay
            // distinct, e.g. false is written as 1, 0 and null as a single 0.
            if (it.readInt() != 0) { it.readInt() != 0 } else null
        },
        Member.CREATOR.createFromParcel(parcel),
        parcel.let {
            if (it.readInt() != 0) { ZalnoTroDrug.CREATOR.createFromParcel(it) } else null
        },
        parcel.let {
            if (it.readInt() != 0) {
                // The count is read first as the size, then the lambda reads each drug in turn.
                MutableList(it.readInt()) { _ -> ZalnoTroDrug.CREATOR.createFromParcel(it) }
            } else {
                null
            }
        },
        parcel.readString(),
        parcel.let {
            if (it.readInt() != 0) {
                MutableList(it.readInt()) { _ -> Pharmacy.CREATOR.createFromParcel(it) }
            } else {
                null
            }
        },
        parcel.let {
            // ZalnoTroQuotes is read back through parcelableCreator rather than a CREATOR named in
            // this code.
            if (it.readInt() != 0) { parcelableCreator<ZalnoTroQuotes>().createFromParcel(it) } else null
        },
        parcel.let {
            if (it.readInt() != 0) {
                MutableList(it.readInt()) { _ -> parcelableCreator<AlternativeMedicationsResponse>().createFromParcel(it) }
            } else {
                null
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isMailOnly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMailOnly) 1 else 0)
        }
        // Written without a flag, which matches the non-null member field.
        member.writeToParcel(parcel, flags)
        if (zalnoTroDrug == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zalnoTroDrug.writeToParcel(parcel, flags)
        }
        if (zalnoTroDrugList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zalnoTroDrugList.size)
            // Each element writes its own data directly after the count, matching the MutableList
            // read in the constructor.
            zalnoTroDrugList.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(zipCode)
        if (pharmacies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pharmacies.size)
            pharmacies.forEach { it.writeToParcel(parcel, flags) }
        }
        if (priceQuotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceQuotes.writeToParcel(parcel, flags)
        }
        if (alternativePriceQuotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(alternativePriceQuotes.size)
            // Last block written, and it must stay the last block read in the constructor.
            alternativePriceQuotes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ZalnoTroCacheData> {
        override fun createFromParcel(parcel: Parcel) = ZalnoTroCacheData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ZalnoTroCacheData>(size)
    }
}
