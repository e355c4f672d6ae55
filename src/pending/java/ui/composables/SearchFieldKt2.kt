/*
 * Groups the composable pieces used by SearchField and its previews. These are a search icon, a
 * clear icon tinted from the extended color scheme, and a preview that drives two SearchField
 * instances from shared state. Each function is also held in a lambda property so it can fill a
 * @Composable () -> Unit slot.
 */
package ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.weltenia.medcopharmacy.R
import app.ui.theme.LocalAppDimens
import app.ui.theme.LocalExtendedColorsScheme

// Composable lambdas shared by SearchField and its preview.
internal object SearchFieldLambdas {
    @Composable
    fun searchIconContent() {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.search),
            contentDescription = stringResource(R.string.search_icon),
        )
    }

    @Composable
    fun searchBarContent() {
        // A null content description gives accessibility services no label for this icon.
        Icon(
            ImageVector.vectorResource(R.drawable.clear),
            null,
            tint = LocalExtendedColorsScheme.current.searchIconTint,
        )
    }

    @Composable
    fun searchFieldPreviewContent() {
        Column(Modifier.padding(LocalAppDimens.current.spacing)) {
            // Both fields below read and write this one state, so typing in either updates both,
            // and clearing either empties both.
            var text by remember { mutableStateOf("") }
            // Only the first field's filter callback toggles this, because the second field is
            // given no onFilterClick.
            var isFilterOpen by remember { mutableStateOf(false) }
            SearchField(
                title = "Cool search bar",
                hint = "Useful but maybe not great hint",
                query = text,
                onQueryChanged = { text = it },
                onClearClick = { text = "" },
                onFilterClick = { isFilterOpen = !isFilterOpen },
            )
            if (isFilterOpen) {
                Text("Filter open")
            }
            SearchField(
                title = "Cool search bar",
                hint = "Useful hint",
                query = text,
                onQueryChanged = { text = it },
                onClearClick = { text = "" },
            )
        }
    }

    @Composable
    fun surfacePreviewContent() {
        // Shows the two-field preview from searchFieldPreviewContent inside a Surface.
        Surface(content = filterFieldLambda)
    }

    /**
     * Each property wraps one function above, so every caller shares a single lambda instance for
     * the object's lifetime.
     */
    val searchIconLambda: @Composable () -> Unit = { searchIconContent() }

    val searchBarLambda: @Composable () -> Unit = { searchBarContent() }

    val filterFieldLambda: @Composable () -> Unit = { searchFieldPreviewContent() }

    val surfacePreviewLambda: @Composable () -> Unit = { surfacePreviewContent() }
}
