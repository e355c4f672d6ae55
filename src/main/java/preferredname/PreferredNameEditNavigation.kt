/*
 * Supplies, through a companion factory, a navigation directions object with no arguments that
 * wraps the toPreferredNameEditFragment action id.
 */
package preferredname

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class PreferredNameEditNavigation {
    companion object {
        fun getPreferredNameEditAction(): NavDirections =
            ActionOnlyNavDirections(R.id.toPreferredNameEditFragment)
    }
}
