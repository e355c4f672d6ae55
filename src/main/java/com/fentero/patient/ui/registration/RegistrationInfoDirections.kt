/*
 * Argument-free actions from the registration info step to three next steps: additional info, any
 * changes and confirm ID. Each is an ActionOnlyNavDirections on a fixed action id and has an empty
 * arguments bundle.
 */
package com.fentero.patient.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

class RegistrationInfoDirections private constructor() {
    companion object {
        fun additionalInfo(): NavDirections {
            return ActionOnlyNavDirections(R.id.toRegistrationAdditionalInfo)
        }

        fun anyChanges(): NavDirections {
            return ActionOnlyNavDirections(R.id.toRegistrationAnyChanges)
        }

        fun confirmId(): NavDirections {
            return ActionOnlyNavDirections(R.id.toRegistrationConfirmId)
        }
    }
}
