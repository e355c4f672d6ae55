package com.fentero.patient.ui.home

import com.fentero.core.data.local.profile.Profile
import kotlinx.coroutines.flow.FlowCollector
import result.toOption
import app.navigation3.BoldTextFormatter

class ProfileStateCollector(private val viewModel: HomeViewModel) : FlowCollector<Profile> {
    override suspend fun emit(value: Profile) = handleProfile(value)

    suspend fun handleProfile(profile: Profile) {
        val userFirstName = BoldTextFormatter.bold(profile.loggedInMember.preferredName.first)
        // Carousel items are loaded only when push preferences are enabled; otherwise the carousel
        // is empty.
        val carouselData = when (profile.featureFlags.shouldDisplayPushNotificationPreferences) {
            true -> viewModel.carouselProvider.items()
            else -> emptyList()
        }
        // For example, a coBrandUrl of "cdn/brand" gives "cdn/brand/logo.jpg".
        val cobrandLogoUrl = profile.coBrandUrl.toOption().map { filePath -> "$filePath/logo.jpg" }
        viewModel.updateUiState {
            copy(
                userFirstName = userFirstName,
                carouselData = carouselData,
                cobrandLogoUrl = cobrandLogoUrl
            )
        }
        // Runs after the UI state update, under the flag that chose the carousel items.
        if (profile.featureFlags.shouldDisplayPushNotificationPreferences) {
            viewModel.pushNotificationManager.refreshPreferences()
        }
    }
}
