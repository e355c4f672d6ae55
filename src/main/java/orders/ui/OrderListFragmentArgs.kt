/*
 * Navigation arguments carrying an optional invoiceNumber. A missing key yields the constructor's
 * empty default, while a key stored with a null value throws IllegalArgumentException. equals,
 * hashCode and toString depend only on invoiceNumber.
 */
package orders.ui

import android.os.Bundle
import androidx.navigation.NavArgs

class OrderListFragmentArgs(
  val invoiceNumber: String = ""
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as OrderListFragmentArgs

    if (invoiceNumber != other.invoiceNumber) return false

    return true
  }

  override fun hashCode(): Int {
    var result = invoiceNumber.hashCode()
    return result
  }

  override fun toString(): String {
    return "OrderListFragmentArgs(invoiceNumber=$invoiceNumber)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderListFragmentArgs {
      bundle.classLoader = OrderListFragmentArgs::class.java.classLoader
      val __invoiceNumber : String?
      if (bundle.containsKey("invoiceNumber")) {
        __invoiceNumber = bundle.getString("invoiceNumber")
        if (__invoiceNumber == null) {
          throw IllegalArgumentException("Argument \"invoiceNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Unlike a stored null, an absent key is not an error; both paths then build the args the
        // same way.
        __invoiceNumber = ""
      }
      return OrderListFragmentArgs(__invoiceNumber)
    }
  }
}
