/*
 * Rebuilds the fingerprint setup screen's arguments from a navigation Bundle: an optional DeepLink
 * and a required isMigrated flag.
 */
package app.fingerprint

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.patient.data.local.deeplink.DeepLink
import java.io.Serializable

data class FingerprintSetupFragmentArgs(
    val isMigrated: Boolean,
    val deepLink: DeepLink?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FingerprintSetupFragmentArgs {
            // Lets the Bundle resolve the DeepLink class when unmarshalling it.
            bundle.setClassLoader(FingerprintSetupFragmentArgs::class.java.classLoader)
            val __deepLink : DeepLink?
            if (bundle.containsKey("deepLink")) {
                // Throws only if the key is present and DeepLink is neither Parcelable nor
                // Serializable; a missing key gives null.
                if (!Parcelable::class.java.isAssignableFrom(DeepLink::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    throw UnsupportedOperationException(DeepLink::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __deepLink = bundle.get("deepLink") as DeepLink?
            } else {
                __deepLink = null
            }
            val __isMigrated : Boolean
            // isMigrated has no default, so a Bundle without it fails with
            // IllegalArgumentException; because the DeepLink is read first, a DeepLink type error
            // is reported before this one.
            if (bundle.containsKey("isMigrated")) {
                __isMigrated = bundle.getBoolean("isMigrated")
            } else {
                throw IllegalArgumentException("Required argument \"isMigrated\" is missing and does"
                        + " not have an android:defaultValue")
            }
            return FingerprintSetupFragmentArgs(__isMigrated, __deepLink)
        }
    }
}
