package app.communication.preferences

import androidx.compose.runtime.Composable
import bottomsheet.InfoBottomSheet

/**
 * Bottom sheet that displays additional information for the personal health data opt-in.
 * @param onDismissRequest called when the sheet requests to be dismissed
 */
@Composable
fun PersonalHealthDataInfoBottomSheet(onDismissRequest: () -> Unit) {
    // Stacked layout with shared content. Closing is left entirely to the caller's
    // onDismissRequest.
    InfoBottomSheet(
        onDismissRequest = onDismissRequest,
        content = PersonalHealthInfoOptInSheetSingletons.infoBottomSheetContent
    )
}
