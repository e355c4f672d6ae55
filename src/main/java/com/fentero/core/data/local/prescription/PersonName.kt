/*
 * Holds a first and last name that can be moved through Moshi JSON or an Android Parcel. fullName
 * joins the two parts with one space. preferredNameFrom builds a name from a legal name and
 * optional preferences, taking each preferred part only when it is non-blank. The Parcel form
 * writes first and then last, and CREATOR reads them in that order.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.profile.PersonNameResponse
import com.fentero.core.data.remote.profile.PersonPreferences
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonName(
    val first: String,
    val last: String,
) : Parcelable {

    /**
     * Example: first "Ana", last "Li" gives "Ana Li". An empty last name leaves a trailing space,
     * "Ana ".
     */
    val fullName: String
        get() = "$first $last"

    companion object {
        fun from(personNameResponse: PersonNameResponse): PersonName {
            return PersonName(
                first = personNameResponse.first,
                last = personNameResponse.last
            )
        }

        /**
         * Each part is chosen on its own. Null preferences give the legal name unchanged, and a
         * null or blank preferred part falls back to the legal part. Example: preferred first
         * "Sam", preferred last null, legal "Samuel Lee" gives "Sam Lee".
         */
        fun preferredNameFrom(legalName: PersonNameResponse, personPreferences: PersonPreferences?): PersonName {
            return personPreferences?.let { person ->
                PersonName(
                    first = person.firstName
                        ?.takeIf { it.isNotBlank() }
                        ?: legalName.first,
                    last = person.lastName
                        ?.takeIf { it.isNotBlank() }
                        ?: legalName.last
                )
            } ?: from(legalName)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonName> {
            // Reads first, then last, matching writeToParcel; both were written from non-null
            // fields.
            override fun createFromParcel(parcel: Parcel): PersonName {
                return PersonName(
                    first = parcel.readString()!!,
                    last = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PersonName?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first)
        dest.writeString(last)
    }
}
