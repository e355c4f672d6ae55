/*
 * Rebuilds the terms-of-use screen's one required argument from a navigation Bundle. A present,
 * non-null DeepLink yields the args; a missing or null value throws, so no screen is built without
 * a link.
 */
package app.esi.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.patient.data.local.deeplink.DeepLink
import java.io.Serializable

/**
 * The SSO terms-of-use screen's arguments, read from the "deepLink" key that
 * ScreenDirections.ToSsoLoginTermsOfUse writes.
 */
data class SsoLoginTermsOfUseFragmentArgs(
    val deepLink: DeepLink
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SsoLoginTermsOfUseFragmentArgs {
            // Set before any read, because without the app's class loader the Bundle may not find
            // the DeepLink class when unparcelling it.
            bundle.classLoader = SsoLoginTermsOfUseFragmentArgs::class.java.classLoader
            val deepLink: DeepLink?
            if (bundle.containsKey("deepLink")) {
                // Tests the DeepLink type rather than the stored value, so this branch is decided
                // the same way for every bundle.
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    deepLink = bundle.get("deepLink") as DeepLink?
                } else {
                    throw UnsupportedOperationException(DeepLink::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null fails here, not later at the constructor.
                if (deepLink == null) {
                    throw IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deepLink\" is missing and does not have an android:defaultValue")
            }
            return SsoLoginTermsOfUseFragmentArgs(deepLink)
        }
    }
}
