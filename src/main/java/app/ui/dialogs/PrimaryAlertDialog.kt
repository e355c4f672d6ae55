/*
 * Wraps the Material AlertDialog so callers pass plain strings and callbacks instead of composable
 * slots. An optional text becomes a slot only when given. The dismiss button needs both its text
 * and its listener. One flag sets both back-press and outside-click dismissal.
 */
package app.ui.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import composables.text.BodyText
import composables.text.TitleText
import buttons.TextButtonPlain

@Composable
fun PrimaryAlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    positiveButtonText: String,
    positiveButtonClickListener: () -> Unit,
    dismissButtonText: String? = null,
    dismissButtonClickListener: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    // If dismissible, the user can dismiss the dialog by clicking outside the bounds of the dialog
    // or pressing the key 'Back'. The default value is true
    dismissible: Boolean = true
) {
    // With no onDismissRequest, doNothing is passed, so a back press or outside click runs no
    // callback.
    AlertDialog(
        onDismissRequest = onDismissRequest ?: ::doNothing,
        modifier = modifier,
        confirmButton = {
            TextButtonPlain(
                text = positiveButtonText,
                onClick = positiveButtonClickListener
            )
        },
        dismissButton = if (dismissButtonText != null && dismissButtonClickListener != null) {
            {
                TextButtonPlain(
                    text = dismissButtonText,
                    onClick = dismissButtonClickListener
                )
            }
        } else {
            // If either the dismiss text or its listener is null, no dismiss button is drawn; for
            // example, text given without a listener still shows only the confirm button.
            null
        },
        title = if (title != null) {
            {
                TitleText(title)
            }
        } else {
            // Passing null rather than an empty slot leaves out the title area.
            null
        },
        text = if (message != null) {
            {
                BodyText(message)
            }
        } else {
            null
        },
        properties = DialogProperties(
            dismissOnBackPress = dismissible,
            dismissOnClickOutside = dismissible
        )
    )
}

private fun doNothing() {
    // No op
}
