/*
 * Rebuilds a screen's navigation arguments from a Bundle and requires a non-null OrderDetails
 * under the "orderDetails" key. fromBundle first sets the bundle's class loader. It then checks
 * that the key exists, that the type can travel in a Bundle, and that the value is not null,
 * throwing at the first check that fails.
 */
package orders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.order.OrderDetails

data class NewOrderDetailsFragmentArgs(
    val orderDetails: OrderDetails
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewOrderDetailsFragmentArgs {
            // Set before any read so that parceled entries can be unmarshalled with the classes
            // this one's loader can see.
            bundle.classLoader = NewOrderDetailsFragmentArgs::class.java.classLoader
            val __orderDetails : OrderDetails?
            if (bundle.containsKey("orderDetails")) {
                // The test is on the class, not on the stored value, so it gives the same result
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(com.fentero.core.data.local.order.OrderDetails::class.java) || java.io.Serializable::class.java.isAssignableFrom(com.fentero.core.data.local.order.OrderDetails::class.java)) {
                    __orderDetails = (bundle.get("orderDetails") as OrderDetails?)
                } else {
                    throw UnsupportedOperationException(com.fentero.core.data.local.order.OrderDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null is rejected in the same way as a missing
                // key.
                if (__orderDetails == null) {
                    throw IllegalArgumentException("Argument \"orderDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderDetails\" is missing and does not have an android:defaultValue")
            }

            // The !! cannot fail here, because each path that leaves the value null has already
            // thrown.
            return NewOrderDetailsFragmentArgs(orderDetails = __orderDetails!!)
        }
    }
}
