/*
 * Holds a map from Member to its list of SelbeToCategory entries and parcels it by hand. The
 * writer emits the entry count, then for each entry the member, its category count and its
 * categories. Creator rebuilds the map by reading in that same order.
 */
package com.fentero.core.data.local.cache

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.selbeto.SelbeToCategory
import com.fentero.core.data.local.profile.Member

data class SelbeToCacheData(
    val memberProductCategoriesMap: Map<Member, List<SelbeToCategory>>
) : Parcelable {
    class Creator : Parcelable.Creator<SelbeToCacheData> {
        override fun newArray(size: Int): Array<SelbeToCacheData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SelbeToCacheData {
            val mapSize = parcel.readInt()
            // LinkedHashMap keeps entries in the order they are read, which is the order
            // writeToParcel iterated the source map.
            val map = LinkedHashMap<Member, List<SelbeToCategory>>(mapSize)
            for (i in 0 until mapSize) {
                val member = Member.CREATOR.createFromParcel(parcel)
                val categoryListSize = parcel.readInt()
                // Inside with, the new list is this, so add fills it and the finished list is
                // stored under member. A count of 0 stores an empty list.
                with(ArrayList<SelbeToCategory>(categoryListSize)) {
                    for (j in 0 until categoryListSize) {
                        this.add(SelbeToCategory.CREATOR.createFromParcel(parcel))
                    }
                    map[member] = this
                }
            }
            return SelbeToCacheData(map)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(memberProductCategoriesMap.size)
        memberProductCategoriesMap.forEach { (member, productCategories) ->
            member.writeToParcel(dest, flags)
            // Each category list is prefixed with its size so the reader knows where the next
            // member begins.
            dest.writeInt(productCategories.size)
            productCategories.forEach { productCategory ->
                productCategory.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelbeToCacheData> = Creator()
    }
}
