package ui.composables

import androidx.compose.runtime.Composable
import app.ui.dividers.DividerPrimary

/**
 * The divider that opens a banner (the banner closes with its own DividerPrimary).
 */
@Composable
fun TopDivider() {
    DividerPrimary()
}
