/*
 * Groups the eleven named text styles a theme supplies, from a large title down to two caption
 * sizes.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle

data class CustomTypography(
    val TitleLarge: TextStyle,
    val Title1: TextStyle,
    val Title2: TextStyle,
    val Title3: TextStyle,
    val Headline: TextStyle,
    val Body: TextStyle,
    val Callout: TextStyle,
    val Subhead: TextStyle,
    val Footnote: TextStyle,
    val Caption1: TextStyle,
    val Caption2: TextStyle
)
