/*
 * Rebuilds a destination's one required OrderSummary argument from its Bundle. It accepts the
 * value only when OrderSummary is Parcelable or Serializable. A missing key or a null value
 * throws.
 */
package orders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.order.OrderSummary
import java.io.Serializable

public data class NewOrderSummaryFragmentArgs(
  public val orderSummary: OrderSummary
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewOrderSummaryFragmentArgs {
      // The class loader is set before get so the Bundle can rebuild the app's OrderSummary class.
      bundle.setClassLoader(NewOrderSummaryFragmentArgs::class.java.classLoader)
      val __orderSummary : OrderSummary?
      if (bundle.containsKey("orderSummary")) {
        // The type check comes before the read, so a type that is neither Parcelable nor
        // Serializable throws even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(OrderSummary::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderSummary::class.java)) {
          __orderSummary = bundle.get("orderSummary") as OrderSummary?
        } else {
          throw UnsupportedOperationException(OrderSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderSummary == null) {
          throw IllegalArgumentException("Argument \"orderSummary\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Unlike invoiceNumber in NewOrdersListFragmentArgs, this argument has no fallback, so
        // callers must always supply it.
        throw IllegalArgumentException("Required argument \"orderSummary\" is missing and does not have an android:defaultValue")
      }

      return NewOrderSummaryFragmentArgs(__orderSummary)
    }
  }
}
