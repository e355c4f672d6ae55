/*
 * Holds the login screen's navigation arguments and converts them to and from a Bundle under fixed
 * string keys. toBundle chooses Parcelable or Serializable storage for the deep link by checking
 * at runtime which interface DeepLink implements. fromBundle reads each key back and falls back to
 * the constructor default when a key is missing, so both methods must use the same key strings.
 */
package com.fentero.patient.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.patient.data.local.deeplink.DeepLink
import java.io.Serializable

data class LoginFragmentArgs(
    val deepLink: DeepLink? = null,
    val isSessionTimedOut: Boolean = false,
    val suppressBioAuthPrompt: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle = with(Bundle()) {
        // Parcelable is checked first, so it wins if DeepLink implements both; if it implements
        // neither, no deepLink key is written and fromBundle later yields null.
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
            putParcelable("deepLink", deepLink)
        } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
            putSerializable("deepLink", deepLink as Serializable?)
        }

        putBoolean("isSessionTimedOut", isSessionTimedOut)
        putBoolean("suppressBioAuthPrompt", suppressBioAuthPrompt)

        return@with this
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The class loader is set so the DeepLink value stored in the bundle can be
            // unmarshalled when it is read.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            // Missing keys fall back to defaults; for example, an empty bundle gives
            // LoginFragmentArgs(null, false, false).
            return LoginFragmentArgs(
                deepLink = run {
                    if (bundle.containsKey("deepLink")) {
                        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ||
                            Serializable::class.java.isAssignableFrom(DeepLink::class.java)
                        ) {
                            // A key present with a null value yields null; a value of any other
                            // type throws ClassCastException at this cast.
                            bundle.get("deepLink") as DeepLink?
                        } else {
                            // Reached only when the key exists but DeepLink implements neither
                            // interface.
                            throw UnsupportedOperationException(
                                "${DeepLink::class.java.name} must implement " +
                                    "Parcelable or Serializable or must be an Enum.",
                            )
                        }
                    } else {
                        null
                    }
                },
                isSessionTimedOut = if (bundle.containsKey("isSessionTimedOut")) {
                    bundle.getBoolean("isSessionTimedOut")
                } else {
                    false
                },
                suppressBioAuthPrompt = if (bundle.containsKey("suppressBioAuthPrompt")) {
                    bundle.getBoolean("suppressBioAuthPrompt")
                } else {
                    false
                },
            )
        }
    }
}
