/*
 * Builds navigation directions without arguments for the digital ID screen. Each factory call
 * returns a new ActionOnlyNavDirections that wraps one action id and carries an empty arguments
 * bundle.
 */
package app.ui.digitalid

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class DigitalIdFragmentDirections {

  companion object DigitalIdActionFactory {

    fun openCardDetails(): NavDirections {
      return ActionOnlyNavDirections(R.id.toSybeTroDetails)
    }

    fun openCardDependents(): NavDirections {
      return ActionOnlyNavDirections(R.id.toSybeTroDependents)
    }

    fun openContactUs(): NavDirections {
      return ActionOnlyNavDirections(R.id.toDigitalIdContactUs)
    }
  }
}
