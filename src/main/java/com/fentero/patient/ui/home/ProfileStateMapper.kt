/*
 * Implements a suspending two-argument function type that returns its Option and profile unchanged
 * as a pair, in argument order.
 */
package com.fentero.patient.ui.home

import com.fentero.core.data.local.profile.Profile
import app.result.Option

class ProfileStateMapper : suspend (Option<*>, Profile) -> Pair<Option<*>, Profile> {
    override suspend fun invoke(option: Option<*>, profile: Profile): Pair<Option<*>, Profile> =
        option to profile
}
