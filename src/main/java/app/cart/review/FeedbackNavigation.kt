/*
 * Returns navigation directions, with no arguments, for the R.id.toFeedbackDialog action, through
 * a static companion helper.
 */
package app.cart.review

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class FeedbackNavigation {
    companion object {
        fun feedbackDialogDirections() : NavDirections {
            return ActionOnlyNavDirections(R.id.toFeedbackDialog)
        }
    }
}
