package adobe.analytics

/**
 * The section of the app that analytics reports with a screen.
 */
enum class SiteSection {
    ACCOUNT,
    ORDERS,
    PRESCRIPTIONS;

    /** What is sent for this value: its name in lower case, words split by spaces. */
    val identifier: String
        get() = name.lowercase().replace('_', ' ')
}
