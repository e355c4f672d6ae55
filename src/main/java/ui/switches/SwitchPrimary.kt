/*
 * Wraps the Material Switch, using theme colors by default and attaching a test tag through
 * semantics.
 */
package ui.switches

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.ui.theme.AppTheme

@Composable
fun SwitchPrimary(
    modifier: Modifier = Modifier,
    checked: Boolean,
    checkedThumbColor: Color = AppTheme.switchColors.checkedThumb,
    checkedTrackColor: Color = AppTheme.switchColors.checkedTrack,
    uncheckedThumbColor: Color = AppTheme.switchColors.uncheckedThumb,
    uncheckedTrackColor: Color = AppTheme.switchColors.uncheckedTrack,
    onCheckedChange: (Boolean) -> Unit,
    testTag: String = "",
    enabled: Boolean = true
) {
    // isChecked is a plain local, not remembered state, so the shown position comes from the
    // checked argument on each composition; callers must feed the new value from onCheckedChange
    // back in.
    var isChecked = checked
    // mergeDescendants = false keeps the tag on this node alone, so tests can locate the switch by
    // testTag.
    val interactionModifier = modifier.semantics(mergeDescendants = false) {
        this.testTag = testTag
    }
    Switch(
        checked = isChecked,
        onCheckedChange = { newValue ->
            isChecked = newValue
            onCheckedChange(newValue)
        },
        modifier = interactionModifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = checkedThumbColor,
            checkedTrackColor = checkedTrackColor,
            uncheckedThumbColor = uncheckedThumbColor,
            uncheckedTrackColor = uncheckedTrackColor
        )
    )
}
