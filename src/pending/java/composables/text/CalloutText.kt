package composables.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.ui.style.ColorStyle
import app.ui.style.ErrorSerializer
import app.ui.theme.AppTheme
import app.ui.typography.textStyles

/**
 * Plain text shown in the callout text style.
 */
@Composable
fun CalloutText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text,
    errorSerializer: ErrorSerializer? = null,
    colorStyle: ColorStyle? = null,
    urls: List<String> = emptyList(),
) {
    // The string is wrapped with no spans, so plain and annotated callout text share one rendering
    // path.
    CalloutText(
        text = AnnotatedString(text),
        modifier = modifier,
        color = color,
        errorSerializer = errorSerializer,
        colorStyle = colorStyle,
        urls = urls,
    )
}

/**
 * Annotated text shown in the callout text style.
 */
@Composable
fun CalloutText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text,
    errorSerializer: ErrorSerializer? = null,
    colorStyle: ColorStyle? = null,
    urls: List<String> = emptyList(),
) {
    // minLines and maxLines are not passed, so PrimaryTextAnnotated's own defaults for them always
    // apply to callout text.
    PrimaryTextAnnotated(
        text = text,
        modifier = modifier,
        textStyle = textStyles.callout,
        color = color,
        errorSerializer = errorSerializer,
        colorStyle = colorStyle,
        urls = urls,
    )
}
