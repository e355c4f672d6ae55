/*
 * Wraps PrimaryBottomSheet with a header that holds only a close button at its end.
 * PrimaryBottomSheet hands its SheetState to the header lambda. The header uses that state to
 * animate the sheet shut, and only then calls the same onDismissRequest that BasicBottomSheet also
 * gives to PrimaryBottomSheet.
 */
package bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppDimens
import androidx.compose.material3.IconButton
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.ui.Alignment

/**
 * Passes modifier and onDismissRequest by position and gives no skipPartiallyExpanded, so
 * PrimaryBottomSheet's own default applies; content is forwarded unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasicBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) =
    PrimaryBottomSheet(
        modifier,
        onDismissRequest,
        header = { sheetState ->
            BasicBottomSheetHeader(
                sheetState = sheetState,
                onDismissRequest = onDismissRequest
            )
        },
        content = content
    )

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasicBottomSheetHeader(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    onDismissRequest: () -> Unit
) {
    // The scope is tied to this header's place in composition, so a hide that is still running is
    // cancelled if the header leaves composition.
    val bottomSheetCoroutineScope = rememberCoroutineScope()
    // The caller's modifier is chained after the full width and padding, so it adds to them rather
    // than replacing them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppDimens.current.contentPadding)
            .then(modifier),
        contentAlignment = Alignment.CenterEnd
    ) {
        IconButton(
            onClick = {
                // Hide the sheet first, then report the dismissal once it is no longer visible
                bottomSheetCoroutineScope
                    .launch { sheetState.hide() }
                    .invokeOnCompletion {
                        // This also runs after cancellation or failure, so dismissal is reported
                        // only when sheetState.isVisible is false.
                        if (!sheetState.isVisible) onDismissRequest()
                    }
            },
            modifier = Modifier.size(LocalAppDimens.current.iconButtonSize),
            content = { iconSheet() }
        )
    }
}
