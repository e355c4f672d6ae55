/*
 * Builds NavDirections for two navigation actions: one carries an OrderDetails and the other an
 * OrderSummary. The constructor and both action classes are private, so callers go only through
 * the companion's factory functions. Each action pairs a fixed R.id action with an arguments
 * Bundle that is built anew on every read. Each Bundle is keyed by the argument name, which must
 * match what the receiving side reads back, as NewOrderSummaryFragmentArgs.fromBundle does with
 * "orderSummary".
 */
package orders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderSummary
import com.weltenia.medcopharmacy.R
import java.io.Serializable

public abstract class OrderDirections private constructor() {
  public companion object {
    public fun toOrderDetails(orderDetails: OrderDetails): NavDirections =
        ToOrderDetailsAction(orderDetails)

    public fun toOrderSummary(orderSummary: OrderSummary): NavDirections =
        ToOrderSummaryAction(orderSummary)
  }

  private class ToOrderDetailsAction(
    public val orderDetails: OrderDetails
  ) : NavDirections {
    public override val actionId: Int = R.id.toOrderDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(OrderDetails::class.java)) {
          result.putParcelable("orderDetails", this.orderDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetails::class.java)) {
          result.putSerializable("orderDetails", this.orderDetails as Serializable)
        } else {
          // This branch is reached only when OrderDetails is neither type; the exception is thrown
          // when arguments is read, not when the action is created.
          throw UnsupportedOperationException(OrderDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Equality and hashing use only the carried value, because actionId is the same for every
     * instance; two actions with equal OrderDetails compare equal and hash alike.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToOrderDetailsAction

      if (orderDetails != other.orderDetails) return false

      return true
    }

    public override fun hashCode(): Int {
      return orderDetails.hashCode()
    }

    public override fun toString(): String {
      return "ToOrderDetails(orderDetails=$orderDetails)"
    }
  }

  private class ToOrderSummaryAction(
    public val orderSummary: OrderSummary
  ) : NavDirections {
    public override val actionId: Int = R.id.toOrderSummary

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This follows the same order as above, with Parcelable ahead of Serializable, and the key
        // "orderSummary" is the one NewOrderSummaryFragmentArgs.fromBundle reads.
        if (Parcelable::class.java.isAssignableFrom(OrderSummary::class.java)) {
          result.putParcelable("orderSummary", this.orderSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderSummary::class.java)) {
          result.putSerializable("orderSummary", this.orderSummary as Serializable)
        } else {
          throw UnsupportedOperationException(OrderSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToOrderSummaryAction

      if (orderSummary != other.orderSummary) return false

      return true
    }

    public override fun hashCode(): Int {
      return orderSummary.hashCode()
    }

    public override fun toString(): String {
      return "ToOrderSummary(orderSummary=$orderSummary)"
    }
  }
}
