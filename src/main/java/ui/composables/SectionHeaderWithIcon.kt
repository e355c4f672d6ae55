package ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import composables.text.HeadlineText
import app.ui.theme.LocalAppDimens

/**
 * Used for section header text with an icon.
 *
 * @param sectionHeader The text to apply as section header
 * @param sectionHeaderIcon The resource of the icon to display to the left of the [sectionHeader]
 */
@Composable
fun SectionHeaderWithIcon(
    modifier: Modifier = Modifier,
    sectionHeader: String,
    @DrawableRes sectionHeaderIcon: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so the icon is treated as decorative and only the header
        // text is announced; it is cropped to a square of iconSize.
        Image(
            painter = painterResource(sectionHeaderIcon),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .height(LocalAppDimens.current.iconSize)
                .width(LocalAppDimens.current.iconSize),
            contentScale = ContentScale.Crop
        )
        // This start padding is the only gap between icon and text, since the Row places children
        // at Start with no spacing.
        HeadlineText(
            text = sectionHeader,
            modifier = Modifier.padding(start = LocalAppDimens.current.iconTextSpacing)
        )
    }
}
