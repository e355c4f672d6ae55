/*
 * Pairs a member with one of their vaccinations so that both can travel together in a Bundle or
 * navigation argument. Writing and reading go through the Parcelable contract. The creator must
 * read the fields in the same order that writeToParcel wrote them.
 */
package com.fentero.patient.ui.vaccinations

import android.os.Parcel
import android.os.Parcelable

import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.vaccinations.Vaccination

data class MemberVaccination(
	val member: Member,
	val vaccination: Vaccination
) : Parcelable {
	override fun describeContents() = 0
	/**
	 * The member is written before the vaccination, and createFromParcel relies on that order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(member, flags)
		dest.writeParcelable(vaccination, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MemberVaccination> = object : Parcelable.Creator<MemberVaccination> {
			override fun createFromParcel(parcel: Parcel): MemberVaccination {
				// The `!!` makes unparceling throw if either nested value was read back as null.
				// Both values are loaded with this class's class loader.
				return MemberVaccination(
					parcel.readParcelable<Member>(MemberVaccination::class.java.classLoader)!!,
					parcel.readParcelable<Vaccination>(MemberVaccination::class.java.classLoader)!!)
			}

			override fun newArray(size: Int): Array<MemberVaccination?> {
				return arrayOfNulls(size)
			}
		}
	}
}
