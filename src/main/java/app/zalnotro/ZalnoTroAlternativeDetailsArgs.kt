/*
 * Holds the single required coveredAlt navigation argument and rebuilds it from a Bundle, with
 * equality and hashing depending only on that value.
 */
package app.zalnotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import java.io.Serializable

class ZalnoTroAlternativeDetailsArgs(val coveredAlt: AlternativeMedicationsResponse) : NavArgs {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ZalnoTroAlternativeDetailsArgs) return false

		if (coveredAlt != other.coveredAlt) return false

		return true
	}

	override fun hashCode(): Int {
		return coveredAlt.hashCode()
	}

	override fun toString(): String {
		return "ZalnoTroAlternativeMedicationDetailsFragmentArgs(coveredAlt=$coveredAlt)"
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ZalnoTroAlternativeDetailsArgs {
			// The class loader is set before reading so the Bundle can unmarshal the custom
			// Parcelable or Serializable value.
			bundle.setClassLoader(ZalnoTroAlternativeDetailsArgs::class.java.classLoader)
			val coveredAlt : AlternativeMedicationsResponse
			if (bundle.containsKey("coveredAlt")) {
				// Guards the cast below: the value is read only when the type is Parcelable or
				// Serializable, and any other type throws UnsupportedOperationException.
				if (Parcelable::class.java.isAssignableFrom(AlternativeMedicationsResponse::class.java) || Serializable::class.java.isAssignableFrom(AlternativeMedicationsResponse::class.java)) {
					// A key that is present but holds null fails here with
					// IllegalArgumentException, because the argument is non-null.
					coveredAlt = bundle.get("coveredAlt") as AlternativeMedicationsResponse?
							?: throw IllegalArgumentException("Argument \"coveredAlt\" is marked as non-null but was passed a null value.")
				} else {
					throw UnsupportedOperationException(AlternativeMedicationsResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// A missing key has no default, so rebuilding always fails without it.
				throw IllegalArgumentException("Required argument \"coveredAlt\" is missing and does not have an android:defaultValue")
			}
			return ZalnoTroAlternativeDetailsArgs(coveredAlt = coveredAlt)
		}
	}

}
