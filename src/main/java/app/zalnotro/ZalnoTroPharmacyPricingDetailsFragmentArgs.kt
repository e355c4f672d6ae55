/*
 * Rebuilds the pricing details screen's two required arguments from a Bundle: a ZalnoTroDrug under
 * "medicine" and a DrugPriceQuote under "priceQuote". Each argument goes through the same steps:
 * the key must be present, the type must be Parcelable or Serializable, and the value must be
 * non-null. The first step that fails throws, and if medicine fails, priceQuote is never read.
 */
package app.zalnotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import java.io.Serializable

data class ZalnoTroPharmacyPricingDetailsFragmentArgs(
  val medicine: ZalnoTroDrug,
  val priceQuote: DrugPriceQuote
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZalnoTroPharmacyPricingDetailsFragmentArgs {
      // Sets the class loader so the bundle can unmarshal ZalnoTroDrug and DrugPriceQuote.
      bundle.setClassLoader(ZalnoTroPharmacyPricingDetailsFragmentArgs::class.java.classLoader)
      val __medicine : ZalnoTroDrug?
      if (bundle.containsKey("medicine")) {
        // Checked on the class rather than the value, so the outcome is fixed per type; an enum
        // would pass as Serializable.
        if (Parcelable::class.java.isAssignableFrom(ZalnoTroDrug::class.java) ||
            Serializable::class.java.isAssignableFrom(ZalnoTroDrug::class.java)) {
          // The nullable cast lets a stored null reach the explicit check below instead of failing
          // in the cast.
          __medicine = bundle.get("medicine") as ZalnoTroDrug?
        } else {
          throw UnsupportedOperationException(ZalnoTroDrug::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__medicine == null) {
          throw IllegalArgumentException("Argument \"medicine\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"medicine\" is missing and does not have an android:defaultValue")
      }
      // Follows the same three steps as medicine, each with its own message naming the key.
      val __priceQuote : DrugPriceQuote?
      if (bundle.containsKey("priceQuote")) {
        if (Parcelable::class.java.isAssignableFrom(DrugPriceQuote::class.java) ||
            Serializable::class.java.isAssignableFrom(DrugPriceQuote::class.java)) {
          __priceQuote = bundle.get("priceQuote") as DrugPriceQuote?
        } else {
          throw UnsupportedOperationException(DrugPriceQuote::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__priceQuote == null) {
          throw IllegalArgumentException("Argument \"priceQuote\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"priceQuote\" is missing and does not have an android:defaultValue")
      }
      // Both locals are definitely assigned and smart-cast to non-null here, because every other
      // path threw.
      return ZalnoTroPharmacyPricingDetailsFragmentArgs(__medicine, __priceQuote)
    }
  }
}
