/*
 * Turns each emitted profile into home UI state, setting the first name, carousel items and
 * co-brand logo URL in a single view-model update, and may then request a push token.
 */
package com.fentero.patient.ui.home

import com.fentero.core.data.local.profile.Profile
import kotlinx.coroutines.flow.FlowCollector
import app.result.toOption
import app.text.toTitleCase

class ProfileStateCollector(private val viewModel: HomeViewModel) : FlowCollector<Profile> {
    override suspend fun emit(value: Profile) = handleProfile(value)

    suspend fun handleProfile(profile: Profile) {
        val userFirstName = profile.loggedInMember.preferredName.first.lowercase().toTitleCase()
        val carouselData = when (profile.featureFlags.shouldDisplayPushNotificationPreferences) {
            true -> viewModel.carouselRepository.getVisibleItems()
            else -> emptyList()
        }
        // An absent co-brand URL stays None, and a present path p becomes "p/logo.jpg".
        val cobrandLogoUrl = profile.coBrandUrl.toOption().map<String, String> { filePath -> "$filePath/logo.jpg" }
        viewModel.updateUiState {
            it.copy(
                userFirstName = userFirstName,
                carouselData = carouselData,
                cobrandLogoUrl = cobrandLogoUrl
            )
        }
        // Runs after the UI state update and is gated by the same flag that fills the carousel.
        if (profile.featureFlags.shouldDisplayPushNotificationPreferences) {
            viewModel.pushNotificationManager.requestFcmToken()
        }
    }
}
