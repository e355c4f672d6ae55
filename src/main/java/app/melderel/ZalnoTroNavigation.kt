package app.melderel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

/**
 * Directions out of the "have you talked to your doctor" step: Navigator2 opens [zalnoTroHome] for
 * the "No" answer (MeldeRelNotTalkedToDoctorFragment) and [zalnoTroResults] for MD Live
 * (MeldeRelMdLiveInstructionsFragment). Both actions carry no arguments.
 */
abstract class ZalnoTroNavigation {
    companion object {
        fun zalnoTroHome(): NavDirections = ActionOnlyNavDirections(R.id.toMeldeRelNotTalkedToDoctorFragment)

        fun zalnoTroResults(): NavDirections = ActionOnlyNavDirections(R.id.toMeldeRelMdLiveInstructionsFragment)
    }
}
