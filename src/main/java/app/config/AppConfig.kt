package app.config

/**
 * The app's environment configuration. Only what the built callers use is declared: the
 * configuration in effect, handed to providers that depend on it.
 */
class AppConfig private constructor() {
    companion object {
        @JvmStatic
        val current: AppConfig = AppConfig()
    }
}
