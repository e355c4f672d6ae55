/*
 * Each factory wraps one action id in an ActionOnlyNavDirections, so these two navigations carry
 * no arguments.
 */
package com.fentero.patient.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

/**
 * The private constructor on an abstract class means no instance can exist; callers use only the
 * companion functions.
 */
abstract class RegistrationDodDirections private constructor() {
  companion object {
    fun toRegistrationDodFamilyId(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationDodFamilyId)

    fun toRegistrationDodSponsorId(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationDodSponsorId)
  }
}
