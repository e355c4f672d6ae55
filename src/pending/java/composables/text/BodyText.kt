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
 * Plain text shown in the body text style.
 */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text,
    errorSerializer: ErrorSerializer? = null,
    colorStyle: ColorStyle? = null,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    urls: List<String> = emptyList(),
) {
    // The plain string becomes an AnnotatedString with no spans, so both overloads end in the same
    // rendering path with the same arguments.
    BodyText(
        text = AnnotatedString(text),
        modifier = modifier,
        color = color,
        errorSerializer = errorSerializer,
        colorStyle = colorStyle,
        minLines = minLines,
        maxLines = maxLines,
        urls = urls,
    )
}

/**
 * Annotated text shown in the body text style.
 */
@Composable
fun BodyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text,
    errorSerializer: ErrorSerializer? = null,
    colorStyle: ColorStyle? = null,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    urls: List<String> = emptyList(),
) {
    // Only the text style is fixed to body here. minLines and maxLines go on unchanged, and their
    // defaults of 1 and Int.MAX_VALUE set no upper line limit.
    PrimaryTextAnnotated(
        text = text,
        modifier = modifier,
        textStyle = textStyles.body,
        color = color,
        errorSerializer = errorSerializer,
        colorStyle = colorStyle,
        minLines = minLines,
        maxLines = maxLines,
        urls = urls,
    )
}
