/*
 * Implements a suspending three-argument function type that returns its three boolean inputs as a
 * list, kept in argument order.
 */
package com.fentero.patient.ui.home

class CombineFlagsMapper : suspend (Boolean, Boolean, Boolean) -> List<Boolean> {
    override suspend fun invoke(
        hasMemberToken: Boolean,
        isPharmacyAvailable: Boolean,
        isMemberPoorStanding: Boolean
    ): List<Boolean> = listOf(hasMemberToken, isPharmacyAvailable, isMemberPoorStanding)
}
