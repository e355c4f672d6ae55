/*
 * Reads flag values from the debug preference file, falling back to the given default. Logged
 * events are discarded.
 */
package app.featureflags

import app.prefs.PersistenceManager

class PersistenceFeatureFlagProvider(private val persistenceManager: PersistenceManager) : FeatureFlagProvider {
    companion object {}

    override fun logEvent(eventName: String) {}

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return persistenceManager.getBoolean("PREFERENCE_FILE_DEBUG", key, defaultValue)
    }
}
