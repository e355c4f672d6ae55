/*
 * Provides a navigation action with no arguments that opens the medication-not-covered info dialog
 * by its action id.
 */
package app.prescription

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class MedicationNotCoveredDirections private constructor() {
    companion object {
        fun toMedicationNotCoveredInfoDialog(): NavDirections = ActionOnlyNavDirections(
            R.id.showMedicationNotCoveredInfoDialog)
    }
}
