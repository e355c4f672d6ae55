/*
 * Builds argument-free NavDirections for two navigation actions from the companion, so callers
 * need no instance.
 */
package app.melderel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class MeldeRelNavigation {

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so navigating fails at runtime if
         * the current destination cannot reach that action.
         */
        fun toDoctorSearch() : NavDirections = ActionOnlyNavDirections(R.id.toMeldeRelDoctorSearchFragment)

        fun toReviewRequest() : NavDirections = ActionOnlyNavDirections(R.id.toMeldeRelReviewYourRequestFragment)
    }
}
