/*
 * Carries three optional prescription filter lists through a Parcel while keeping null apart from
 * empty. Each of the two enum lists is written as a flag int (0 for null, 1 for present), then a
 * count, then each constant's name. The string list in the middle uses the Parcel's own
 * string-list encoding. createFromParcel must read the three parts in exactly the order
 * writeToParcel writes them.
 */
package com.fentero.patient.data.local.cache

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.prescription.CategoryFilter
import com.fentero.core.data.local.prescription.PharmacyTypeFilter

data class PrescriptionFilterCacheData(
    val categoryFilters: List<CategoryFilter>?,
    val memberPersonNumberFilters: List<String>?,
    val pharmacyTypeFilters: List<PharmacyTypeFilter>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrescriptionFilterCacheData> =
            object : Parcelable.Creator<PrescriptionFilterCacheData> {
                override fun createFromParcel(parcel: Parcel): PrescriptionFilterCacheData {

                    // A 0 flag gives null, and any other value means a count and that many names
                    // follow. For example, flag 1, count 2 and two names yield a two-item list.
                    val categoryFilters = when(parcel.readInt()){
                        0 -> null
                        else -> {
                            val size = parcel.readInt()
                            val list = ArrayList<CategoryFilter>(size)
                            for (num in 0 until size) {
                                // Constants are stored by name, so renaming an enum constant makes
                                // valueOf throw on parcels written before the rename.
                                list.add(CategoryFilter.valueOf(parcel.readString()!!))
                            }
                            list
                        }
                    }

                    // createStringArrayList pairs with writeStringList and returns null when a
                    // null list was written, so this field needs no flag of its own.
                    val memberPersonNumberFilters: ArrayList<String>? = parcel.createStringArrayList()

                    val pharmacyTypeFilters = when (parcel.readInt()){
                        0 -> null
                        else -> {
                            val size = parcel.readInt()
                            val list = ArrayList<PharmacyTypeFilter>(size)
                            for (num in 0 until size) {
                                list.add(PharmacyTypeFilter.valueOf(parcel.readString()!!))
                            }
                            list
                        }
                    }

                    return PrescriptionFilterCacheData(categoryFilters, memberPersonNumberFilters, pharmacyTypeFilters)
                }

                override fun newArray(size: Int): Array<PrescriptionFilterCacheData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Writing the flag before the size lets an empty list (flag 1, count 0) come back as empty
        // instead of null.
        when(categoryFilters){
            null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                dest.writeInt(categoryFilters.size)
                categoryFilters.forEach {
                    dest.writeString(it.name)
                }
            }
        }

        // This list sits between the two enum lists, so the read side must take it at this same
        // position.
        dest.writeStringList(memberPersonNumberFilters)

        when(pharmacyTypeFilters){
            null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                dest.writeInt(pharmacyTypeFilters.size)
                pharmacyTypeFilters.forEach {
                    dest.writeString(it.name)
                }
            }
        }

    }
}
