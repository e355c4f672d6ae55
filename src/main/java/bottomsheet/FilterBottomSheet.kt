/*
 * Builds a filter sheet on PrimaryBottomSheet whose header shows a reset link at the start, a
 * centred title and a close link at the end, followed by a divider. PrimaryBottomSheet supplies
 * the SheetState to the header. Reset calls onResetRequest directly without touching the sheet.
 * Close hides the sheet first and only then calls onDismissRequest, the same callback
 * PrimaryBottomSheet receives.
 */
package bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dividers.DividerPrimary
import androidx.compose.ui.text.style.TextAlign
import com.weltenia.medcopharmacy.R
import app.ui.theme.LocalAppDimens
import composables.text.BodyText
import composables.text.Link
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.ui.Alignment

/**
 * skipPartiallyExpanded defaults to false here and is passed by position as the third argument, so
 * its place must match PrimaryBottomSheet's parameter order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    modifier: Modifier = Modifier,
    onResetRequest: () -> Unit,
    onDismissRequest: () -> Unit,
    skipPartiallyExpanded: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) =
    PrimaryBottomSheet(
        modifier,
        onDismissRequest,
        skipPartiallyExpanded,
        header = { sheetState ->
            FilterHeader(
                sheetState = sheetState,
                onResetRequest = onResetRequest,
                onDismissRequest = onDismissRequest
            )
        },
        content = content
    )

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterHeader(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    onResetRequest: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The scope is remembered with this header, so a hide that is still running is cancelled if
    // the header leaves composition.
    val bottomSheetCoroutineScope = rememberCoroutineScope()

    // The caller's modifier comes after fillMaxWidth, and TopCenter only places the title, since
    // both links set their own alignment.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        contentAlignment = Alignment.TopCenter
    ) {
        // Reset neither hides nor dismisses the sheet; it only calls onResetRequest.
        Link(
            stringResource(R.string.filter_reset),
            modifier = Modifier
                .padding(LocalAppDimens.current.contentPadding)
                .align(Alignment.TopStart),
            onClick = onResetRequest
        )
        BodyText(
            stringResource(R.string.filter_title),
            modifier = Modifier.padding(LocalAppDimens.current.contentPadding),
            textAlign = TextAlign.Center
        )
        Link(
            stringResource(R.string.filter_close),
            modifier = Modifier
                .padding(LocalAppDimens.current.contentPadding)
                .align(Alignment.TopEnd),
            onClick = {
                // Hide the sheet first, then report the dismissal once it is no longer visible
                bottomSheetCoroutineScope
                    .launch { sheetState.hide() }
                    .invokeOnCompletion {
                        // invokeOnCompletion also runs after cancellation or failure, so dismissal
                        // is reported only when sheetState.isVisible is false.
                        if (!sheetState.isVisible) onDismissRequest()
                    }
            }
        )
    }
    // The divider sits outside the Box, so it follows the header in whatever layout
    // PrimaryBottomSheet gives it instead of overlaying the links.
    DividerPrimary()
}
