package composables.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import f1.MaterialTheme
import app.ui.theme.TextStyles
import y3.j_2
import y3.k_2

@Composable
fun HeadlineText(text: String, modifier: Modifier = Modifier,
                 color: Long = MaterialTheme.a.e(), fontFamily: k_2? = null,
                 colorStyle: j_2? = null, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
                 annotations: List<Annotation> = emptyList()) {
    // Only the style is fixed here, to the headline style; the color and every other argument pass
    // through to PrimaryText unchanged.
    PrimaryText(text, modifier, TextStyles.baseTextStyles().headline(), color, fontFamily, colorStyle,
        maxLines, minLines, annotations)
}
