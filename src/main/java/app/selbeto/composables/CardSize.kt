package app.selbeto.composables

/**
 * How wide a product card is: the full width it is given, or a fixed width in a horizontal row.
 */
enum class CardSize {
    FULL_SCREEN,
    SQUISHED,
}
