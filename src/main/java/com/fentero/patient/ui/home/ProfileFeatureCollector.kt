/*
 * Receives profile emissions and shows or hides two home-screen tiles on the view model, driven by
 * two feature flags on the profile.
 */
package com.fentero.patient.ui.home

import com.fentero.core.data.local.profile.Profile
import kotlinx.coroutines.flow.FlowCollector

class ProfileFeatureCollector(private val viewModel: HomeViewModel) : FlowCollector<Profile> {
    override suspend fun emit(value: Profile) = updateVisibility(value)

    suspend fun updateVisibility(profile: Profile) {
        // Both flags are checked on every emission, so a tile hidden by one profile reappears when
        // a later profile sets its flag again.
        if (profile.featureFlags.shouldDisplayNewRx) {
            viewModel.showRequestRxTile()
        } else {
            viewModel.hideRequestRxTile()
        }
        if (profile.featureFlags.shouldDisplayCovidTestKits) {
            viewModel.showCovidTestKitsTile()
        } else {
            viewModel.hideCovidTestKitsTile()
        }
    }
}
