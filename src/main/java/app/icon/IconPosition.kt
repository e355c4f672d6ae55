package app.icon

/**
 * The side of a button's label its icon sits on.
 */
enum class IconPosition {
    LEFT,
    RIGHT
}
