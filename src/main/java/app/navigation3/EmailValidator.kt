/*
 * Accepts only strings that match Patterns.EMAIL_ADDRESS in full.
 */
package app.navigation3

import android.util.Patterns

internal object EmailValidator {

    fun isValidEmail(
        emailAddress: String
    ): Boolean {
        return Patterns.EMAIL_ADDRESS
            .matcher(emailAddress)
            .matches()
    }
}
