package app.ui.digitalid

/**
 * The links at the bottom of the digital ID card screen.
 */
enum class IdCardDestination {
    DETAILS,
    DEPENDENTS,
    CONTACT_US,
}
