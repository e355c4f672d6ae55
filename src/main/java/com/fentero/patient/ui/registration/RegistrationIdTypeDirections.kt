/*
 * Collects the argument-free navigation actions leaving the identification-type step: one per
 * identification path (Dbn, MemberId, PrimeMemberId, RxNumber, Ssn), plus the intro actions. Each
 * function only wraps a generated action id in ActionOnlyNavDirections, so the screen that opens
 * is decided by the navigation graph. The private constructor keeps the holder itself from being
 * instantiated.
 */
package com.fentero.patient.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class RegistrationIdTypeDirections private constructor() {
  companion object {
    fun toRegistrationDbn(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationDbn)

    fun toRegistrationMemberId(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationMemberId)

    fun toRegistrationPrimeMemberId(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationPrimeMemberId)

    fun toRegistrationRxNumber(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationRxNumber)

    fun toRegistrationSsn(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationSsn)

    /**
     * The intro actions RegistrationNavigator names (the OHI intro and the intro of each
     * identification path); their destinations are the graph's.
     */
    fun ohiIntro(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationOhiIntro)

    fun introAlt(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationIntroAlt)

    fun introWithId(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationIntroWithId)

    fun introConfirm(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationIntroConfirm)

    fun introOther(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationIntroOther)
  }
}
