/*
 * Holds a member's profile: legal and preferred names, person number, birth date and two
 * eligibility flags. Instances come either from from, which builds one from a remote
 * MemberResponse and optional person preferences, or from default, which knows only the person
 * number. The class is Parcelable by hand and is also read from and written to JSON by a Moshi
 * adapter. The parcel write and read sides must list the six fields in the same order, because a
 * parcel is read positionally.
 */
package com.fentero.core.data.local.profile

import android.os.Parcel
import android.os.Parcelable

import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.remote.profile.MemberResponse
import com.fentero.core.data.remote.profile.PersonPreferences
import com.squareup.moshi.JsonClass

import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class Member(
    val legalName: PersonName,
    val preferredName: PersonName,
    val personNumber: String,
    val birthDate: LocalDate,
    val newRxEligible: Boolean,
    val priceAMedicationEligible: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        legalName.writeToParcel(dest, flags)
        preferredName.writeToParcel(dest, flags)
        writeString(personNumber)
        // LocalDate goes in as a Java serialized object and is cast back to LocalDate on read.
        writeSerializable(birthDate)
        // Booleans travel as ints, 1 for true and 0 for false; on read any nonzero int counts as
        // true.
        writeInt(if (newRxEligible) 1 else 0)
        writeInt(if (priceAMedicationEligible) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Member> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Member(
                    PersonName.CREATOR.createFromParcel(this),
                    PersonName.CREATOR.createFromParcel(this),
                    readString()!!,
                    readSerializable() as LocalDate,
                    readInt() != 0,
                    readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Member?> = arrayOfNulls(size)
        }

        /**
         * The legal name comes from the response name alone, while the preferred name is worked
         * out from that name together with personPreferences, which may be null.
         */
        fun from(memberResponse: MemberResponse, personPreferences: PersonPreferences?) = Member(
            legalName = PersonName.from(memberResponse.name),
            preferredName = PersonName.preferredNameFrom(memberResponse.name, personPreferences),
            personNumber = memberResponse.personNumber,
            birthDate = memberResponse.birthDate,
            newRxEligible = memberResponse.newRxEligible,
            priceAMedicationEligible = memberResponse.priceAMedicationEligible,
        )

        /**
         * Every field but personNumber gets a fixed value: empty names, LocalDate.MIN as birth
         * date, and both flags false.
         */
        fun `default`(personNumber: String) = Member(
            legalName = PersonName("", ""),
            preferredName = PersonName("", ""),
            personNumber = personNumber,
            birthDate = LocalDate.MIN,
            newRxEligible = false,
            priceAMedicationEligible = false,
        )
    }
}
