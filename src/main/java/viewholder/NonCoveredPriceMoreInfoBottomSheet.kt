/*
 * Shows the info bottom sheet with the shared content lambda; dismissing it calls the given close
 * callback.
 */
package viewholder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import bottomsheet.InfoBottomSheet

@Composable
fun moreInfoBottomSheet(onCloseClick: () -> Unit) {
    InfoBottomSheet(onDismissRequest = remember(onCloseClick) { { onCloseClick() } }, content = ComposableSingletons.infoBottomSheetLambda)
}
