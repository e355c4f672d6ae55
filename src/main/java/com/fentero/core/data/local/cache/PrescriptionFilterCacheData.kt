/*
 * Holds three optional prescription filter lists and copies them into and out of an Android Parcel
 * by hand. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order. Each enum list is written as a presence flag, a count and then each constant's name,
 * while the string list uses the Parcel's own list format. CREATOR sends Android's unparceling
 * into that constructor.
 */
package com.fentero.core.data.local.cache

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.prescription.CategoryFilter
import com.fentero.core.data.local.prescription.PharmacyTypeFilter

data class PrescriptionFilterCacheData(
    val categoryFilters: List<CategoryFilter>?,
    val memberPersonNumberFilters: List<String>?,
    val pharmacyTypeFilters: List<PharmacyTypeFilter>?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change on one side
     * shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            mutableListOf<CategoryFilter>().apply {
                // valueOf throws if a stored name no longer matches a CategoryFilter constant.
                repeat(parcel.readInt()) { add(CategoryFilter.valueOf(parcel.readString()!!)) }
            }
        } else null,
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) {
            mutableListOf<PharmacyTypeFilter>().apply {
                repeat(parcel.readInt()) {
                    val value = parcel.readString()!!
                    add(PharmacyTypeFilter.valueOf(value))
                }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only flag 0, while an empty list writes 1 then 0 and reads back as an empty
        // list, not null.
        if (categoryFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryFilters.size)
            categoryFilters.forEach {
                parcel.writeString(it.name)
            }
        }
        // writeStringList records null itself, so createStringArrayList gives back null with no
        // extra flag.
        parcel.writeStringList(memberPersonNumberFilters)
        if (pharmacyTypeFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pharmacyTypeFilters.size)
            pharmacyTypeFilters.forEach { parcel.writeString(it.name) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PrescriptionFilterCacheData> {
        override fun createFromParcel(parcel: Parcel) = PrescriptionFilterCacheData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PrescriptionFilterCacheData>(size)
    }
}
