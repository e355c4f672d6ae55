/*
 * Supplies an argument-free navigation action from the paperless documents screen to the
 * text-number editor.
 */
package app.communication.preferences

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class PaperlessDocumentsDirections {
    companion object {
        fun actionToEditTextNumber(): NavDirections = ActionOnlyNavDirections(
            R.id.toEditTextNumberFromPaperlessDocuments
        )
    }
}
