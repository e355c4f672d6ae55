/*
 * Picks between a local and a remote flag provider on every call. The stored debug switch decides
 * which one is used, and logEvent follows the same choice as flag reads.
 */
package app.featureflags

import app.prefs.PersistenceManager

class SwitchingFeatureFlagProvider(private val localFeatureFlagProvider: FeatureFlagProvider,
                                   private val remoteFeatureFlagProvider: FeatureFlagProvider,
                                   private val persistenceManager: PersistenceManager) : FeatureFlagProvider {
    companion object {}

    override fun logEvent(eventName: String) {
        activeProvider.logEvent(eventName)
    }

    // Locally stored flags take over while debug mode is enabled
    val activeProvider: FeatureFlagProvider
        get() = if (debugEnabled) localFeatureFlagProvider else remoteFeatureFlagProvider

    /**
     * This is read from preferences on every access, so toggling it switches provider at once. It
     * defaults to false, which selects the remote provider.
     */
    val debugEnabled: Boolean
        get() = persistenceManager.getBoolean("PREFERENCE_FILE_DEBUG", "KEY_DEBUG_ENABLED", false)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return activeProvider.getBoolean(key, defaultValue)
    }
}
