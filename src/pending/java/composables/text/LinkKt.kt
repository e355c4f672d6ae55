package composables.text

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import f1.Text
import app.ui.theme.AppFontFamily
import app.ui.theme.LocalExtendedColorsScheme
import app.ui.theme.TextStyles
import k3.Role
import r3.FontWeight

@Composable
fun Link(text: String, modifier: Modifier = Modifier, fontWeight: FontWeight? = TextStyles.baseTextStyles().foreFall().fontWeight,
         fontSize: Long = TextStyles.baseTextStyles().foreFall().fontSize, onClick: () -> Unit) {
	// Clickable comes before the caller's modifier, so padding or size the caller adds falls
	// inside the click area rather than around it.
	Text(text, color = LocalExtendedColorsScheme.current.link,
			modifier = Modifier.clickable(role = Role.a, onClick = onClick).then(modifier), fontSize = fontSize,
			fontWeight = fontWeight, fontFamily = AppFontFamily)
}
