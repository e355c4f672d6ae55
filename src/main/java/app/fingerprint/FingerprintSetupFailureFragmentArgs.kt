/*
 * Rebuilds the arguments of the fingerprint setup failure screen from a navigation Bundle, where
 * the only value is an optional DeepLink stored under the key "deepLink".
 */
package app.fingerprint

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.patient.data.local.deeplink.DeepLink
import java.io.Serializable

data class FingerprintSetupFailureFragmentArgs(
    val deepLink: DeepLink?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FingerprintSetupFailureFragmentArgs {
            // Sets the class loader so the Bundle can unmarshal DeepLink, an app class, when it is
            // read below.
            bundle.setClassLoader(FingerprintSetupFailureFragmentArgs::class.java.classLoader)
            val __deepLink : DeepLink?
            if (bundle.containsKey("deepLink")) {
                // The type check runs only when the key is present; a missing key simply yields a
                // null DeepLink.
                if (!Parcelable::class.java.isAssignableFrom(DeepLink::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    throw UnsupportedOperationException(DeepLink::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __deepLink = bundle.get("deepLink") as DeepLink?
            } else {
                __deepLink = null
            }
            return FingerprintSetupFailureFragmentArgs(__deepLink)
        }
    }
}
