package ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The top of a full-screen dialog's content: keeps what follows below the status bar.
 */
@Composable
fun ScreenHeader(modifier: Modifier = Modifier) {
    Spacer(modifier.statusBarsPadding())
}
