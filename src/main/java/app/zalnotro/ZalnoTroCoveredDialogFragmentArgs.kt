/*
 * Rebuilds the covered dialog's typed navigation arguments from a Bundle. Both the retail flag and
 * the pharmacy name are required, and any bundle lacking either one is rejected with an
 * IllegalArgumentException.
 */
package app.zalnotro

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZalnoTroCoveredDialogFragmentArgs(
    val isRetailPharmacy: Boolean,
    val pharmacyName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalnoTroCoveredDialogFragmentArgs {
            bundle.classLoader = ZalnoTroCoveredDialogFragmentArgs::class.java.classLoader
            val __isRetailPharmacy: Boolean
            // This key is checked first, so a bundle missing both keys reports isRetailPharmacy as
            // the missing argument.
            if (bundle.containsKey("isRetailPharmacy")) {
                __isRetailPharmacy = bundle.getBoolean("isRetailPharmacy")
            } else {
                throw IllegalArgumentException("Required argument \"isRetailPharmacy\" is missing and does not have an android:defaultValue")
            }
            val __pharmacyName: String?
            if (bundle.containsKey("pharmacyName")) {
                __pharmacyName = bundle.getString("pharmacyName")
                // A key that is present but holds null is rejected just like a missing key, so
                // pharmacyName is never null in the result.
                if (__pharmacyName == null) {
                    throw IllegalArgumentException("Argument \"pharmacyName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pharmacyName\" is missing and does not have an android:defaultValue")
            }
            return ZalnoTroCoveredDialogFragmentArgs(
                isRetailPharmacy = __isRetailPharmacy,
                pharmacyName = __pharmacyName
            )
        }
    }
}
