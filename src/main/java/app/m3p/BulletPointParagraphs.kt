/*
 * Draws a row that indents by one item spacing, shows a bullet glyph, adds the same spacing again
 * and then places the caller's content, so bulleted paragraphs start at the same offset.
 */
package app.m3p

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.ui.theme.LocalAppDimens
import com.weltenia.medcopharmacy.R
import composables.text.BodyText

@Composable
fun BulletPointParagraph(
    content: @Composable RowScope.() -> Unit,
) {
    val dimens = LocalAppDimens.current

    // Top alignment keeps the bullet at the top of content that wraps over several lines instead
    // of centring it.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(dimens.itemSpacing))

        // The bullet glyph is decorative and hidden from accessibility services.
        BodyText(
            text = stringResource(R.string.common_bullet_point),
            modifier = Modifier.clearAndSetSemantics {  }
        )

        Spacer(modifier = Modifier.width(dimens.itemSpacing))

        // content runs in RowScope, so callers can use Row modifiers such as weight on their
        // children.
        content()
    }
}
