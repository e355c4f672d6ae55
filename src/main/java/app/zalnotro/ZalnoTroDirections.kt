/*
 * Builds the navigation action to the alternative medication details screen, carrying one
 * AlternativeMedicationsResponse under the "coveredAlt" key. Because the constructor is private,
 * the companion factory creates the action. A new Bundle is built each time arguments is read.
 */
package app.zalnotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.weltenia.medcopharmacy.R
import java.io.Serializable

class ZalnoTroDirections private constructor() {
  data class ToAlternativeMedDetails(
    val coveredAlt: AlternativeMedicationsResponse
  ) : NavDirections {
    override val actionId: Int = R.id.toAlternativeMedDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as
        // Parcelable. A type that implements neither throws when arguments is read, not when the
        // action is created.
        if (Parcelable::class.java.isAssignableFrom(AlternativeMedicationsResponse::class.java)) {
          result.putParcelable("coveredAlt", this.coveredAlt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlternativeMedicationsResponse::class.java)) {
          result.putSerializable("coveredAlt", this.coveredAlt as Serializable)
        } else {
          throw UnsupportedOperationException(AlternativeMedicationsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toAlternativeMedDetails(coveredAlt: AlternativeMedicationsResponse): NavDirections =
        ToAlternativeMedDetails(coveredAlt)
  }
}
