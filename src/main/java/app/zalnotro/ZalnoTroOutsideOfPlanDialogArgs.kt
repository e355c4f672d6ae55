/*
 * Carries one Boolean navigation argument, isHomeDelivery, rebuilt from a Bundle; equality and
 * hashing use only that flag.
 */
package app.zalnotro

import android.os.Bundle
import androidx.navigation.NavArgs

class ZalnoTroOutsideOfPlanDialogArgs(val isHomeDelivery: Boolean) : NavArgs {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ZalnoTroOutsideOfPlanDialogArgs) return false

		if (isHomeDelivery != other.isHomeDelivery) return false

		return true
	}

	override fun hashCode(): Int {
		return isHomeDelivery.hashCode()
	}

	override fun toString(): String {
		return "ZalnoTroOutsideOfPlanDialogFragmentArgs(isHomeDelivery=$isHomeDelivery)"
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ZalnoTroOutsideOfPlanDialogArgs {
			bundle.setClassLoader(ZalnoTroOutsideOfPlanDialogArgs::class.java.classLoader)
			val isHomeDelivery: Boolean
			// A missing key is not an error here: the flag defaults to true, so an empty Bundle
			// gives isHomeDelivery = true.
			if (bundle.containsKey("isHomeDelivery")) {
				// Reached only when the key exists, so the stored value wins over the default.
				isHomeDelivery = bundle.getBoolean("isHomeDelivery")
			} else {
				isHomeDelivery = true
			}
			return ZalnoTroOutsideOfPlanDialogArgs(isHomeDelivery = isHomeDelivery)
		}
	}

}
