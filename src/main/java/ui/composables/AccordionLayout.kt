/*
 * Draws a collapsible section made of a clickable header row (title plus arrow) and a body that
 * appears or disappears with a vertical animation. A single remembered expanded flag, flipped on
 * each header click, drives three things at once: the arrow rotation, the accessibility state
 * description and the body's visibility. Hairline dividers are drawn above and below the section.
 */
package ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import com.weltenia.medcopharmacy.R
import app.ui.dividers.DividerPrimary
import composables.text.CalloutText
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens

/**
 * Accordion layout which has title bar and body. You can expand and collapse section by clicking.
 *
 * @param modifier Modifier applied to the layout.
 * @param sectionTitle: Title of section.
 * @param initiallyExpanded: boolean value of section.
 * @param sectionContent: Content of section.
 */
@Composable
fun AccordionLayout(
    modifier: Modifier = Modifier,
    sectionTitle: String,
    initiallyExpanded: Boolean? = false,
    sectionContent: @Composable ColumnScope.() -> Unit

) {
    // Because of remember, initiallyExpanded is read only on first composition, so later changes
    // to that argument do not reset the state. A null value is treated as collapsed.
    var expanded by remember { mutableStateOf(initiallyExpanded ?: false) }
    // arrow rotation degree
    val arrowRotation by animateFloatAsState(
        if (expanded) 180f else 0f, animationSpec = tween(
            durationMillis = 500
        ), label = ""
    )
    // This top divider sits outside the Column, so it is placed in the caller's layout and the
    // passed modifier does not apply to it.
    DividerPrimary(thickness = Dp.Hairline)
    Column(
        modifier = modifier
    ) {
        // Both strings are resolved here in composable scope because the semantics block below is
        // not composable and cannot call stringResource.
        val expandedDescription = stringResource(R.string.expanded)
        val collapsedDescription = stringResource(R.string.collapsed)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(role = Role.Button) { expanded = !expanded }
                .semantics {
                    // The icon has no content description, so this text is the only cue that tells
                    // accessibility services whether the section is open.
                    stateDescription = if (expanded) {
                        expandedDescription
                    } else {
                        collapsedDescription
                    }
                }
                .padding(all = LocalAppDimens.current.spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the title all width left over after the icon, which keeps the arrow
            // at the trailing edge.
            CalloutText(
                text = sectionTitle,
                modifier = Modifier.weight(1f)
            )
            // The arrow turns from 0 to 180 degrees over 500 ms, the same duration as the body's
            // expand and shrink, so both motions finish together.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier
                    .size(LocalAppDimens.current.arrowIconSize)
                    .rotate(arrowRotation),
                tint = AppTheme.colors.iconTint,
            )
        }

        //Section content by visibility
        AnimatedVisibility(
            visible = expanded,
            modifier = Modifier,
            enter = expandVertically(
                animationSpec = tween(
                    durationMillis = 500
                )
            ),
            exit = shrinkVertically(
                animationSpec = tween(
                    durationMillis = 500
                )
            )

        ) {
            // The content is called with the enclosing Column's ColumnScope as its receiver, so
            // its children stack below the header.
            sectionContent()
        }
        // Unlike the top divider, this one is inside the Column and so is affected by the
        // modifier.
        DividerPrimary(thickness = Dp.Hairline)
    }
}
