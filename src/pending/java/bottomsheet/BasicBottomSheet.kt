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
import f1.o3_2
import kotlinx.coroutines.launch
import m1.a9_2

/**
 * This is the same wrapper without a reset action. skipPartiallyExpanded is not passed, so
 * PrimaryBottomSheet's own default applies.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasicBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    content: @Composable j0.z_2.() -> Unit
) =
    PrimaryBottomSheet(
        modifier,
        onDismissRequest,
        sheetContent = { sheetState ->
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
    sheetState: a9_2,
    onDismissRequest: () -> Unit
) {
    // This scope is cancelled with the composition, which also cancels a pending hide.
    val bottomSheetCoroutineScope = rememberCoroutineScope()
    // Padding comes before the caller's modifier, so it is always applied.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppDimens.current.contentPadding())
            .then(modifier),
        contentAlignment = c2.e_2.a.f()
    ) {
        o3_2.b(
            onClick = {
                // Hide the sheet first, then report the dismissal once it is no longer visible
                bottomSheetCoroutineScope
                    .launch { sheetState.o() }
                    .invokeOnCompletion {
                        // This also runs after cancellation or failure, so dismissal is reported
                        // only when sheetState.p() is false.
                        if (!sheetState.p()) onDismissRequest()
                    }
            },
            modifier = Modifier.size(LocalAppDimens.current.iconButtonSize()),
            content = BasicBottomSheetSingletons.iconSheetLambda
        )
    }
}
