/*
 * Rebuilds the cancel-order screen's two required navigation arguments, an OrderDetails and a
 * Member, from a Bundle. fromBundle reads the keys "orderDetails" and "member" in that order. Each
 * key goes through the same steps: check that it exists, read it according to whether its type is
 * Parcelable or Serializable, then reject a stored null. The first problem found ends the call
 * with an exception, so a returned object always holds both values.
 */
package orders.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.profile.Member
import java.io.Serializable

data class CancelOrderFragmentArgs(
    val orderDetails: OrderDetails,
    val member: Member,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelOrderFragmentArgs {
            // Set before any read so the bundle can find the app's own classes when it unmarshals
            // the stored objects.
            bundle.classLoader = CancelOrderFragmentArgs::class.java.classLoader
            val __orderDetails: OrderDetails?
            if (bundle.containsKey("orderDetails")) {
                when {
                    // Both branches read with the same untyped get and cast. The type check only
                    // decides whether to throw UnsupportedOperationException, which happens when
                    // the class is neither Parcelable nor Serializable.
                    Parcelable::class.java.isAssignableFrom(OrderDetails::class.java) -> __orderDetails =
                        bundle.get("orderDetails") as OrderDetails?
                    Serializable::class.java.isAssignableFrom(OrderDetails::class.java) -> __orderDetails =
                        bundle.get("orderDetails") as OrderDetails?
                    else -> throw UnsupportedOperationException(OrderDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null fails here with its own
                // IllegalArgumentException, separate from the missing-key case below.
                __orderDetails
                    ?: throw IllegalArgumentException("Argument \"orderDetails\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderDetails\" is missing and does not have an android:defaultValue")
            }

            val __member: Member?
            if (bundle.containsKey("member")) {
                when {
                    Parcelable::class.java.isAssignableFrom(Member::class.java) -> __member =
                        bundle.get("member") as Member?
                    Serializable::class.java.isAssignableFrom(Member::class.java) -> __member =
                        bundle.get("member") as Member?
                    else -> throw UnsupportedOperationException(Member::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                __member
                    ?: throw IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue")
            }

            // Both values are non-null here, because every null or missing path above throws.
            return CancelOrderFragmentArgs(__orderDetails, __member)
        }
    }
}
