/*
 * Lays out a label and a SwitchPrimary in one full-width row that toggles as a whole. Both the row
 * and the switch report !checked to onCheckChanged. The inner switch is hidden from accessibility,
 * so a screen reader meets a single switch control.
 */
package ui.switches

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import app.ui.theme.LocalAppDimens
import composables.text.BodyText

@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    enabled: Boolean = true,
) {
    // The caller's modifier is chained after toggleable, so it applies on top of the full-width,
    // clickable row rather than replacing it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = { onCheckChanged(it) }
            )
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all spare width, pushing the switch to the end of the row.
        BodyText(
            text = label,
            modifier = Modifier.weight(1f)
        )
        // Its callback ignores the value the switch passes and sends !checked, matching what the
        // row's toggleable reports.
        SwitchPrimary(
            modifier = Modifier
                .padding(start = LocalAppDimens.current.spacing)
                .semantics(mergeDescendants = false) {
                    applyRowSemantics(this)
                },
            checked = checked,
            onCheckedChange = { onCheckChanged(!checked) },
            enabled = enabled,

        )
    }
}

// Hides the inner switch from accessibility; the row carries the toggle semantics.
@OptIn(ExperimentalComposeUiApi::class)
private fun applyRowSemantics(scope: SemanticsPropertyReceiver) {
    scope.invisibleToUser()
}
