package app.m3p

/**
 * Which external link the Medicare payment plan screen is asking the member to confirm leaving
 * the app for; HIDDEN when no alert shows.
 */
enum class ExternalLinkAlertDialogStatus {
    HIDDEN,
    MANAGE_PAYMENT_LINK,
    CALCULATE_COSTS_LINK,
    OPT_IN_LINK,
}
