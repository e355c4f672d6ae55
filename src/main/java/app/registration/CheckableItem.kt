package app.registration

/**
 * A yes/no answer with its label. The checked value may be null (not answered yet).
 */
interface CheckableItem {
    val isChecked: Boolean?
    val label: String

    fun setChecked(isChecked: Boolean?)
}
