/*
 * Navigation arguments for the cancel-order success dialog, holding one required orderName.
 * fromBundle rebuilds the object from a Bundle. A missing key and a stored null each throw
 * IllegalArgumentException with its own message. Equality, hash and text form depend on orderName
 * alone.
 */
package orders.ui

import android.os.Bundle
import androidx.navigation.NavArgs

class CancelOrderSuccessDialogFragmentArgs(
  val orderName: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CancelOrderSuccessDialogFragmentArgs

    if (orderName != other.orderName) return false

    return true
  }

  override fun hashCode(): Int {
    var result = orderName.hashCode()
    return result
  }

  override fun toString(): String {
    return "CancelOrderSuccessDialogFragmentArgs(orderName=$orderName)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancelOrderSuccessDialogFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = CancelOrderSuccessDialogFragmentArgs::class.java.classLoader
      val __orderName : String?
      if (bundle.containsKey("orderName")) {
        __orderName = bundle.getString("orderName")
        if (__orderName == null) {
          throw IllegalArgumentException("Argument \"orderName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderName\" is missing and does not have an android:defaultValue")
      }
      return CancelOrderSuccessDialogFragmentArgs(__orderName)
    }
  }
}
