package composables.input

import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.TextStyles

/**
 * The app's outlined one-line text field. As PrimaryDropdownMenu uses it, it only shows [value]
 * (read-only, changed by the menu), so typing changes nothing.
 */
@Composable
fun PrimaryTextField(
    modifier: Modifier = Modifier,
    value: String,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    readOnly: Boolean = false,
) {
    OutlinedTextField(
        value = value,
        onValueChange = {},
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = TextStyles.body,
        trailingIcon = trailingIcon,
        isError = isError,
        singleLine = true,
    )
}
