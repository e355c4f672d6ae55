package orders

/**
 * The one dialog or sheet the new orders list shows at a time; NONE shows none.
 */
enum class DialogStatus {
    NONE,
    LOADING,
    GENERIC_ERROR,
    NETWORK_UNAVAILABLE,
    ORDER_FILTERS_BOTTOM_SHEET,
}
