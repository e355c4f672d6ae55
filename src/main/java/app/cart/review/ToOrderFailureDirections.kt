/*
 * Builds the navigation action to the order-failure destination, carrying the prescriptions and an
 * optional pending balance as bundle arguments. The companion factory creates it and returns it as
 * NavDirections. The data class overrides equality, hashing and text output because its array
 * field would otherwise be compared and printed by reference.
 */
package app.cart.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.local.prescription.Prescription
import com.weltenia.medcopharmacy.R
import java.io.Serializable
import java.math.BigDecimal

public sealed class ToOrderFailureDirections() {
  public data class ActionToOrderFailure(
    public val prescriptions: Array<Prescription>,
    public val pendingBalance: BigDecimal?,
  ) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val actionId: Int = R.id.toOrderFailure

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("prescriptions", this.prescriptions)
        // BigDecimal is checked for Parcelable first and then for Serializable. Because BigDecimal
        // is Serializable, the balance is stored with putSerializable, and a null balance is
        // stored as null under the same key.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putParcelable("pendingBalance", this.pendingBalance as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putSerializable("pendingBalance", this.pendingBalance as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToOrderFailure) return false

      // The prescriptions arrays are compared by their contents.
      if (!prescriptions.contentEquals(other.prescriptions)) return false
      // BigDecimal equality also compares scale, so balances of 1.0 and 1.00 make two actions
      // unequal.
      if (pendingBalance != other.pendingBalance) return false
      return true
    }

    /**
     * Hashing array contents agrees with the content equality above.
     */
    override fun hashCode(): Int {
      var result = prescriptions.contentHashCode()
      // A null balance contributes 0. For example, an empty array hashes to 1, and with a null
      // balance this gives 31 * 1 + 0 = 31.
      result = 31 * result + (pendingBalance?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      // contentToString lists each prescription instead of printing the array's identity.
      return "ToOrderFailure(prescriptions=${prescriptions.contentToString()}, pendingBalance=$pendingBalance)"
    }
  }

  public companion object {
    public fun actionToOrderFailure(prescriptions: Array<Prescription>,
        pendingBalance: BigDecimal?): NavDirections = ActionToOrderFailure(prescriptions,
        pendingBalance)
  }
}
