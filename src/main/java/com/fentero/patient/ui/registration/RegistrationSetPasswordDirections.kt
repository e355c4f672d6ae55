/*
 * Gives one argument-free action to the set-password step; its caller is
 * RegistrationNavigator.navigateToSetPasswordStep.
 */
package com.fentero.patient.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

class RegistrationSetPasswordDirections private constructor() {
    companion object {
        fun setPassword(): NavDirections {
            return ActionOnlyNavDirections(R.id.toRegistrationSetPassword)
        }
    }
}
