package app.ui.text

import android.os.Bundle
import android.os.Parcelable

/**
 * Puts a List of Parcelable objects into the Bundle.
 * If the list is already an ArrayList, it puts it directly.
 * Otherwise, it converts the list to an ArrayList first.
 */
fun <T : Parcelable, L : List<T>> Bundle.putParcelableList(key: String, list: L) {
    // An existing ArrayList goes in as it is, without a copy; any other list is copied once.
    val sourceArrayList = list as? ArrayList<T>
    putParcelableArrayList(key, sourceArrayList ?: ArrayList(list))
}
