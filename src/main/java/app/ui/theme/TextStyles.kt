package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.weltenia.medcopharmacy.R

/** The app's font (res/font/rubik). */
val AppFontFamily = FontFamily(Font(R.font.rubik))

/**
 * Text styles built from the sizes and line heights in [Dimensions].
 */
object TextStyles {
    private val dimens = Dimensions()

    val subHeadline = TextStyle(
        fontSize = dimens.text_subhead,
        lineHeight = dimens.line_height_subhead,
        fontWeight = FontWeight.SemiBold
    )

    val title = TextStyle(
        fontSize = dimens.text_title_3,
        lineHeight = dimens.line_height_title_3,
        fontWeight = FontWeight.SemiBold
    )

    val headline = TextStyle(
        fontSize = dimens.text_headline,
        lineHeight = dimens.line_height_headline,
        fontWeight = FontWeight.SemiBold
    )

    val body = TextStyle(fontSize = dimens.text_body, lineHeight = dimens.line_height_body)

    val callout = TextStyle(fontSize = dimens.text_callout, lineHeight = dimens.line_height_callout)

    val footnote = TextStyle(fontSize = dimens.text_footnote, lineHeight = dimens.line_height_footnote)

    val typography = Typography(
        h4 = TextStyle(fontSize = dimens.h4, lineHeight = dimens.line_height_title_2, fontWeight = FontWeight.Bold),
        h5 = TextStyle(fontSize = dimens.h5, lineHeight = dimens.line_height_title_3, fontWeight = FontWeight.SemiBold),
        h6 = TextStyle(fontSize = dimens.h6, lineHeight = dimens.line_height_headline, fontWeight = FontWeight.SemiBold),
        subtitle1 = TextStyle(fontSize = dimens.text_callout, lineHeight = dimens.line_height_callout),
        subtitle2 = subHeadline,
        body1 = TextStyle(fontSize = dimens.body1, lineHeight = dimens.line_height_body),
        body2 = TextStyle(fontSize = dimens.text_subhead, lineHeight = dimens.line_height_subhead),
        button = TextStyle(fontSize = dimens.button, lineHeight = dimens.line_height_body, fontWeight = FontWeight.Medium),
        caption = TextStyle(fontSize = dimens.caption, lineHeight = dimens.line_height_caption_1),
        overline = TextStyle(fontSize = dimens.text_caption_2, lineHeight = dimens.line_height_caption_2)
    )

    fun appTypography(): Typography = typography
}
