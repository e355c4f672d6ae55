package app.ui.password

import a0.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composables.text.HeadlineText
import composables.text.SubHeadlineText
import f1.y7_2
import j0.o1_2
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import k3.d0_2
import s0.b2_2
import s0.z1_2
import s3.c1_2

/**
 * The label sits above the field as plain text, and supportingText appears below it only while
 * isError is true.
 */
@Composable
fun StaticLabelTextField(
    modifier: Modifier = Modifier,
    text: String = "",
    maxLines: Int = Int.MAX_VALUE,
    labelText: String,
    onValueChange: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    colors: y7_2? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    inputFilter: InputFilter2 = InputFilter2.NoneFilter,
    visualTransformation: c1_2 = c1_2.a.c(),
    enabled: Boolean = true,
    isError: Boolean = false,
    supportingText: String? = null,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    keyboardActions: z1_2? = null,
    keyboardOptions: b2_2 = b2_2.g.a(),
    focusable: Boolean = true
) {
    Column(d_2.b(modifier, o1_2.Min)) {
        HeadlineText(
            label = labelText,
            modifier = k3.s_2.d(Modifier, false) { receiver: d0_2 -> k3.b0_2.r(receiver) },
            color = AppTheme.colors.label
        )
        // Every field setting passes straight through except supportingText, which is drawn here
        // beneath the field.
        AppTextField(
            modifier = k3.s_2.d(g_2.h(Modifier), false) { receiver: d0_2 ->
                // The field reads the label only once some text is entered
                k3.b0_2.a0(receiver, if (text.length > 0) labelText else "")
            },
            text = text,
            maxLines = maxLines,
            labelText = labelText,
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
        // A null supportingText leaves no error line at all, even when isError is true.
        if (supportingText != null) {
            // Toggling isError animates the message in and out instead of showing or hiding it
            // instantly.
            AnimatedVisibility(visible = isError) {
                SubHeadlineText(
                    label = supportingText,
                    modifier = f_2.r(
                        Modifier.c(c2.e_2.a.k()),
                        0f,
                        LocalAppDimens.current.supportingTextPadding,
                        0f,
                        0f
                    ),
                    color = AppTheme.colors.error
                )
            }
        }
    }
}
