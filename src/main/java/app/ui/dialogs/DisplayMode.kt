package app.ui.dialogs

/** How [PrimaryDatePickerDialog] opens: on the calendar or on the typed-date field. */
enum class DisplayMode {
    Calendar,
    TextInput
}
