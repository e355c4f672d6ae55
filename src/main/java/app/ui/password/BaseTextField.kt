/*
 * Renders a Material text field, outlined or filled. Its shown text always comes from the caller's
 * valueText, while selection and composition live in a remembered TextFieldValue state. Each edit
 * goes through onNewValue, which runs the input filter against the stored value, shortens the
 * text, saves the result and calls onValueChange only when the text changed. A coroutine watches
 * the field's interaction source and calls onClick when a press is released.
 */
package app.ui.password

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun BaseTextField(
    modifier: Modifier = Modifier,
    valueText: String,
    maxLines: Int = Int.MAX_VALUE,
    onValueChange: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    label: String?,
    supportingText: String?,
    colors: TextFieldColors,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    inputFilter: InputFilter,
    textStyle: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    keyboardActions: KeyboardActions? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    outlined: Boolean = false,
) {
    // Holds selection and composition across recompositions. It is created once from the first
    // valueText, so later text arrives through the copy below.
    val textFieldValue = remember { mutableStateOf(TextFieldValue(valueText)) }
    val focusManager = LocalFocusManager.current
    // Takes the text from the caller but the selection and composition from the state, so the
    // field shows the parent's text even if the parent did not accept an edit.
    val value = textFieldValue.value.copy(text = valueText)

    // Write the displayed value back to the state when its text, selection or composition differs
    SideEffect {
        if (value.text != textFieldValue.value.text
            || value.selection != textFieldValue.value.selection
            || value.composition != textFieldValue.value.composition
        ) {
            // Runs after each successful composition, so the next filter call compares against the
            // value that was actually shown.
            textFieldValue.value = value
        }
    }

    // Last known text, reset whenever valueText changes. onNewValue compares against it to skip
    // callbacks for edits that leave the text as it was.
    val text = remember(valueText) { mutableStateOf(valueText) }

    // Without caller actions, Done moves focus to the next focusable element.
    val updatedKeyboardActions = keyboardActions ?: KeyboardActions(
        onDone = {
            focusManager.moveFocus(FocusDirection.Next)
        }
    )

    // Remembered so the field and the press-watching effect share one source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    if (outlined) {
        OutlinedTextField(
            value = value,
            onValueChange = {
                onNewValue(
                    inputFilter, maxLines, onValueChange,
                    textFieldValue, text, it
                )
            },
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = if (supportingText != null) { { labelText(supportingText) } } else null,
            placeholder = if (label != null) { {
                // In the outlined field the label string is the placeholder, cut to one line with
                // an ellipsis.
                Text(text = label, overflow = TextOverflow.Ellipsis, maxLines = 1)
            } } else null,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = updatedKeyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            colors = colors
        )

        // Keyed on the remembered source, so collection starts once and runs until the field
        // leaves composition.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect(PressInteractionCollectorAlt(onClick))
        }

    } else {
        TextField(
            value = value,
            onValueChange = {
                onNewValue(
                    inputFilter, maxLines, onValueChange,
                    textFieldValue, text, it
                )
            },
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            placeholder = if (label != null) { { placeholderText(label) } } else null,
            label = if (supportingText != null) { { inputText(supportingText) } } else null,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = updatedKeyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            colors = colors
        )

        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect(PressInteractionCollector(onClick))
        }
    }
}

private fun onNewValue(
    inputFilter: InputFilter,
    maxLines: Int, onValueChange: ((String) -> Unit)?,
    textFieldValue: MutableState<TextFieldValue>,
    text: MutableState<String>, newTextFieldValue: TextFieldValue
) {
    // The filter receives both the incoming value and the one stored before this edit.
    val filteredTextFieldValue = inputFilter.apply(newTextFieldValue, textFieldValue.value)
    val truncatedTextFieldValue = filteredTextFieldValue.truncateToMaxLength(maxLines)
    textFieldValue.value = truncatedTextFieldValue
    // Moving the cursor in "ab" keeps the text "ab", so no callback fires. Typing "c" gives "abc"
    // and fires it, if the filter keeps the new character.
    val doNotTrigger = text.value == truncatedTextFieldValue.text
    text.value = truncatedTextFieldValue.text
    if (!doNotTrigger && onValueChange != null) {
        onValueChange(truncatedTextFieldValue.text)
    }
}

/**
 * Keeps at most maxLines characters: with maxLines 3, "abcde" becomes "abc". With the default
 * Int.MAX_VALUE the value is returned unchanged.
 */
private fun TextFieldValue.truncateToMaxLength(maxLines: Int): TextFieldValue {
    return if (this.text.length > maxLines) {
        this.copy(text = this.text.take(maxLines))
    } else {
        this
    }
}

@Composable
private fun placeholderText(text: String) {
    Text(text = text)
}

@Composable
private fun labelText(text: String) {
    Text(text = text)
}

@Composable
private fun inputText(text: String) {
    Text(text = text)
}
