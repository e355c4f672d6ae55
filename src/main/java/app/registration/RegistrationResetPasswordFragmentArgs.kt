/*
 * Navigation arguments carrying an optional user id, read from a Bundle.
 */
package app.registration

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationResetPasswordFragmentArgs(
    val userId: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationResetPasswordFragmentArgs {
            // The class loader is set before reading, so unparcelled values resolve with this
            // class's loader.
            bundle.setClassLoader(RegistrationResetPasswordFragmentArgs::class.java.classLoader)
            val userId : String?
            if (bundle.containsKey("userId")) {
                userId = bundle.getString("userId")
            } else {
                userId = null
            }
            return RegistrationResetPasswordFragmentArgs(userId)
        }
    }
}
