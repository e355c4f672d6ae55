package adobe.analytics

/**
 * The kind of page that analytics reports with a screen.
 */
enum class PageType {
    DELETE_ACCOUNT_PAGE,
    MEDICARE_PAYMENT_PLAN_PAGE,
    ORDER_MANAGEMENT_PAGE,
    OVER_THE_COUNTER_PAGE,
    PREFERRED_NAME_PAGE,
    SAVINGS_CARD_PAGE;

    /** What is sent for this value: its name in lower case, words split by spaces. */
    val identifier: String
        get() = name.lowercase().replace('_', ' ')
}
