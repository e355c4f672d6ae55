/*
 * Carries only a member's legal name, preferred name and person number, copied from a full Member
 * by from and made Parcelable by hand. The write and read sides must handle the three fields in
 * the same order, since a parcel holds no field names.
 */
package com.fentero.core.data.local.profile

import android.os.Parcel
import android.os.Parcelable

import com.fentero.core.data.local.prescription.PersonName

data class BasicMemberDetails(
    val legalName: PersonName,
    val preferredName: PersonName,
    val personNumber: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each PersonName writes itself, then the person number follows; createFromParcel reads them
     * back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        legalName.writeToParcel(dest, flags)
        preferredName.writeToParcel(dest, flags)
        writeString(personNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasicMemberDetails> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                BasicMemberDetails(
                    PersonName.CREATOR.createFromParcel(this),
                    PersonName.CREATOR.createFromParcel(this),
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<BasicMemberDetails?> = arrayOfNulls(size)
        }

        fun from(member: Member) = BasicMemberDetails(
            legalName = member.legalName,
            preferredName = member.preferredName,
            personNumber = member.personNumber,
        )
    }

}
