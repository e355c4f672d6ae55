/*
 * Supplies the argument-free navigation action to the confirm-doctor destination.
 */
package app.melderel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class ConfirmDoctorDirections {
    companion object {
        fun toConfirmDoctorDirections(): NavDirections = ActionOnlyNavDirections(R.id.toMeldeRelConfirmDoctorFragment)
    }
}
