/*
 * Builds NavDirections for three navigation actions, each pairing an R.id action id with an
 * argument Bundle. Callers reach them only through the companion factories, since the direction
 * classes and the outer constructor are private. Two actions carry a single isGeneric flag; the
 * third carries a drug and its price quote, each stored as Parcelable or Serializable depending on
 * what its class implements.
 */
package app.zalnotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.weltenia.medcopharmacy.R
import java.io.Serializable

class ZalnoTroFragmentDirections private constructor() {
  private data class ToAlternativeMeds(val isGeneric :Boolean) : NavDirections {
    override val actionId: Int = R.id.toAlternativeMeds

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each access, so changing a returned Bundle does not alter the
        // direction.
        val result = Bundle()
        result.putBoolean("isGeneric", this.isGeneric)
        return result
      }
  }

  private data class ToEditPrescription(val isGeneric :Boolean) : NavDirections {
    override val actionId: Int = R.id.toEditPrescription

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isGeneric", this.isGeneric)
        return result
      }
  }

  private data class ToZalnoTroPharmacyPricingDetails(
    val medicine: ZalnoTroDrug,
    val priceQuote: DrugPriceQuote
  ) : NavDirections {
    override val actionId: Int = R.id.toZalnoTroPharmacyPricingDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a class implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ZalnoTroDrug::class.java)) {
          result.putParcelable("medicine", this.medicine as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZalnoTroDrug::class.java)) {
          result.putSerializable("medicine", this.medicine as Serializable)
        } else {
          // Thrown each time arguments is read, not when the direction is created.
          throw UnsupportedOperationException(ZalnoTroDrug::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same rule applies as for medicine; if medicine throws, the quote is never examined.
        if (Parcelable::class.java.isAssignableFrom(DrugPriceQuote::class.java)) {
          result.putParcelable("priceQuote", this.priceQuote as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DrugPriceQuote::class.java)) {
          result.putSerializable("priceQuote", this.priceQuote as Serializable)
        } else {
          throw UnsupportedOperationException(DrugPriceQuote::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Each factory returns the NavDirections interface, which keeps the concrete classes out of
     * callers' reach.
     */
    fun toAlternativeMeds(isGeneric: Boolean): NavDirections = ToAlternativeMeds(isGeneric)

    fun toEditPrescription(isGeneric: Boolean): NavDirections = ToEditPrescription(isGeneric)

    fun toZalnoTroPharmacyPricingDetails(medicine: ZalnoTroDrug, priceQuote: DrugPriceQuote):
        NavDirections = ToZalnoTroPharmacyPricingDetails(medicine, priceQuote)
  }
}
