/*
 * Hands out a composable lambda, and nothing is drawn until a composition invokes it.
 */
package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The content of the loading dialog (LoadingDialogFragment): a spinning indicator. */
object ComponentHolder {
    fun loadingContent(): @Composable () -> Unit = {
        Box(modifier = Modifier.padding(24.dp), contentAlignment = Alignment.Center) {
            // With no progress value the indicator spins indefinitely, and with 24dp padding on
            // each side the content measures 70 + 2 × 24 = 118dp square.
            CircularProgressIndicator(modifier = Modifier.size(70.dp))
        }
    }
}
