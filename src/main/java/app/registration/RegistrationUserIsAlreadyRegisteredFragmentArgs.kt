/*
 * Navigation arguments for first name, email address and user id, read from a Bundle. All three
 * keys are required, and fromBundle throws IllegalArgumentException at the first one missing. It
 * checks firstName, then emailAddress, then userId. A key that is present but holds null still
 * yields null, because the check tests the key's presence rather than its value.
 */
package app.registration

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationUserIsAlreadyRegisteredFragmentArgs(
    val firstName: String?,
    val emailAddress: String?,
    val userId: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationUserIsAlreadyRegisteredFragmentArgs {
            bundle.setClassLoader(RegistrationUserIsAlreadyRegisteredFragmentArgs::class.java.classLoader)
            val firstName : String?
            if (bundle.containsKey("firstName")) {
                firstName = bundle.getString("firstName")
            } else {
                // For example, a bundle with only emailAddress and userId throws here before
                // either of them is read.
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val emailAddress : String?
            if (bundle.containsKey("emailAddress")) {
                emailAddress = bundle.getString("emailAddress")
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            val userId : String?
            if (bundle.containsKey("userId")) {
                userId = bundle.getString("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return RegistrationUserIsAlreadyRegisteredFragmentArgs(firstName, emailAddress,
                    userId)
        }
    }
}
