/*
 * Turns a navigation Bundle into this argument holder, reading the optional "orderDetails" entry
 * under the same key it checks. A missing key gives a null value. A present key needs OrderDetails
 * to be Parcelable or Serializable.
 */
package orders.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.order.OrderDetails
import java.io.Serializable

data class OrderDetailsFragmentArgs constructor(
    val orderDetails: OrderDetails?
): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            // The bundle must use this class's loader before any read, so parcelled OrderDetails
            // objects can be rebuilt while unparcelling.
            bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
            val orderDetails: OrderDetails? = if (bundle.containsKey("orderDetails")) {
                // A runtime type check on the class itself. It throws even when the key is present
                // if neither interface is implemented.
                if (Parcelable::class.java.isAssignableFrom(OrderDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderDetails::class.java)) {
                    bundle.get("orderDetails") as OrderDetails?
                } else {
                    throw UnsupportedOperationException(OrderDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is not an error; the argument is simply absent.
                null
            }
            return OrderDetailsFragmentArgs(orderDetails)
        }
    }
}
