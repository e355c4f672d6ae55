/*
 * Draws a search box: an optional subheadline title, a spacer, then a row holding a single-line
 * text field and, if the caller supplies onClearClick, a separate clear action with an icon and
 * label. The field is fully controlled: it shows only the value the caller passes in, and edits
 * reach the caller through onValueChange. Neither the cancel icon nor the clear action changes the
 * text itself; each only calls back, so the caller must update value for the field to change.
 */
package ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import composables.text.SubHeadlineText
import app.ui.password.AlphanumericFilter
import app.ui.password.InputFilter
import app.ui.password.AppTextField
import app.ui.theme.LocalExtendedColorsScheme
import app.ui.theme.LocalAppDimens
import com.weltenia.medcopharmacy.R

@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    title: String? = null,
    placeholder: String = "",
    value: String = "",
    filter: InputFilter? = AlphanumericFilter,
    onValueChange: (String) -> Unit,
    onCancelClick: () -> Unit,
    onClearClick: (() -> Unit)? = null,
    colors: TextFieldColors? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (title != null)
            SubHeadlineText(title)
        // The spacer is added even when title is null, so the row keeps the same top gap whether
        // or not a title is shown.
        Spacer(Modifier.height(LocalAppDimens.current.titleSpacing))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            AppTextField(
                modifier = Modifier.weight(1F),
                value = value,
                placeholder = placeholder,
                onValueChange = onValueChange,
                colors = colors,
                leadingIcon = {
                    Icon(Icons.Default.Search, contentDescription = null)
                },
                trailingIcon = {
                    // The cancel button only appears once something has been typed
                    if (value.isNotEmpty()) {
                        // Only onCancelClick runs here; the icon stays visible until the caller
                        // passes back an empty value.
                        IconButton(onClick = { onCancelClick() }) {
                            Icon(Icons.Default.Clear, contentDescription = null)
                        }
                    }
                },
                inputFilter = filter,
                singleLine = true,
            )

            // A null onClearClick omits the whole clear action, so the text field then fills the
            // row.
            if (onClearClick != null) {
                // This is remembered inside the if, so it is dropped when onClearClick becomes
                // null and a new one is made if it returns.
                val interactionSource = remember { MutableInteractionSource() }
                // Modifier order matters: the size is set first and the start padding is taken
                // from inside it, so clicks register only in the area after that padding.
                Column(
                    modifier = Modifier
                        .size(LocalAppDimens.current.actionButtonSize, LocalAppDimens.current.actionButtonSize)
                        .padding(start = LocalAppDimens.current.itemSpacing)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false)
                        ) {
                            onClearClick()
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        modifier = Modifier
                            .size(LocalAppDimens.current.iconSize),
                        imageVector = ImageVector.vectorResource(R.drawable.ic_clear),
                        tint = LocalExtendedColorsScheme.current.actionColor,
                        contentDescription = null
                    )
                    SubHeadlineText(
                        text = stringResource(R.string.clear),
                        color = LocalExtendedColorsScheme.current.actionColor
                    )
                }
            }
        }
    }
}
