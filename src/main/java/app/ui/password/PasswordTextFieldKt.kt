/*
 * Renders a password input on top of AppTextField and masks the text until the user reveals it. A
 * saved boolean chooses both the visual transformation and the trailing icon, and tapping the icon
 * flips that boolean. The field keeps no text of its own: each edit goes to onPasswordTextChanged,
 * and the caller must pass the new text back in as value.
 */
package app.ui.password

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import host.StringResources
import app.ui.theme.LocalAppDimens

@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    colors: TextFieldColors? = null,
    value: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onPasswordTextChanged: (String) -> Unit,
) {
    // Starts false, so the text is masked at first. rememberSaveable keeps the choice across
    // recomposition and recreation of the screen, so it survives rotation.
    var passwordToggleState by rememberSaveable { mutableStateOf(false) }

    // Recomputed on each recomposition from the toggle: true shows plain text, and false shows
    // masked characters.
    val visualTransformation =
        if (passwordToggleState) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        }

    // The caller's modifier comes first, then full width, bottom padding from LocalAppDimens and
    // the surface background. Because background follows padding, the padded strip below the field
    // stays unpainted.
    AppTextField(
        value = value,
        onValueChange = onPasswordTextChanged,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = LocalAppDimens.current.textFieldBottomPadding)
            .background(MaterialTheme.colors.surface),
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        colors = colors,

        trailingIcon = {
            // A read-only field shows a fixed icon instead of the visibility toggle icons
            val image = if (readOnly) {
                // Read-only takes priority, so the lock shows whatever the toggle state is.
                Icons.Filled.Lock
            } else if (passwordToggleState) {
                // While the text is shown, the icon offers to hide it, and the reverse below.
                Icons.Outlined.VisibilityOff
            } else {
                Icons.Outlined.Visibility
            }

            val description = if (passwordToggleState)
                stringResource(StringResources.passwordShownDescription)
            else
                stringResource(StringResources.passwordHiddenDescription)

            IconButton(
                onClick = { passwordToggleState = !passwordToggleState },
                modifier = Modifier.clickable(
                    onClickLabel = description,
                    role = Role.Button,
                    onClick = { passwordToggleState = !passwordToggleState }
                )
            ) {
                // The description serves as both the icon's content description and its click
                // label, and it follows the toggle even when the lock shows.
                Icon(image, description)
            }
        },
        visualTransformation = visualTransformation,
        keyboardActions = keyboardActions,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction,
        ),
        showClearButton = false
    )
}
