/*
 * Copies the single required Boolean navigation argument out of a Bundle into an immutable args
 * object, failing fast when it is absent.
 */
package app.zalnotro

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZalnoTroEditPrescriptionFragmentArgs(val isGeneric: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalnoTroEditPrescriptionFragmentArgs {
            bundle.setClassLoader(ZalnoTroEditPrescriptionFragmentArgs::class.java.classLoader)
            val __isGeneric : Boolean
            // The key check is needed because getBoolean returns false for an absent key, which
            // would hide a missing argument.
            if (bundle.containsKey("isGeneric")) {
                __isGeneric = bundle.getBoolean("isGeneric")
            } else {
                throw IllegalArgumentException("Required argument \"isGeneric\" is missing and does not have an android:defaultValue")
            }
            return ZalnoTroEditPrescriptionFragmentArgs(__isGeneric)
        }
    }
}
