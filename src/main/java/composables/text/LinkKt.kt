/*
 * Draws text as a tappable link in the extended scheme's link color, with body-style size and
 * weight by default.
 */
package composables.text

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.AppFontFamily
import app.ui.theme.LocalExtendedColorsScheme
import app.ui.theme.TextStyles

@Composable
fun Link(text: String, modifier: Modifier = Modifier, fontWeight: FontWeight? = TextStyles.body.fontWeight,
         fontSize: TextUnit = TextStyles.body.fontSize, onClick: () -> Unit) {
	// Clickable is applied before the caller's modifier, so the tap area and Button role cover any
	// padding the caller adds.
	Text(text, color = LocalExtendedColorsScheme.current.link,
			modifier = Modifier.clickable(role = Role.Button, onClick = onClick).then(modifier), fontSize = fontSize,
			fontWeight = fontWeight, fontFamily = AppFontFamily)
}
