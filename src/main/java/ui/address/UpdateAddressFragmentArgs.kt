/*
 * Carries the two required navigation arguments for the update-address screen and rebuilds them
 * from a Bundle. fromBundle throws IllegalArgumentException when either key is absent or the
 * address is null, so callers must always put both keys.
 */
package ui.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.order.Address
import java.io.Serializable

data class UpdateAddressFragmentArgs(
    val address: Address,
    val navigateBackToDestinationId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateAddressFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal an Address parcel whose
            // class it would not otherwise find.
            bundle.classLoader = UpdateAddressFragmentArgs::class.java.classLoader
            val __address : Address?
            if (bundle.containsKey("address")) {
                // Checked at run time on the Address class itself; a type that is neither
                // Parcelable nor Serializable fails with UnsupportedOperationException before any
                // cast.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
                        Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    __address = bundle.get("address") as Address?
                } else {
                    throw UnsupportedOperationException(Address::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __navigateBackToDestinationId : Int
            if (bundle.containsKey("navigateBackToDestinationId")) {
                // The key is checked first because getInt returns 0 for a missing key, which would
                // otherwise pass as a destination id.
                __navigateBackToDestinationId = bundle.getInt("navigateBackToDestinationId")
            } else {
                throw IllegalArgumentException("Required argument " +
                        "\"navigateBackToDestinationId\" is missing and does not have an " +
                        "android:defaultValue")
            }
            return UpdateAddressFragmentArgs(__address, __navigateBackToDestinationId)
        }
    }
}
