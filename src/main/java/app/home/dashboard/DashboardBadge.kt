/*
 * Pairs a badge's text with its background and content colors.
 */
package app.home.dashboard

import androidx.compose.ui.graphics.Color

data class DashboardBadge(
    val text: String,
    val backgroundColor: Color,
    val contentColor: Color,
)
