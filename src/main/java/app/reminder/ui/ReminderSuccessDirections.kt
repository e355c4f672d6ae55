package app.reminder.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

/**
 * Navigation directions to the add-reminder success destination.
 */
sealed class ReminderSuccessDirections private constructor() {

    /**
     * The action carries no arguments, so ActionOnlyNavDirections needs only the destination id.
     */
    companion object {

        /**
         * Creates the action to the add-reminder success destination.
         *
         * @return A new instance.
         */
        fun actionToAddReminderSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.toAddReminderSuccess)

    }

}
