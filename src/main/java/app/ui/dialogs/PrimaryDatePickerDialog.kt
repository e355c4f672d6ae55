/*
 * Shows a Material 3 date picker dialog in AppTheme colors that takes and returns LocalDate values
 * instead of epoch milliseconds. The public composable converts the initial date to millis and
 * builds the selectable-date rule from either the caller's object or the min/max range. It maps
 * the app's display mode onto the Material one and creates one remembered DatePickerState. That
 * state is shared by the confirm button, which turns the chosen millis back into a LocalDate for
 * the callback, and by the picker content. The cancel button and an outside dismiss both call
 * onDismiss.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ids.DatePickerStrings
import app.navigation3.epochMillisToLocalDate
import app.navigation3.localDateToEpochMillis
import app.ui.theme.LocalAppDimens
import buttons.TextButtonPlain
import composables.text.BodyText
import action.VoidAction
import java.time.LocalDate
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode as PickerDisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme

/**
 * Date picker dialog styled with the app theme.
 *
 * Accepts and emits [LocalDate] instead of epoch millis.
 *
 * @param selectedDate  Initially selected date.
 * @param minDate       Earliest selectable date, used when [selectableDates] is null.
 * @param maxDate       Latest selectable date, used when [selectableDates] is null.
 * @param selectableDates Selectability control; replaces the [minDate]/[maxDate] range when given.
 * @param displayMode   Initial display mode. Default is [DisplayMode.Calendar].
 * @param confirmLabel  Confirm button label.
 * @param cancelLabel   Cancel button label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrimaryDatePickerDialog(
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: VoidAction,
    modifier: Modifier = Modifier,
    title: String? = null,
    selectedDate: LocalDate? = null,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    selectableDates: SelectableDates? = null,
    displayMode: DisplayMode = DisplayMode.Calendar,
    confirmLabel: String? = null,
    cancelLabel: String? = null
) {

    // A null selectedDate gives the state no initial selection, so the confirm button starts
    // disabled.
    val initialMillis = selectedDate?.localDateToEpochMillis()
    // Keyed on all three inputs, so a new rule object is built only when one of them changes. A
    // non-null selectableDates always wins, and minDate and maxDate are then ignored.
    val effectiveSelectableDates = remember(minDate, maxDate, selectableDates) {
        selectableDates ?: DateRangeValidator(minDate, maxDate)
    }

    // Calendar opens the month grid and TextInput opens the typed-date field. The exhaustive when
    // must gain a branch if DisplayMode grows.
    val initialDisplayMode: PickerDisplayMode = when (displayMode) {
        DisplayMode.Calendar -> PickerDisplayMode.Picker
        DisplayMode.TextInput -> PickerDisplayMode.Input
    }

    // The initial millis and display mode are used when the state is first created. Changing
    // selectedDate or displayMode while the dialog stays composed does not move the picker.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialMillis,
        initialDisplayMode = initialDisplayMode,
        selectableDates = effectiveSelectableDates
    )

    val c = AppTheme.colors

    // One color object is passed to both the dialog container and the inner DatePicker, so both
    // draw from the same palette. The nested text-field colors apply only in text-input mode.
    val dialogColors = DatePickerDefaults.colors(
        containerColor = c.surface,
        titleContentColor = c.onSurface,
        headlineContentColor = c.onSurface,
        weekdayContentColor = c.onSurface,
        subheadContentColor = c.onSurface,
        navigationContentColor = c.onSurface,
        yearContentColor = c.onSurface,
        disabledYearContentColor = c.onSurface,
        currentYearContentColor = c.primary,
        selectedYearContentColor = c.onPrimary,
        disabledSelectedYearContentColor = c.onPrimary,
        selectedYearContainerColor = c.primary,
        disabledSelectedYearContainerColor = c.primary,
        dayContentColor = c.onSurface,
        disabledDayContentColor = c.onSurface,
        selectedDayContentColor = c.onPrimary,
        disabledSelectedDayContentColor = c.onPrimary,
        selectedDayContainerColor = c.primary,
        disabledSelectedDayContainerColor = c.primary,
        todayContentColor = c.primary,
        todayDateBorderColor = c.primary,
        dayInSelectionRangeContentColor = c.onPrimary,
        dayInSelectionRangeContainerColor = c.primary,
        dividerColor = c.onSurface,
        dateTextFieldColors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = c.onSurface,
            unfocusedTextColor = c.onSurface,
            disabledTextColor = c.onSurface,
            errorTextColor = c.onSurface,
            focusedBorderColor = c.primary,
            unfocusedBorderColor = c.onSurface,
            disabledBorderColor = c.onSurface,
            focusedLabelColor = c.primary,
            unfocusedLabelColor = c.onSurface,
            focusedPlaceholderColor = c.onSurface,
            unfocusedPlaceholderColor = c.onSurface
        )
    )

    // The content lambda runs in the dialog's ColumnScope, which is why this is forwarded to
    // DatePickerContent.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ConfirmButton(confirmLabel, state, onDateSelected) },
        modifier = modifier,
        dismissButton = { CancelButton(cancelLabel, onDismiss) },
        colors = dialogColors,
        content = { DatePickerContent(state, dialogColors, title, this) }
    )
}

/**
 * Reads selectedDateMillis during composition, so the button recomposes and becomes enabled as
 * soon as the user picks a date.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConfirmButton(
    confirmLabel: String?,
    state: DatePickerState,
    onDateSelected: (LocalDate) -> Unit,
) {

    val label = confirmLabel ?: stringResource(DatePickerStrings.confirm)
    val isDateSelected = state.selectedDateMillis != null

    TextButtonPlain(
        text = label,
        enabled = isDateSelected,
        onClick = { notifySelectedDate(state, onDateSelected) }
    )
}

/**
 * The null check guards the click path even though the button is disabled without a selection.
 * Clicking does not close the dialog, so the caller must stop showing it from onDateSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun notifySelectedDate(state: DatePickerState, onDateSelected: (LocalDate) -> Unit) {
    state.selectedDateMillis?.let { millis ->
        onDateSelected(epochMillisToLocalDate(millis))
    }
}

@Composable
private fun CancelButton(
    cancelLabel: String?,
    onDismiss: VoidAction,
) {

    // Without a custom label, the platform's own cancel string is used.
    val label = cancelLabel ?: stringResource(android.R.string.cancel)
    TextButtonPlain(
        text = label,
        onClick = onDismiss
    )
}

/**
 * Hosts the picker with the shared state and colors, and fills its title slot with DialogTitle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DatePickerContent(
    state: DatePickerState,
    dialogColors: DatePickerColors,
    title: String?,
    scope: ColumnScope,
) {

    DatePicker(
        state = state,
        colors = dialogColors,
        title = { DialogTitle(title) }
    )
}

@Composable
private fun DialogTitle(title: String?) {

    // A null title falls back to the app's default string, padded by the theme's dialogPadding.
    val text = title ?: stringResource(DatePickerStrings.title)
    BodyText(
        modifier = Modifier.padding(LocalAppDimens.current.dialogPadding),
        text = text,
    )
}
