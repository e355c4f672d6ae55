/*
 * Builds a single text line of the form "strength | quantity | form". The strength and its
 * separator are left out when strength is absent. For example, Some("200 mg"), "24" and "Tablet"
 * give "200 mg  |  24  |  Tablet", while an absent strength gives "24  |  Tablet".
 */
package app.selbeto.composables

import androidx.compose.runtime.Composable
import composables.text.BodyText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextGeometricTransform
import app.result.Option
import app.result.Some
import app.result.isSome
import app.ui.theme.LocalAppDimens

@Composable
fun StrengthQuantityForm(
    strength: Option<String>,
    packageQuantity: String,
    form: String,
    singleLine: Boolean,
    color: Color,
) {
    val string = buildAnnotatedString {
        if (strength.isSome()) {
            append((strength as Some<String>).value)
            appendPipe()
        }
        append(packageQuantity)
        appendPipe()
        append(form)
    }

    BodyText(
        text = string,
        color = color,
        maxLines = if (singleLine.not()) Int.MAX_VALUE else 1
    )
}

@Composable
private fun AnnotatedString.Builder.appendPipe() {
    pushStyle(
        SpanStyle(
            fontSize = LocalAppDimens.current.fontSizeSmall,
            fontWeight = FontWeight.Normal,
            textGeometricTransform = TextGeometricTransform(scaleX = 0.8f)
        )
    )

    append("  |  ")

    pop()
}
