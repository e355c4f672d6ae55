package digitalid

/**
 * The dialable rows of the digital ID contact-us screen; each has its own click analytics event.
 */
enum class ContactType {
    CUSTOMER_SERVICE,
    VALVAREX_SPECIALTY,
    TDD,
}
