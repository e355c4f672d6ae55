/*
 * Shows a modal loading spinner in a Compose Dialog that a tap outside can never close, and that
 * back press closes only when the caller turns it on. LoadingDialog sets up the window and hands
 * the caller's modifier to LoadingContent. LoadingContent draws a centred 140dp rounded card
 * holding a 70dp round-capped progress indicator. For screen readers, the card merges its children
 * into one element that is announced with a localized loading string, and the indicator's own
 * semantics are cleared so only that string is heard.
 */
package app.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weltenia.medcopharmacy.R
import app.ui.theme.AppTheme

/**
 * With the defaults the dialog cannot be dismissed: back press is off, outside clicks are always
 * off and onDismissRequest does nothing. A caller that turns on back press must also pass an
 * onDismissRequest that stops showing the dialog, because Dialog only reports the request.
 */
@Composable
fun LoadingDialog(
    modifier: Modifier = Modifier,
    dismissOnBackPress: Boolean = false,
    onDismissRequest: () -> Unit = {}
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = false
        )
    ) {
        // The caller's modifier goes on the outer full-width Box, not on the card, so padding or
        // sizing from the caller moves the centring area while the card stays 140dp.
        LoadingContent(modifier)
    }
}

@Composable
private fun LoadingContent(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The string is resolved here because stringResource is composable and cannot be called
        // inside the non-composable semantics lambda below.
        val loadingDescription = stringResource(R.string.loading)
        // Rounded card that is announced as a single element with the loading description
        Box(
            modifier = Modifier
                .size(140.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, AppTheme.colors.outline, RoundedCornerShape(16.dp))
                .background(MaterialTheme.colors.surface)
                .semantics(mergeDescendants = true) {
                    // A polite live region lets accessibility services announce the description
                    // when it appears without cutting off speech already in progress.
                    liveRegion = LiveRegionMode.Polite
                    contentDescription = loadingDescription
                },
            contentAlignment = Alignment.Center
        ) {
            // Clearing the semantics with an empty block drops the indicator's progress
            // information, so the merged card exposes only the loading description.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(70.dp)
                    .clearAndSetSemantics { },
                color = MaterialTheme.colors.primary,
                strokeWidth = 8.dp,
                strokeCap = StrokeCap.Round
            )
        }
    }
}
