/*
 * Rebuilds the product-details screen's arguments from a Bundle written by
 * ToProductDetails.arguments: personNumber as a String and productDetails as a
 * SelbeToProductDetails, both required. Each key is checked for presence and then its value for
 * null. personNumber is validated first, so a bundle lacking both keys fails on personNumber.
 */
package app.selbeto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import java.io.Serializable

data class SelbeToProductDetailsFragmentArgs(
    val personNumber: String,
    val productDetails: SelbeToProductDetails,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelbeToProductDetailsFragmentArgs {
            // Without the app's class loader, the bundle could not recreate the
            // SelbeToProductDetails object when it is read.
            bundle.classLoader = SelbeToProductDetailsFragmentArgs::class.java.classLoader
            val __personNumber : String?
            if (bundle.containsKey("personNumber")) {
                __personNumber = bundle.getString("personNumber")
                if (__personNumber == null) {
                    throw IllegalArgumentException("Argument \"personNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personNumber\" is missing and does not have an android:defaultValue")
            }
            val __productDetails : SelbeToProductDetails?
            if (bundle.containsKey("productDetails")) {
                // Accepting either interface matches the writer, which stores the value with
                // putParcelable or putSerializable; the untyped get here reads both.
                if (Parcelable::class.java.isAssignableFrom(SelbeToProductDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(SelbeToProductDetails::class.java)) {
                    __productDetails =
                            bundle.get("productDetails") as SelbeToProductDetails?
                } else {
                    throw UnsupportedOperationException(SelbeToProductDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // For example, a bundle that has personNumber but maps productDetails to null
                // passes the key check and fails here.
                if (__productDetails == null) {
                    throw IllegalArgumentException("Argument \"productDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productDetails\" is missing and does not have an android:defaultValue")
            }
            return SelbeToProductDetailsFragmentArgs(__personNumber, __productDetails)
        }
    }
}
