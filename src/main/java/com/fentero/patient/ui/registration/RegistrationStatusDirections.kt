/*
 * Two argument-free actions to the registration outcome screens, already registered and you're
 * registered. They are reached through RegistrationNavigator's no-argument
 * navigateToAlreadyRegistered and its navigateToYoureRegistered.
 */
package com.fentero.patient.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

class RegistrationStatusDirections private constructor() {
    companion object {
        fun alreadyRegistered(): NavDirections {
            return ActionOnlyNavDirections(R.id.toRegistrationAlreadyRegistered)
        }

        fun youreRegistered(): NavDirections {
            return ActionOnlyNavDirections(R.id.toRegistrationYoureRegistered)
        }
    }
}
