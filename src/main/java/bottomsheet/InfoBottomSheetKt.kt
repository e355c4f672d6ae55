@file:OptIn(ExperimentalMaterial3Api::class)

package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weltenia.medcopharmacy.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme.LocalAppDimens
import app.ui.theme.appColors

/**
 * A [PrimaryBottomSheet] whose header holds a close button.
 *
 * @param modifier The [Modifier] to be applied to this bottom sheet.
 * @param onDismissRequest Passed on to [PrimaryBottomSheet]; also invoked once the close button
 * has hidden the sheet.
 * @param shouldDismissOnBackPress Passed on to [PrimaryBottomSheet].
 * @param skipPartiallyExpanded Passed on to [PrimaryBottomSheet].
 * @param content The content to be displayed inside the bottom sheet.
 */
public @Composable fun InfoBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    shouldDismissOnBackPress: Boolean = false,
    skipPartiallyExpanded: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // The header gets the sheet state from PrimaryBottomSheet, so the close button hides the same
    // sheet that is shown.
    PrimaryBottomSheet(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        shouldDismissOnBackPress = shouldDismissOnBackPress,
        skipPartiallyExpanded = skipPartiallyExpanded,
        header = { sheetState: SheetState ->
            InfoBottomSheetHeader(sheetState, onDismissRequest)
        },
        content = content
    )
}

public @Composable fun InfoBottomSheetHeader(sheetState: SheetState, onDismissRequest: () -> Unit) {
    // This scope is tied to the header's composition, so a running hide is cancelled if the header
    // leaves composition.
    val scope: CoroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetDragHandle()
        IconButton(
            onClick = { launchHideSheet(scope, sheetState, onDismissRequest) },
            modifier = Modifier
                .padding(LocalAppDimens.current.contentPadding)
                .size(LocalAppDimens.current.iconButtonSize)
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.close),
                modifier = Modifier.fillMaxSize(),
                tint = appColors().iconTint
            )
        }
    }
}

// Hides the sheet, then dismisses it once the hide has finished and the sheet is no longer visible.
private fun launchHideSheet(scope: CoroutineScope, sheetState: SheetState, onDismissRequest: () -> Unit) {
    // invokeOnCompletion runs after normal completion, cancellation or failure alike, so the
    // dismiss check always gets a chance to run.
    scope.launch { sheetState.hide() }
        .invokeOnCompletion { onHideSheetFailed(sheetState, onDismissRequest, it) }
}

/**
 * The cause is ignored. Whether to dismiss depends only on the sheet's visibility at completion
 * time.
 */
private fun onHideSheetFailed(sheetState: SheetState, onDismissRequest: () -> Unit, cause: Throwable?) {
    // If the hide was interrupted and the sheet is still showing, the sheet stays open and no
    // dismiss is reported.
    if (!sheetState.isVisible) {
        onDismissRequest.invoke()
    }
}
