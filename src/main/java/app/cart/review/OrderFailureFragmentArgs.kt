/*
 * Rebuilds the order failure screen's navigation arguments from a Bundle: a required prescriptions
 * array and an optional pending balance. fromBundle throws IllegalArgumentException when the
 * prescriptions key is absent or holds null. When the balance key is missing, the balance is left
 * null.
 */
package app.cart.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.prescription.Prescription
import java.io.Serializable
import java.math.BigDecimal

data class OrderFailureFragmentArgs(
  val prescriptions: Array<Prescription>,
  val pendingBalance: BigDecimal? = null
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderFailureFragmentArgs {
      // The class loader is set before any read, so the bundle can unparcel the Prescription
      // objects.
      bundle.classLoader = OrderFailureFragmentArgs::class.java.classLoader
      val __prescriptions : Array<Prescription>?
      if (bundle.containsKey("prescriptions")) {
        val __array =
            bundle.getParcelableArray("prescriptions")
        __prescriptions = if (__array != null) {
            __array.size.let {
              // The Parcelable array is copied element by element, and an entry that is not a
              // Prescription throws ClassCastException.
              Array<Prescription>(it) { i -> __array[i] as Prescription }
            }
          }
          else {
            null
          }
      } else {
        throw IllegalArgumentException("Required argument \"prescriptions\" is missing and does not have an android:defaultValue")
      }
      if (__prescriptions == null) {
        throw IllegalArgumentException("Argument \"prescriptions\" is marked as non-null but was passed a null value.")
      }
      val __pendingBalance : BigDecimal?
      if (bundle.containsKey("pendingBalance")) {
        // BigDecimal is Serializable, so this check passes and the stored value is cast, and a key
        // holding null yields a null balance.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          __pendingBalance = bundle.get("pendingBalance") as BigDecimal?
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __pendingBalance = null
      }
      return OrderFailureFragmentArgs(__prescriptions, __pendingBalance)
    }
  }
}
