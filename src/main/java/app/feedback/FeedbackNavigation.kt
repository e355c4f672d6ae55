/*
 * Gives a factory for the argument-free navigation action to the feedback success destination.
 */
package app.feedback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class FeedbackNavigation {
  companion object NavigationFactory {
    fun feedbackSuccessAction(): NavDirections = ActionOnlyNavDirections(R.id.toFeedbackSuccess)
  }
}
