/*
 * Builds the navigation directions that leave the order details screen. Each companion factory
 * wraps its arguments in a private NavDirections class. That class pairs an action id with an
 * arguments getter, which builds a fresh Bundle every time it is read. Actions that take no
 * arguments use ActionOnlyNavDirections instead.
 */
package app.home.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.account.Coverage
import com.weltenia.medcopharmacy.R
import java.io.Serializable

/**
 * The private constructor means callers never create this class; they only use the companion
 * factories.
 */
class OrderDetailsFragmentDirections private constructor() {
  private data class ToPrescriptionDetails(
    public val prescription: Prescription,
  ) : NavDirections {
    override val actionId: Int = R.id.toPrescriptionDetails

    override val arguments: Bundle
      get() = Bundle().apply {
        // The check runs on the declared class, not the instance. Parcelable is tried before
        // Serializable, so a type implementing both is stored as a Parcelable under the
        // "prescription" key.
        if (Parcelable::class.java.isAssignableFrom(Prescription::class.java)) {
          putParcelable("prescription", this@ToPrescriptionDetails.prescription as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Prescription::class.java)) {
          putSerializable("prescription", this@ToPrescriptionDetails.prescription as
              Serializable)
        } else {
          // This is thrown only when the arguments getter is read, not when the direction is
          // created.
          throw UnsupportedOperationException(Prescription::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  private data class ToNewOrderDetails(
    public val orderDetails: OrderDetails,
  ) : NavDirections {
    override val actionId: Int = R.id.toNewOrderDetails

    override val arguments: Bundle
      get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(OrderDetails::class.java)) {
          putParcelable("orderDetails", this@ToNewOrderDetails.orderDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetails::class.java)) {
          putSerializable("orderDetails", this@ToNewOrderDetails.orderDetails as Serializable)
        } else {
          throw UnsupportedOperationException(OrderDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  /**
   * The argument is nullable, so a null details value is stored as a null entry under the
   * "orderDetails" key.
   */
  private data class ToOrderDetails(
    public val orderDetails: OrderDetails?,
  ) : NavDirections {
    override val actionId: Int = R.id.toOrderDetails

    override val arguments: Bundle
      get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(OrderDetails::class.java)) {
          putParcelable("orderDetails", this@ToOrderDetails.orderDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetails::class.java)) {
          putSerializable("orderDetails", this@ToOrderDetails.orderDetails as Serializable?)
        }
      }
  }

  private data class ToMultipleCoverageAction(
    public val defaultCoverageGroupId: String,
    public val coverages: Array<Coverage>,
  ) : NavDirections {
    override val actionId: Int = R.id.toMultipleCoverage

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("defaultCoverageGroupId", this@ToMultipleCoverageAction.defaultCoverageGroupId)
        // Kotlin arrays are invariant, so this is an unchecked cast. At runtime the JVM array
        // covariance lets it pass only if Coverage implements Parcelable; otherwise it throws
        // ClassCastException.
        putParcelableArray("coverages", this@ToMultipleCoverageAction.coverages as Array<Parcelable>)
      }

    /**
     * The generated data class equality would compare the arrays by reference. This override
     * compares their elements, so two directions holding equal coverages in the same order are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToMultipleCoverageAction) return false

      if (defaultCoverageGroupId != other.defaultCoverageGroupId) return false
      if (!coverages.contentEquals(other.coverages)) return false

      return true
    }

    /**
     * This matches equals by hashing the array content. The result is 31 times the hash of the
     * group id, plus the content hash of coverages.
     */
    override fun hashCode(): Int {
      var result = defaultCoverageGroupId.hashCode()
      result = 31 * result + coverages.contentHashCode()

      return result
    }

    /**
     * Prints the array elements rather than the array reference.
     */
    override fun toString(): String =
        "ToMultipleCoverage(defaultCoverageGroupId=" + defaultCoverageGroupId +
        ", coverages=" + coverages.contentToString() + ")"
  }

  public companion object {
    public fun toOrderDetails(details: OrderDetails?): NavDirections =
        ToOrderDetails(details)

    public fun toNewOrderDetails(orderDetails: OrderDetails): NavDirections =
        ToNewOrderDetails(orderDetails)

    public fun toRetailToMailEducate(): NavDirections =
        ActionOnlyNavDirections(R.id.toRetailToMailEducate)

    /**
     * The coverages array is stored as given, not copied.
     */
    public fun toMultipleCoverage(defaultCoverageGroupId: String, coverages: Array<Coverage>):
        NavDirections = ToMultipleCoverageAction(defaultCoverageGroupId, coverages)

    public fun toPrescriptionDetails(prescription: Prescription): NavDirections =
        ToPrescriptionDetails(prescription)

    public fun toSelbeToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.toSelbeToHomeFragment)
  }
}
