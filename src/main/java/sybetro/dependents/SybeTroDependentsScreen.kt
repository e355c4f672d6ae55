/*
 * Builds the dependents LazyColumn as a divider row, then one row per member, then the disclaimer
 * unless carrier artwork is shown.
 */
package sybetro.dependents

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.composables.TwoColumnListItem

@Composable
fun SybeTroDependentsScreen(modifier: Modifier = Modifier, viewState: SybeTroDependentsViewState) {
    LazyColumn(modifier = modifier) { buildDependentsList(viewState) }
}

fun LazyListScope.buildDependentsList(viewState: SybeTroDependentsViewState) {
    item(content = { DependentsScreenSingletons.dividerLambda.invoke(this) })

    val mainData = viewState.mainSectionData
    // A null or empty list adds no member rows, and a missing personCode shows as an empty
    // description.
    mainData.dependents?.let { members ->
        items(items = members) { member ->
            TwoColumnListItem(label = member.getFullName(), description = member.personCode ?: "")
        }
    }

    // Example: with showCarrierProvidedArtwork false, the default, the disclaimer is added after
    // the member rows.
    if (!viewState.showCarrierProvidedArtwork) {
        item(content = { DependentsScreenSingletons.disclaimerLambda.invoke(this) })
    }
}
