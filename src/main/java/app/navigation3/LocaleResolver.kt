package app.navigation3

import java.util.Locale

/**
 * Determines which locale to use based on the system language.
 */
object LocaleResolver {
    private val SUPPORTED_LANGUAGES = listOf("en", "es")

    /**
     * Returns the system locale if its language is supported.
     * Defaults to US English if system language is not supported.
     */
    fun resolveLocale(): Locale {
        // Only the language is compared, so any region passes. A default of es-MX comes back as
        // es-MX, not es.
        val languageCode = Locale.getDefault().language
        return if (languageCode in SUPPORTED_LANGUAGES) {
            Locale.getDefault()
        } else {
            Locale.US
        }
    }

    /**
     * Checks if the system language is Spanish.
     */
    fun isSpanish(): Boolean {
        return Locale.getDefault().language == "es"
    }
}
