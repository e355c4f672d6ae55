/*
 * Gathers the navigation actions that lead out of the MeldeRel screens. All of them are
 * argument-free ActionOnlyNavDirections except the search-bar action, which goes through a private
 * data class that puts the selected item into its bundle as a String.
 */
package app.melderel

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class MeldeRelDirections {

    companion object {
        fun toRecentPrescribersDirections(): NavDirections = ActionOnlyNavDirections(R.id.toMeldeRelRecentPrescribers)
        /**
         * selectedItem is passed through unchanged. An empty string arrives as an empty string,
         * the same value the reader falls back to when the key is missing.
         */
        fun toSearchBarDirections(
            selectedItem: String
        ): NavDirections = ToMeldeRelSearchBarFragment(selectedItem)

        fun toNotCoveredDirections(): NavDirections = ActionOnlyNavDirections(R.id.toMeldeRelNotCoveredFragment)
        fun toNotAvailableForDeliveryDirections(): NavDirections =
            ActionOnlyNavDirections(R.id.toMeldeRelNotAvailableForDeliveryFragment)
        fun orderHistory(): NavDirections = ActionOnlyNavDirections(R.id.toOrderHistory)
        fun profileSettings(): NavDirections = ActionOnlyNavDirections(R.id.toProfileSettings)
        fun billing(): NavDirections = ActionOnlyNavDirections(R.id.toBilling)
    }

    /**
     * Two instances with the same selectedItem compare equal, and the arguments bundle is rebuilt
     * on each read.
     */
    private data class ToMeldeRelSearchBarFragment(
        val selectedItem: String
    ) : NavDirections {
        override val actionId: Int = R.id.toMeldeRelSearchBarFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key must match the one read in MeldeRelSearchBarFragmentArgs.fromBundle.
                // Otherwise the search bar silently falls back to an empty string.
                result.putString("selectedItem", this@ToMeldeRelSearchBarFragment.selectedItem)
                return result
            }
    }
}
