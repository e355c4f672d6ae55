package app.communication.preferences

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

/**
 * Navigation class to access action directions
 * using Navigation Architecture Component.
 */
abstract class HealthDataPrivacyNavigation {

    companion object {

        /**
         * Provides the [ActionOnlyNavDirections] object for navigation to the
         * Edit Text Number fragment from the Health and Data Privacy fragment
         */
        fun getEditTextNumberFromHealthAndDataPrivacyDirections(): NavDirections {
            // Carries no arguments; the destination comes from the navigation graph entry with
            // this action id.
            return ActionOnlyNavDirections(R.id.toEditTextNumberFromHealthAndDataPrivacy)
        }
    }
}
