/*
 * Lays out a labelled text field as a column: a headline label hidden from accessibility services,
 * then an AppTextField, then an optional error line. The label reaches screen readers through the
 * field's content description instead. The error text appears only while both isError is true and
 * supportingText is set.
 */
package app.ui.password

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import composables.text.HeadlineText
import composables.text.SubHeadlineText
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens

/**
 * The opt-in is required because invisibleToUser is an experimental semantics API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StaticLabelTextField(
    modifier: Modifier = Modifier,
    text: String = "",
    maxLines: Int = Int.MAX_VALUE,
    labelText: String,
    onValueChange: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    colors: TextFieldColors? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    inputFilter: InputFilter = InputFilter.NoneFilter,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    isError: Boolean = false,
    supportingText: String? = null,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    keyboardActions: KeyboardActions? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusable: Boolean = true
) {
    // IntrinsicSize.Min makes the column as tall as the minimum intrinsic height of its children.
    Column(modifier.height(IntrinsicSize.Min)) {
        // This label is hidden from accessibility services, and the field below carries labelText
        // as both its label and content description.
        HeadlineText(
            text = labelText,
            modifier = Modifier.semantics { invisibleToUser() },
            color = AppTheme.colors.label
        )
        // Every parameter except supportingText is forwarded unchanged, and labelText is passed
        // again as the field's own label.
        AppTextField(
            modifier = Modifier.fillMaxWidth().semantics {
                // The field reads the label only once some text is entered
                contentDescription = if (text.length > 0) labelText else ""
            },
            value = text,
            maxLines = maxLines,
            label = labelText,
            onValueChange = onValueChange,
            onClick = onClick,
            colors = colors,
            trailingIcon = trailingIcon,
            inputFilter = inputFilter,
            visualTransformation = visualTransformation,
            enabled = enabled,
            isError = isError,
            singleLine = singleLine,
            readOnly = readOnly,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            focusable = focusable
        )
        // A null supportingText composes no error line, even when isError is true. Otherwise
        // AnimatedVisibility animates the line in and out as isError toggles.
        if (supportingText != null) {
            AnimatedVisibility(visible = isError) {
                SubHeadlineText(
                    text = supportingText,
                    modifier = Modifier.align(Alignment.Start).padding(top = LocalAppDimens.current.supportingTextPadding),
                    color = AppTheme.colors.error
                )
            }
        }
    }
}
