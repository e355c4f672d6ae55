/*
 * Holds the profile fields returned after a preferences update, so they can be read from JSON and
 * passed between Android components as a Parcel. writeToParcel and createFromParcel must handle
 * the same fields in the same order: two strings first, then each enum as an int presence flag
 * followed by its name.
 */
package com.fentero.core.data.remote.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePersonPreferencesResponse (
    val firstName: String?,
    val lastName: String?,
    val gender: Gender?,
    val pronoun: Pronouns?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UpdatePersonPreferencesResponse> {
        override fun createFromParcel(parcel: Parcel): UpdatePersonPreferencesResponse {
            return UpdatePersonPreferencesResponse(
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                gender = if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
                pronoun = if (parcel.readInt() == 0) null else Pronouns.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<UpdatePersonPreferencesResponse?>   = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        // A flag of 0 means null and no name follows; a flag of 1 comes before the enum name.
        if (gender == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(gender.name)
        }
        if (pronoun == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(pronoun.name)
        }
    }
}
