package app.communication.preferences

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

/**
 * Navigation class to access action directions
 * using Navigation Architecture Component.
 */
abstract class ProfileNavigation {

    /**
     * Each function returns a new argument-free ActionOnlyNavDirections. NavController.navigate
     * throws at runtime if the action id is not reachable from the current destination, so each id
     * must exist in the graph where it is used.
     */
    companion object {

        /**
         * Provides the [ActionOnlyNavDirections] object for navigation to the
         * Change Email Address fragment
         */
        fun getChangeEmailAddressDirections(): NavDirections {
            return ActionOnlyNavDirections(R.id.toChangeEmailAddress)
        }

        /**
         * Provides the [ActionOnlyNavDirections] object for navigation to the
         * Edit Phone Number fragment
         */
        fun getEditPhoneNumberDirections(): NavDirections {
            // toEditPhoneNumber and toEditTextNumber are separate actions.
            // HealthDataPrivacyNavigation opens the text number screen through a third action id.
            return ActionOnlyNavDirections(R.id.toEditPhoneNumber)
        }

        /**
         * Provides the [ActionOnlyNavDirections] object for navigation to the
         * Edit Text Number fragment
         */
        fun getEditTextNumberDirections(): NavDirections {
            return ActionOnlyNavDirections(R.id.toEditTextNumber)
        }

        /**
         * Provides the [ActionOnlyNavDirections] object for navigation to the
         * Health Data Privacy fragment
         */
        fun getHealthDataPrivacyDirections(): NavDirections {
            return ActionOnlyNavDirections(R.id.toHealthDataPrivacyFragment)
        }

        /**
         * Provides the [ActionOnlyNavDirections] object for navigation to the
         * Notifications fragment
         */
        fun getNotificationsDirections(): NavDirections {
            return ActionOnlyNavDirections(R.id.toNotificationsFragment)
        }

        /**
         * Provides the [ActionOnlyNavDirections] object for navigation to the
         * Paperless Documents fragment
         */
        fun getPaperlessDocumentsDirections(): NavDirections {
            return ActionOnlyNavDirections(R.id.toPaperlessDocumentsFragment)
        }

        /**
         * Provides the [ActionOnlyNavDirections] object for navigation to the
         * Preferred Communication Method fragment
         */
        fun getPreferredCommunicationMethodDirections(): NavDirections {
            return ActionOnlyNavDirections(R.id.toPreferredCommunicationMethodFragment)
        }

        /**
         * Provides the [ActionOnlyNavDirections] object for navigation to the
         * Preferred Languages fragment
         */
        fun getPreferredLanguagesDirections(): NavDirections {
            return ActionOnlyNavDirections(R.id.toPreferredLanguagesFragment)
        }

        /**
         * Provides the [ActionOnlyNavDirections] object for navigation to the
         * Prescription Permissions fragment
         */
        fun getPrescriptionPermissionsDirections(): NavDirections {
            return ActionOnlyNavDirections(R.id.toPrescriptionPermissionsFragment)
        }
    }
}
