/*
 * Sample bottom-sheet composables: contentSheet remembers a sheet state and passes it through
 * dismissableSheet to BasicBottomSheetHeader, while surfaceSheet wraps buttonSheet, which gives
 * BasicBottomSheet a two-line text body. Every dismiss callback here does nothing.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weltenia.medcopharmacy.R
import app.ui.dividers.DividerPrimary
import androidx.compose.material.Text
import app.ui.theme.LocalAppDimens
import app.ui.theme.appColors

@Composable
fun iconSheet() {
    // Fills its parent, so the icon's size comes from whatever box holds it.
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.close),
        modifier = Modifier.fillMaxSize(),
        tint = appColors().iconTint
    )
}

@Composable
fun contentSheet() {
    // With skipPartiallyExpanded set to true, the state has no half-open step and moves only
    // between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Surface {
        dismissableSheet(sheetState)
    }
}

@Composable
fun dismissableSheet(sheetState: SheetState) {
    BasicBottomSheetHeader(sheetState = sheetState, onDismissRequest = ::emptyAction)
}

fun emptyAction() {
}

@Composable
fun buttonSheet() {
    BasicBottomSheet(onDismissRequest = ::emptyButtonAction, content = { helloGoodnightContent() })
}

fun emptyButtonAction() {
}

@Composable
fun ColumnScope.helloGoodnightContent() {
    Column(
        modifier = Modifier.padding(LocalAppDimens.current.contentPadding)
    ) {
        Text("Hello, world!")
        DividerPrimary()
        Text("Goodnight, moon!")
    }
}

@Composable
fun surfaceSheet() {
    Surface {
        buttonSheet()
    }
}
