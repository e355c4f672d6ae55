/*
 * Gives the one argument-free action to the reset-password success screen, built for
 * RegistrationNavigator.navigateToResetPasswordSuccess.
 */
package com.fentero.patient.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

class RegistrationResetSuccessDirections private constructor() {
    companion object {
        fun resetPasswordSuccess(): NavDirections {
            return ActionOnlyNavDirections(R.id.toRegistrationResetPasswordSuccess)
        }
    }
}
