/*
 * Holds ready-made composable lambdas that build a sample info bottom sheet in layers.
 * surfaceLambda wraps sheetLambda in a Surface, and sheetLambda hands infoContentLambda to
 * InfoBottomSheet with a dismiss callback that does nothing. headerPreviewLambda renders the
 * header on its own, with its own sheet state.
 */
package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import composables.text.BodyText
import app.ui.theme.LocalAppDimens
import app.ui.theme.appColors
import com.weltenia.medcopharmacy.R
import app.ui.dividers.DividerPrimary

// Composable lambdas shared by the info bottom sheet and its samples
@OptIn(ExperimentalMaterial3Api::class)
object InfoBottomSheetSingletons {

    /**
     * Close icon whose content description comes from string resources and whose tint comes from
     * the current app colors, both read when the icon is composed.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.close),
            tint = appColors().iconTint
        )
    }

    /**
     * Skipping the partially expanded state leaves this sheet state with no half-open step.
     */
    val headerPreviewLambda: @Composable () -> Unit = {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        Surface {
            InfoBottomSheetHeader(sheetState) {}
        }
    }

    /**
     * Fixed sample text split by a divider, inset by the content padding from LocalAppDimens.
     */
    val infoContentLambda: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(LocalAppDimens.current.contentPadding)) {
            BodyText("Hello, world!")
            DividerPrimary()
            BodyText("Goodnight, moon!")
        }
    }

    val sheetLambda: @Composable () -> Unit = {
        InfoBottomSheet(
            onDismissRequest = {},
            content = infoContentLambda
        )
    }

    val surfaceLambda: @Composable () -> Unit = {
        Surface(content = sheetLambda)
    }
}
