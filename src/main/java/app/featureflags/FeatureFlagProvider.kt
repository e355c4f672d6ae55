package app.featureflags

/** A source of feature flag values that can also be told of events. */
interface FeatureFlagProvider {
    fun logEvent(eventName: String)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean
}
