/*
 * Rebuilds the category screen's navigation arguments from a Bundle: personNumber as a String and
 * productCategory as a SelbeToCategory, both required. A missing or null key throws
 * IllegalArgumentException. personNumber is checked before productCategory, so when both are
 * absent the message names personNumber.
 */
package app.selbeto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.selbeto.SelbeToCategory
import java.io.Serializable

data class SelbeToCategoryFragmentArgs(
    val personNumber: String,
    val productCategory: SelbeToCategory,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelbeToCategoryFragmentArgs {
            // Set before any read so that the bundle can unparcel SelbeToCategory with the app's
            // class loader.
            bundle.classLoader = SelbeToCategoryFragmentArgs::class.java.classLoader
            val __personNumber : String?
            if (bundle.containsKey("personNumber")) {
                // getString returns null both for a null value and for a non-String value stored
                // under this key, and either case throws below.
                __personNumber = bundle.getString("personNumber")
                if (__personNumber == null) {
                    throw IllegalArgumentException("Argument \"personNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personNumber\" is missing and does not have an android:defaultValue")
            }
            val __productCategory : SelbeToCategory?
            if (bundle.containsKey("productCategory")) {
                if (Parcelable::class.java.isAssignableFrom(SelbeToCategory::class.java) ||
                    Serializable::class.java.isAssignableFrom(SelbeToCategory::class.java)) {
                    // Reached only when SelbeToCategory is Parcelable or Serializable. The cast
                    // fails with ClassCastException if a value of another type was stored under
                    // the key.
                    __productCategory = bundle.get("productCategory") as SelbeToCategory?
                } else {
                    throw UnsupportedOperationException(SelbeToCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__productCategory == null) {
                    throw IllegalArgumentException("Argument \"productCategory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productCategory\" is missing and does not have an android:defaultValue")
            }
            return SelbeToCategoryFragmentArgs(__personNumber, __productCategory)
        }
    }
}
