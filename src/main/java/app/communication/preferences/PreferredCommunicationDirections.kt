/*
 * Supplies an argument-free navigation action from preferred communication to the text-number
 * editing destination.
 */
package app.communication.preferences

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class PreferredCommunicationDirections {
    companion object {
        fun actionToEditPreferredCommunicationMethod(): NavDirections = ActionOnlyNavDirections(
            R.id.toEditTextNumberFromPreferredCommunicationMethod
        )
    }
}
