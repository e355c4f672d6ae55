/*
 * Rebuilds the verify-address dialog arguments from a navigation Bundle. fromBundle reads the
 * optional suggested address first, then the required user address and status code. It throws
 * IllegalArgumentException when a required key is missing or when the user address is null.
 */
package ui.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.order.Address
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
data class VerifyAddressDialogFragmentArgs(
    val userAddress: Address,
    val statusCode: Int,
    val suggestedAddress: StandardAddress?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyAddressDialogFragmentArgs {
            // Sets the Bundle's class loader to this class's loader so the stored address objects
            // can be unmarshalled.
            bundle.classLoader = VerifyAddressDialogFragmentArgs::class.java.classLoader
            val __suggestedAddress: StandardAddress?
            if (bundle.containsKey("suggestedAddress")) {
                // This checks the declared type, not the stored value; a stored object of another
                // type fails at the cast below with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(StandardAddress::class.java) ||
                    Serializable::class.java.isAssignableFrom(StandardAddress::class.java)
                ) {
                    __suggestedAddress = bundle.get("suggestedAddress") as StandardAddress?
                } else {
                    throw UnsupportedOperationException(StandardAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null, so a Bundle holding only userAddress and statusCode
                // yields args with suggestedAddress = null.
                __suggestedAddress = null
            }
            val __userAddress: Address?
            if (bundle.containsKey("userAddress")) {
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
                    Serializable::class.java.isAssignableFrom(Address::class.java)
                ) {
                    __userAddress = bundle.get("userAddress") as Address?
                } else {
                    throw UnsupportedOperationException(Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userAddress\" is missing and does not have an android:defaultValue")
            }
            // The key can be present with a null value, and this rejects that case even though the
            // key check passed.
            if (__userAddress == null) {
                throw IllegalArgumentException("Argument \"userAddress\" is marked as non-null but was passed a null value.")
            }
            // statusCode has no fallback: the key must exist, and its Int is read with getInt.
            return if (bundle.containsKey("statusCode")) {
                val statusCode: Int = bundle.getInt("statusCode")
                VerifyAddressDialogFragmentArgs(
                    __userAddress,
                    statusCode,
                    __suggestedAddress
                )
            } else {
                throw IllegalArgumentException("Required argument \"statusCode\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
