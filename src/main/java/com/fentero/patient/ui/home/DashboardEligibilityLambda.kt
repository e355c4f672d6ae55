/*
 * Returns true only with no logged-in patient and a profile neither red-light nor retail-only.
 */
package com.fentero.patient.ui.home

import com.fentero.core.data.local.profile.Profile
import app.result.Option
import app.result.isNone

internal fun isDashboardEligible(
    loggedInPatient: Option<*>,
    profile: Profile
): Boolean = loggedInPatient.isNone() && !profile.isRedLight && !profile.isRetailOnly()
