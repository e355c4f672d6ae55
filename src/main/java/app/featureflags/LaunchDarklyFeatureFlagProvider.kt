/*
 * Serves feature flags from LaunchDarkly. The client is initialised once at construction with the
 * primary key plus any secondary keys. Flag reads and events go to the client for whichever key is
 * currently selected, and setMobileKey can switch that key later.
 */
package app.featureflags

import android.app.Application
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig

class LaunchDarklyFeatureFlagProvider(
        application: Application,
        private val configuration: Configuration
) : FeatureFlagProvider {

    private val ldConfig: LDConfig = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled).run {
        mobileKey(configuration.apiKey)
        // Each secondary key is also used as its own environment name.
        secondaryMobileKeys(configuration.secondaryKeys.associateWith { it })
        return@run build()
    }

    private var mobileKey: String

    init {
        // Blocks for at most startWaitTimeSeconds while the client starts.
        LDClient.init(application, ldConfig, LDContext.create(configuration.userId), configuration.startWaitTimeSeconds)
        // Selection starts on the primary key, which currentClient maps to LDClient.get().
        mobileKey = ldConfig.mobileKey
    }

    override fun logEvent(eventName: String) {
        currentClient.track(eventName)
    }

    // The primary key is served by the default client instance
    val currentClient: LDClient
        get() = if (mobileKey == configuration.apiKey) LDClient.get() else LDClient.getForMobileKey(mobileKey)

    /**
     * A key that is neither the primary nor a configured secondary key is ignored, and the current
     * selection stays unchanged.
     */
    fun setMobileKey(key: String) {
        when {
            configuration.apiKey == key -> mobileKey = key
            configuration.secondaryKeys.contains(key) -> mobileKey = key
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return currentClient.boolVariation(key, defaultValue)
    }

    data class Configuration(
            val userId: String,
            val apiKey: String,
            val secondaryKeys: List<String> = emptyList(),
            val startWaitTimeSeconds: Int = 0
    )
}
