/*
 * Reads the invoiceNumber argument from a navigation Bundle; a missing key gives an empty string,
 * while a key present with a null value throws.
 */
package orders

import android.os.Bundle
import androidx.navigation.NavArgs

public data class NewOrdersListFragmentArgs(
  public val invoiceNumber: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewOrdersListFragmentArgs {
      bundle.setClassLoader(NewOrdersListFragmentArgs::class.java.classLoader)
      val __invoiceNumber : String?
      if (bundle.containsKey("invoiceNumber")) {
        __invoiceNumber = bundle.getString("invoiceNumber")
        if (__invoiceNumber == null) {
          throw IllegalArgumentException("Argument \"invoiceNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An empty invoiceNumber cannot be told apart from an explicitly passed empty string.
        __invoiceNumber = ""
      }

      return NewOrdersListFragmentArgs(__invoiceNumber)
    }
  }
}
