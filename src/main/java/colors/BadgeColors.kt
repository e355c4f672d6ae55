package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

/** Text colour of a dashboard tile's badge (the shop tile's "New"): the theme's text colour. */
val badgeTextColor: Color
    @Composable get() = AppTheme.colors.text
