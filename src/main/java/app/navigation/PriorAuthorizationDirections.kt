/*
 * Supplies an argument-free NavDirections whose only content is the action id
 * toPriorAuthorizationAboutFragment.
 */
package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class PriorAuthorizationDirections private constructor() {
    companion object {
        fun toPriorAuthorizationAboutFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.toPriorAuthorizationAboutFragment)
    }
}
