package app.draverio

/**
 * The one dialog the savings card screen shows at a time; NONE shows none.
 */
enum class UpdateDraveRioDialog {
    NONE,
    LOADING,
    GENERIC_ERROR,
    NETWORK_UNAVAILABLE,
    DELETE_SAVINGS_CARD,
    DISCARD_CHANGES_ALERT,
    EDIT_CARD_ERROR,
    ADD_CARD_ERROR,
    DELETE_CARD_ERROR,
    DUPLICATE_CARD_ERROR,
}
