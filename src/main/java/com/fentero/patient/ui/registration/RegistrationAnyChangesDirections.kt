/*
 * Supplies the navigation action toward the registration any-changes destination as an
 * argument-free NavDirections, from a holder class that cannot be instantiated.
 */
package com.fentero.patient.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class RegistrationAnyChangesDirections private constructor() {
  companion object {
    fun toRegistrationAnyChanges(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationAnyChanges)
  }
}
