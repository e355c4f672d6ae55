/*
 * Returns true only when the token Option is None and the profile is not retail-only.
 */
package com.fentero.patient.ui.home

import com.fentero.core.data.local.profile.Profile
import app.result.Option
import app.result.isNone

class PushEligibilityMapper : suspend (Option<*>, Profile) -> Boolean {
    override suspend fun invoke(token: Option<*>, profile: Profile): Boolean =
        token.isNone() && !profile.isRetailOnly()
}
