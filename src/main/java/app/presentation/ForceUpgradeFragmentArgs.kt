/*
 * Reads the required forceUpgrade navigation argument out of a Bundle into a data class. It
 * rejects a missing key, a null value, or a type that a Bundle cannot carry.
 */
package app.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.patient.data.local.forceupgrade.ForceUpgrade
import java.io.Serializable

data class ForceUpgradeFragmentArgs(val forceUpgrade: ForceUpgrade) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForceUpgradeFragmentArgs {
            // Sets the class loader before reading so the bundle can unmarshal the app's
            // ForceUpgrade class.
            bundle.classLoader = ForceUpgradeFragmentArgs::class.java.classLoader
            val __forceUpgrade : ForceUpgrade?
            if (bundle.containsKey("forceUpgrade")) {
                // Checks the class itself, not the value: ForceUpgrade must be Parcelable or
                // Serializable for the bundle to carry it.
                if (Parcelable::class.java.isAssignableFrom(ForceUpgrade::class.java) || Serializable::class.java.isAssignableFrom(ForceUpgrade::class.java)) {
                    __forceUpgrade = bundle.get("forceUpgrade") as ForceUpgrade?
                    if (__forceUpgrade == null) {
                        throw IllegalArgumentException("Argument \"forceUpgrade\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ForceUpgrade::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"forceUpgrade\" is missing and does not have an android:defaultValue")
            }
            return ForceUpgradeFragmentArgs(__forceUpgrade)
        }
    }
}
