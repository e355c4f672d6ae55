/*
 * Carries the one required edit-mode flag for the more-about-you screen and reads it back from a
 * navigation Bundle.
 */
package app.registration

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationMoreAboutYouFragmentArgs(val isInEditMode: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationMoreAboutYouFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel its
            // contents.
            bundle.setClassLoader(RegistrationMoreAboutYouFragmentArgs::class.java.getClassLoader())
            if (bundle.containsKey("isInEditMode")) {
                val isInEditMode = bundle.getBoolean("isInEditMode")
                return RegistrationMoreAboutYouFragmentArgs(isInEditMode)
            }

            // A bundle without the key is rejected; no default value is applied.
            throw IllegalArgumentException("Required argument \"isInEditMode\" is missing and does not have an android:defaultValue")
        }
    }
}
