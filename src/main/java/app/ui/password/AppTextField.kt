package app.ui.password

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The app's text field, as the password, labelled and search fields call it: [BaseTextField] with
 * [label] floating in the field and [placeholder] inside it while empty. Without colors it takes
 * the library's text field colors, without a filter it accepts every edit. [showClearButton] adds
 * a button that empties the field when no trailing icon is given; a field that isn't [focusable]
 * can't take focus.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    maxLines: Int = Int.MAX_VALUE,
    label: String? = null,
    placeholder: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    colors: TextFieldColors? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    inputFilter: InputFilter? = InputFilter.NoneFilter,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    isError: Boolean = false,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    keyboardActions: KeyboardActions? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusable: Boolean = true,
    showClearButton: Boolean = false
) {
    val clearButton: (@Composable () -> Unit)? =
        if (showClearButton && value.isNotEmpty()) {
            { IconButton(onClick = { onValueChange?.invoke("") }) { Icon(Icons.Filled.Clear, contentDescription = null) } }
        } else null
    BaseTextField(
        modifier = modifier.focusProperties { canFocus = focusable },
        valueText = value,
        maxLines = maxLines,
        onValueChange = onValueChange,
        onClick = onClick,
        label = placeholder,
        supportingText = label,
        colors = colors ?: TextFieldDefaults.textFieldColors(),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon ?: clearButton,
        inputFilter = inputFilter ?: InputFilter.NoneFilter,
        textStyle = visualTransformation,
        singleLine = singleLine,
        readOnly = readOnly,
        enabled = enabled,
        isError = isError,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions
    )
}
