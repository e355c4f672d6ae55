/*
 * Shows a modal time picker and reports the confirmed hour and minute as a LocalTime.
 * PrimaryTimePickerDialog owns a TimePickerState and a mode flag, and passes them to
 * TimePickerDialog through slots. TimePickerDialog draws the title, the content and a button row.
 * The initial time seeds the state, and either the clock dial or the text input edits that same
 * state. Confirm reads the state into onTimeSelected. Dismiss and outside-dismiss requests both go
 * to onDismiss, and the caller must stop composing the dialog to hide it.
 */
package app.ui.dialogs

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weltenia.medcopharmacy.R
import buttons.TextButtonPlain
import app.ui.theme.LocalAppDimens
import app.ui.theme.AppTheme
import java.time.LocalTime

/**
 * A dialog to pick a time, either on the clock dial or by text input.
 * An icon button in the dialog's button row switches between the two.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrimaryTimePickerDialog(
    onTimeSelected: (LocalTime) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    time: LocalTime?,
    is24Hour: Boolean = DateFormat.is24HourFormat(LocalContext.current)
) {
    // A null time falls back to the current clock time. rememberTimePickerState uses these initial
    // values only when it is first created, so a later change to time does not move the picker.
    val initialTime = time ?: LocalTime.now()
    val timePickerState = rememberTimePickerState(
        initialHour = initialTime.hour,
        initialMinute = initialTime.minute,
        is24Hour = is24Hour
    )
    // True shows the clock dial and false shows text input. This is plain remember, not
    // rememberSaveable, so recreating the activity resets the dialog to the dial.
    var isShown by remember { mutableStateOf(true) }

    // The icon shows the mode the button will switch to, so the keyboard icon appears while the
    // dial is visible.
    val icon = if (isShown) {
        Icons.Filled.Keyboard
    } else {
        Icons.Filled.AccessTime
    }

    // An explicit title takes precedence over the default string resource.
    val dialogTitle = title ?: stringResource(R.string.time_picker_title)

    // onConfirm builds a LocalTime from the state's 0–23 hour and its minute, with seconds set to
    // zero. For example, 2:05 PM picked in 12-hour mode has hour 14 and gives 14:05. It only
    // reports the time and does not close the dialog.
    TimePickerDialog(
        title = dialogTitle,
        onDismiss = { onDismiss() },
        onConfirm = {
            val finalTime = LocalTime.of(timePickerState.hour, timePickerState.minute)
            onTimeSelected(finalTime)
        },
        titleContent = {
            IconButton(
                onClick = {
                    // Switch between the clock dial and text input
                    isShown = !isShown
                }
            ) {
                // The content description stays the same in both modes.
                Icon(
                    icon,
                    contentDescription = stringResource(R.string.time_picker_toggle_mode),
                )
            }
        },
        content = {
            val colors = TimePickerDefaults.colors(
                clockDialColor = AppTheme.colors.surfaceVariant,
                clockDialSelectedContentColor = AppTheme.colors.onPrimary,
                clockDialUnselectedContentColor = AppTheme.colors.onSurfaceVariant,
                selectorColor = AppTheme.colors.primary,
                containerColor = AppTheme.colors.surface,
                periodSelectorBorderColor = AppTheme.colors.onSurface,
                periodSelectorSelectedContainerColor = AppTheme.colors.primary,
                periodSelectorUnselectedContainerColor = Color.Transparent,
                periodSelectorSelectedContentColor = AppTheme.colors.onPrimary,
                periodSelectorUnselectedContentColor = AppTheme.colors.onSurface,
                timeSelectorSelectedContainerColor = AppTheme.colors.primary,
                timeSelectorUnselectedContainerColor = AppTheme.colors.surfaceVariant,
                timeSelectorSelectedContentColor = AppTheme.colors.onPrimary,
                timeSelectorUnselectedContentColor = AppTheme.colors.onSurfaceVariant
            )
            MaterialTheme(
                colorScheme = MaterialTheme.colorScheme.copy(
                    primary = AppTheme.colors.primary,
                    onPrimary = AppTheme.colors.onPrimary,
                    primaryContainer = AppTheme.colors.primary,
                    onPrimaryContainer = AppTheme.colors.onPrimary,
                    outline = AppTheme.colors.onSurface,
                    outlineVariant = AppTheme.colors.onSurface
                )
            ) {
                // Both widgets share timePickerState, so a time entered in one mode is kept when
                // switching to the other.
                if (isShown) {
                    TimePicker(
                        state = timePickerState,
                        colors = colors
                    )
                } else {
                    TimeInput(
                        state = timePickerState,
                        colors = colors
                    )
                }
            }
        }
    )
}

/**
 * Dialog with a title, custom content and a button row holding an optional
 * leading slot plus dismiss and confirm buttons.
 */
@Composable
fun TimePickerDialog(
    title: String = stringResource(R.string.time_picker_title),
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    titleContent: (@Composable () -> Unit) = {},
    content: (@Composable () -> Unit)
) {
    // Spacing and elevation come from the app's dimension composition local rather than fixed
    // values.
    val dimens = LocalAppDimens.current
    // With usePlatformDefaultWidth false, the platform dialog width is not imposed, and the
    // Surface below sizes itself. Back presses and outside taps arrive as onDismissRequest.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The intrinsic minimum width and height make the Surface wrap its content. The background
        // repeats the surface colour clipped to the same extraLarge shape.
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            tonalElevation = dimens.dialogElevation,
            color = AppTheme.colors.surface,
            contentColor = AppTheme.colors.onSurface,
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .height(IntrinsicSize.Min)
                .background(
                    color = AppTheme.colors.surface,
                    shape = MaterialTheme.shapes.extraLarge
                ),
        ) {
            Column(
                modifier = Modifier.padding(dimens.dialogPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title fills the width so its text aligns to the start, even though the
                // column centres its children.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimens.dialogTitleSpacing),
                    style = MaterialTheme.typography.labelMedium
                )
                // The caller's content sits between the title and the button row.
                content()
                Row(
                    modifier = Modifier
                        .height(dimens.dialogButtonRowHeight)
                        .fillMaxWidth()
                ) {
                    // Despite its name, titleContent is placed at the start of the button row. The
                    // weighted Spacer then pushes the two text buttons to the end.
                    titleContent()
                    Spacer(modifier = Modifier.weight(1f))
                    TextButtonPlain(
                        text = stringResource(R.string.time_picker_dismiss),
                        onClick = onDismiss
                    )
                    // Confirm calls only onConfirm. Unlike the dismiss button, it never triggers
                    // onDismiss.
                    TextButtonPlain(
                        text = stringResource(R.string.time_picker_confirm),
                        onClick = onConfirm
                    )
                }
            }
        }
    }
}
