/*
 * Stacks a section header with an icon above an optional line of body text, all inside a column
 * pushed down by the theme's item spacing.
 */
package ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.TextStyles
import app.ui.theme.LocalAppDimens

@Composable
fun SectionHeaderWithIconAndOptionalBody(
    modifier: Modifier = Modifier,
    sectionHeader: String,
    icon: Int,
    optionalBody: String? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.padding(top = LocalAppDimens.current.itemSpacing)
    ) {

        SectionHeaderWithIcon(sectionHeader = sectionHeader, sectionHeaderIcon = icon)

        when(optionalBody) {
            // Only null skips the body; an empty string still adds a padded Text.
            null -> {}
            else -> Text(
                text =  optionalBody,
                modifier = Modifier
                    .padding(LocalAppDimens.current.bodyStartPadding, LocalAppDimens.current.bodyTopPadding, 0.dp, 0.dp),
                color = MaterialTheme.colors.onSurface,
                style = TextStyles.body
            )
        }
    }
}
