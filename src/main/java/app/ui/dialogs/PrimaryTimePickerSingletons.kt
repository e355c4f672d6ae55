package app.ui.dialogs

import androidx.compose.runtime.Composable
import java.time.LocalTime

/**
 * Cached time picker content lambdas to prevent recreation.
 * These lambdas are created once at class load time and reused.
 */
internal object PrimaryTimePickerSingletons {
    
    // Empty content lambda for time picker (prevents recreating it)
    val emptyContentLambda: @Composable () -> Unit = { }

    // Time picker content
    val timePickerContentLambda: @Composable () -> Unit = {
        PrimaryTimePickerDialog(
            onTimeSelected = {},
            onDismiss = {},
            time = LocalTime.of(9, 0),
            title = "Select time"
        )
    }

    // 24-hour time picker content
    val timePicker24HourContentLambda: @Composable () -> Unit = {
        PrimaryTimePickerDialog(
            onTimeSelected = {},
            onDismiss = {},
            time = LocalTime.of(9, 0),
            title = "Select time",
            is24Hour = true
        )
    }
}
