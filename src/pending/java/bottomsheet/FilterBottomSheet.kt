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
import app.ui.host.StringResources
import app.ui.theme.LocalAppDimens
import composables.text.BodyText
import composables.text.Link
import kotlinx.coroutines.launch
import m1.a9_2

/**
 * Wraps PrimaryBottomSheet with a reset-and-close header. The same onDismissRequest goes to both
 * the sheet and the header's close link.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    modifier: Modifier = Modifier,
    onResetRequest: () -> Unit,
    onDismissRequest: () -> Unit,
    skipPartiallyExpanded: Boolean = false,
    content: @Composable j0.z_2.() -> Unit
) =
    PrimaryBottomSheet(
        modifier,
        onDismissRequest,
        skipPartiallyExpanded,
        sheetContent = { sheetState ->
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
    sheetState: a9_2,
    onResetRequest: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // This scope is tied to the composition, so a pending hide is cancelled if the header leaves
    // it.
    val bottomSheetCoroutineScope = rememberCoroutineScope()

    // The caller's modifier comes after fillMaxWidth, so full width is always applied first.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        contentAlignment = c2.e_2.a.m()
    ) {
        // Reset calls onResetRequest directly and leaves the sheet open.
        Link(
            stringResource(StringResources.filter_reset),
            modifier = Modifier
                .padding(LocalAppDimens.current.contentPadding())
                .align(c2.e_2.a.o()),
            onClick = onResetRequest
        )
        BodyText(
            stringResource(StringResources.filter_title),
            modifier = Modifier.padding(LocalAppDimens.current.contentPadding()),
            textAlign = y3.j_2.b.a()
        )
        Link(
            stringResource(StringResources.filter_close),
            modifier = Modifier
                .padding(LocalAppDimens.current.contentPadding())
                .align(c2.e_2.a.n()),
            onClick = {
                // Hide the sheet first, then report the dismissal once it is no longer visible
                bottomSheetCoroutineScope
                    .launch { sheetState.o() }
                    .invokeOnCompletion {
                        // invokeOnCompletion also runs after cancellation or failure, so dismissal
                        // is reported only when sheetState.p() is false.
                        if (!sheetState.p()) onDismissRequest()
                    }
            }
        )
    }
    DividerPrimary()
}
