package app.navigation3

/**
 * Each name is a widget class name, set as roleDescription.
 */
sealed class ViewRole(val name: String) {
    data object Button : ViewRole(android.widget.Button::class.java.name)
}
