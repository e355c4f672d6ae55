/*
 * Keeps the dialog's state in memory, with the star count starting at 5, and stores only the
 * prompt flag and the last prompt date through PreferenceStore. hasLastPromptDate is true once the
 * store returns a date.
 */
package app.feedback

import app.common.PreferenceStore
import java.time.LocalDate

class RatingPromptInteractor(sharedPreferencesManager: PreferenceStore) : RatingInteractor {
  private val preferencesManager: PreferenceStore = sharedPreferencesManager

  override var launchCount: Int = 5
  override var isRated: Boolean = false
  override var prompt: RatingInteractor.PromptType = RatingInteractor.PromptType.RATING

  override fun disableRatingPrompt() {
    preferencesManager.setShouldPromptForFeedback(false)
  }

  override fun saveLastPromptDate() {
    val today = LocalDate.now()
    preferencesManager.setLastFeedbackPromptDate(today)
  }

  override fun hasLastPromptDate(): Boolean = preferencesManager.getLastFeedbackPromptDate() != null
}
