package app.di

import android.app.Application
import app.analytics.EsiPatientTracker
import app.analytics.FeatureFlags
import app.common.PreferenceStore
import app.featureflags.FeatureFlagProvider
import app.featureflags.LaunchDarklyFeatureFlagProvider
import app.featureflags.PersistenceFeatureFlagProvider
import app.featureflags.SwitchingFeatureFlagProvider
import app.prefs.PersistenceManager
import java.util.UUID

/**
 * The feature-flag providers: flags kept on the device, the remote (LaunchDarkly) provider, and the
 * switching provider that picks between them, which is what the app reads.
 */
class RepositoryModule {

    fun providePersistenceFlags(manager: PersistenceManager): PersistenceFeatureFlagProvider =
        PersistenceFeatureFlagProvider(manager)

    /**
     * The remote provider under the device's saved LaunchDarkly user id (a new one is saved the
     * first time). The tree holds no mobile key.
     */
    fun provideLaunchDarklyFeatureFlagProvider(
        application: Application,
        preferenceStore: PreferenceStore,
    ): LaunchDarklyFeatureFlagProvider {
        val userId = preferenceStore.getLaunchDarklyUserId().ifEmpty {
            UUID.randomUUID().toString().also { preferenceStore.saveLaunchDarklyUserId(it) }
        }
        return LaunchDarklyFeatureFlagProvider(
            application,
            LaunchDarklyFeatureFlagProvider.Configuration(userId = userId, apiKey = ""),
        )
    }

    fun provideSwitchingFeatureFlagProvider(
        persistenceFeatureFlagProvider: PersistenceFeatureFlagProvider,
        launchDarklyFeatureFlagProvider: LaunchDarklyFeatureFlagProvider,
        persistenceManager: PersistenceManager,
    ): SwitchingFeatureFlagProvider =
        SwitchingFeatureFlagProvider(persistenceFeatureFlagProvider, launchDarklyFeatureFlagProvider, persistenceManager)

    fun provideFeatureFlagProvider(
        switchingProvider: SwitchingFeatureFlagProvider,
        launchDarklyProvider: LaunchDarklyFeatureFlagProvider,
    ): FeatureFlagProvider = switchingProvider

    /** The app's FeatureFlags (and the tracker that logs flag events) read from the app's flag provider. */
    fun provideEsiPatientTracker(featureFlagProvider: FeatureFlagProvider): EsiPatientTracker =
        EsiPatientTracker { featureFlagProvider }

    /** The app's FeatureFlags: the patient tracker, which answers every flag query from the app's flag provider. */
    fun provideFeatureFlags(switchingProvider: SwitchingFeatureFlagProvider, tracker: EsiPatientTracker): FeatureFlags =
        tracker
}
