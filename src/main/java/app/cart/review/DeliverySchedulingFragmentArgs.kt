/*
 * Rebuilds the delivery scheduling navigation arguments from a Bundle and fails fast on bad input.
 * fromBundle sets the class loader, then reads the scheduling type, rx number, optional estimated
 * date, drug, two flags, delivery options and shipping method, and passes them to the constructor.
 * Required keys must be present even where their value may be null, as with rxNumber and
 * prescriptionDrug. Only estimatedDeliveryDate may be absent. The first missing key or forbidden
 * null raises IllegalArgumentException, so later keys are never examined.
 */
package app.cart.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.patient.data.local.DeliverySchedulingType
import java.io.Serializable
import java.time.LocalDate

/**
 * As a data class, equals and hashCode compare deliveryOptions by array reference, so two
 * instances with equal option contents differ unless they share the same array.
 */
data class DeliverySchedulingFragmentArgs(
  val deliverySchedulingType: DeliverySchedulingType,
  val rxNumber: String?,
  val prescriptionDrug: PrescriptionDrug?,
  val isDodRefillConsentRequired: Boolean,
  val shouldEnrollInAutoRefill: Boolean,
  val deliveryOptions: Array<DeliveryOption>,
  val shippingMethod: ShippingMethod,
  val estimatedDeliveryDate: LocalDate? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliverySchedulingFragmentArgs {
      var estimatedDeliveryDate: LocalDate? = null
      // Set before any get so that Parcelable and Serializable values of app types are
      // unmarshalled with this class's loader.
      bundle.setClassLoader(DeliverySchedulingFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("deliverySchedulingType")) {
        throw IllegalArgumentException("Required argument \"deliverySchedulingType\" is missing and does not have an android:defaultValue")
      }
      val deliverySchedulingType : DeliverySchedulingType?
      if (Parcelable::class.java.isAssignableFrom(DeliverySchedulingType::class.java) ||
          Serializable::class.java.isAssignableFrom(DeliverySchedulingType::class.java)) {
        // If this key holds a value of another type, the cast fails with ClassCastException. A
        // stored null passes the cast and is rejected just below.
        deliverySchedulingType = bundle.get("deliverySchedulingType") as DeliverySchedulingType?
      } else {
        throw UnsupportedOperationException(DeliverySchedulingType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (deliverySchedulingType == null) {
        throw IllegalArgumentException("Argument \"deliverySchedulingType\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("rxNumber")) {
        throw IllegalArgumentException("Required argument \"rxNumber\" is missing and does not have an android:defaultValue")
      }
      // Key presence is enforced, but the value may be null: a bundle holding rxNumber = null
      // yields a null rxNumber with no error.
      val rxNumber : String? = bundle.getString("rxNumber")
      // Optional: when the key is absent the date stays at its null default, and when the key is
      // present a null value is also accepted.
      if (bundle.containsKey("estimatedDeliveryDate")) {
        if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
          estimatedDeliveryDate = bundle.get("estimatedDeliveryDate") as LocalDate?
        } else {
          throw UnsupportedOperationException(LocalDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      if (!bundle.containsKey("prescriptionDrug")) {
        throw IllegalArgumentException("Required argument \"prescriptionDrug\" is missing and does not have an android:defaultValue")
      }
      // Like rxNumber, this key is required but a null value is kept.
      val prescriptionDrug : PrescriptionDrug?
      if (Parcelable::class.java.isAssignableFrom(PrescriptionDrug::class.java) ||
          Serializable::class.java.isAssignableFrom(PrescriptionDrug::class.java)) {
        prescriptionDrug = bundle.get("prescriptionDrug") as PrescriptionDrug?
      } else {
        throw UnsupportedOperationException(PrescriptionDrug::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (!bundle.containsKey("isDodRefillConsentRequired")) {
        throw IllegalArgumentException("Required argument \"isDodRefillConsentRequired\" is missing and does not have an android:defaultValue")
      }
      // getBoolean yields false when the key holds a non-Boolean value, so the presence check
      // alone does not guarantee the value that was sent.
      val isDodRefillConsentRequired : Boolean = bundle.getBoolean("isDodRefillConsentRequired")
      if (!bundle.containsKey("shouldEnrollInAutoRefill")) {
        throw IllegalArgumentException("Required argument \"shouldEnrollInAutoRefill\" is missing and does not have an android:defaultValue")
      }
      val shouldEnrollInAutoRefill : Boolean = bundle.getBoolean("shouldEnrollInAutoRefill")
      if (!bundle.containsKey("deliveryOptions")) {
        throw IllegalArgumentException("Required argument \"deliveryOptions\" is missing and does not have an android:defaultValue")
      }
      val deliveryOptions : Array<DeliveryOption>? =
          bundle.getParcelableArray("deliveryOptions")?.map { it as DeliveryOption }?.toTypedArray()
      if (deliveryOptions == null) {
        throw IllegalArgumentException("Argument \"deliveryOptions\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("shippingMethod")) {
        throw IllegalArgumentException("Required argument \"shippingMethod\" is missing and does not have an android:defaultValue")
      }
      val shippingMethod : ShippingMethod?
      if (Parcelable::class.java.isAssignableFrom(ShippingMethod::class.java) ||
          Serializable::class.java.isAssignableFrom(ShippingMethod::class.java)) {
        shippingMethod = bundle.get("shippingMethod") as ShippingMethod?
      } else {
        throw UnsupportedOperationException(ShippingMethod::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (shippingMethod == null) {
        throw IllegalArgumentException("Argument \"shippingMethod\" is marked as non-null but was passed a null value.")
      }
      // Arguments are passed by position in constructor order, with estimatedDeliveryDate last, so
      // reordering the constructor means reordering this call.
      return DeliverySchedulingFragmentArgs(deliverySchedulingType, rxNumber, prescriptionDrug,
          isDodRefillConsentRequired, shouldEnrollInAutoRefill, deliveryOptions, shippingMethod,
          estimatedDeliveryDate)
    }
  }
}
