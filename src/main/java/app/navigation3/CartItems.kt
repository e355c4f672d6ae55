package app.navigation3

import android.os.Parcel
import android.os.Parcelable

/**
 * A list that goes into a Bundle or an Outcome as one Parcelable; its items must be parcel values.
 */
class CartItems<T>(private val items: List<T>) : List<T> by items, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(items)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItems<*>> = object : Parcelable.Creator<CartItems<*>> {
            override fun createFromParcel(parcel: Parcel): CartItems<*> =
                CartItems(parcel.readArrayList(CartItems::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<CartItems<*>?> = arrayOfNulls(size)
        }
    }
}
