/*
 * Builds a modal bottom sheet with square corners and a transparent container, whose visible body
 * is a surface-colored column between status-bar and navigation-bar spacers. The caller's optional
 * header is drawn above the content and receives the sheet's own state. When no header is given,
 * BottomSheetDragHandle serves as the drag handle instead.
 */
package bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrimaryBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    skipPartiallyExpanded: Boolean = false,
    shouldDismissOnBackPress: Boolean = true,

    header: (@Composable ColumnScope.(SheetState) -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This same state object is passed to the header, so the header works with the state the sheet
    // itself uses.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
    ModalBottomSheet(

        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(0.dp),
        containerColor = Color.Transparent,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = shouldDismissOnBackPress),
        // The drag handle is only shown when no header is supplied
        dragHandle = if (header == null) {
            { BottomSheetDragHandle() }
        } else {
            null
        },
    ) {
        // The container is transparent, so this spacer leaves the status bar height as empty,
        // unpainted space above the column.
        Spacer(Modifier.statusBarsPadding())
        // Only this column is painted with the surface color, so it is the only visibly filled
        // part of the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
        ) {
            // The header is composed first so it sits above the content, and a null header draws
            // nothing here.
            header?.invoke(this, sheetState)
            content.invoke(this)
        }
        // Leaves the navigation bar height unpainted below the column.
        Spacer(Modifier.navigationBarsPadding())
    }
}

@Composable
fun BottomSheetDragHandle() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // A null content description keeps this decorative handle out of accessibility
        // announcements.
        Icon(imageVector = Icons.Default.DragHandle, contentDescription = null)
    }
}
