/*
 * Builds navigation actions that take no arguments, leading from the coverage details screen to
 * four dialogs, one for each coverage outcome. Each factory wraps a fixed action id, so callers
 * can hand the result straight to navigation.
 */
package app.melderel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class CoverageDirections {
    companion object {
        fun toCoverageReviewRequiredDialog(): NavDirections = ActionOnlyNavDirections(
            R.id.toMeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment
        )

        fun toCoveredDialog(): NavDirections = ActionOnlyNavDirections(
            R.id.toMeldeRelCoverageDetailsCoveredDialogFragment
        )

        fun toNotCoveredDialog(): NavDirections = ActionOnlyNavDirections(
            R.id.toMeldeRelCoverageDetailsNotCoveredDialogFragment
        )

        fun toStepTherapyRequiredDialog(): NavDirections = ActionOnlyNavDirections(
            R.id.toMeldeRelCoverageDetailsStepTherapyRequiredDialogFragment
        )
    }
}
