package app.melderel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

/**
 * Same two argument-free actions as MeldeRelNavigation; both ids must be in the graph.
 */
abstract class MeldeRelDoctorNavigation {

    companion object {
        fun toDoctorSearch() : NavDirections = ActionOnlyNavDirections(R.id.toMeldeRelDoctorSearchFragment)

        fun toReviewRequest() : NavDirections = ActionOnlyNavDirections(R.id.toMeldeRelReviewYourRequestFragment)
    }
}
