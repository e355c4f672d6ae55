/*
 * A generic, read-only dropdown whose field shows the selected item's text, opens a menu of items
 * when tapped, and passes the chosen item back through onSelect without storing it. A local
 * expanded flag drives the menu box, the trailing arrow, the spoken state and the menu itself.
 * When the menu opens, an effect moves focus to the menu item holding the shared FocusRequester:
 * the selected item, or the first item if nothing is selected. The accessibility description is
 * built from placeholder, supportingText or label, and an error line slides in when isError is set
 * and a message is given.
 */
package ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.weltenia.medcopharmacy.R
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import composables.input.PrimaryTextField
import composables.text.ErrorText
import composables.text.LabelText

/**
 * The field text only changes after the caller feeds the chosen item back through selectedItem.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> PrimaryDropdownMenu(
    modifier: Modifier = Modifier,
    items: List<T> = emptyList(),
    itemText: @Composable (T) -> String = { it.toString() },
    label: String = "",
    placeholder: String = "",
    supportingText: String = "",
    selectedItem: T?,
    textColor: Color = MaterialTheme.colors.onSurface,
    isError: Boolean = false,
    errorMessage: String? = null,
    onSelect: (T) -> Unit,
    enabled: Boolean = true
) {
    // Open state lives only here, so callers cannot open or close the menu themselves.
    var expanded by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Move focus into the menu when it opens
    LaunchedEffect(expanded) {
        // Focus is requested only when some item carries the requester: the first item when
        // nothing is selected, or the matching item when the selection is in the list. A selection
        // missing from items attaches no requester, so the request is skipped.
        if (expanded && items.isNotEmpty() && (selectedItem == null || items.contains(selectedItem))) {
            focusRequester.requestFocus()
        }
    }

    // The first non-blank text wins; placeholder "Country" with supportingText "Choose one" gives
    // "Country".
    val displayText = when {
        placeholder.isNotBlank() -> placeholder
        supportingText.isNotBlank() -> supportingText
        label.isNotBlank() -> label
        else -> null
    }
    // With selected text "France" and displayText "Country", both values fill the
    // selected-description resource. If all three texts are blank, no contentDescription is set.
    val description = if (displayText == null) {
        null
    } else if (selectedItem != null) {
        stringResource(R.string.dropdown_selected_description, itemText(selectedItem), displayText)
    } else {
        stringResource(R.string.dropdown_description, displayText)
    }

    Column(modifier = modifier.height(IntrinsicSize.Min)) {
        // The placeholder is drawn as a visible label above the field, not inside it.
        if (placeholder.isNotBlank()) {
            LabelText(
                text = placeholder,
                color = AppTheme.colors.labelText
            )
        }
        val stateText = if (expanded) {
            stringResource(R.string.dropdown_expanded)
        } else {
            stringResource(R.string.dropdown_collapsed)
        }
        // Both the box callback and the click handler below ignore input while disabled, so a
        // disabled menu never opens.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = {
                if (enabled) {
                    expanded = it
                }
            },
            modifier = Modifier
                .clickable {
                    if (enabled) {
                        expanded = !expanded
                    }
                }
                .semantics(mergeDescendants = true) {
                    role = Role.DropdownList
                    if (description != null) {
                        contentDescription = description
                    }
                    stateDescription = stateText
                }
        ) {
            Column {
                // Show the selected item's text only if it is one of the items
                val fieldText = if (items.contains(selectedItem) && selectedItem != null) {
                    itemText(selectedItem)
                } else {
                    supportingText
                }
                // readOnly keeps typing out, so the value only changes through a menu selection.
                PrimaryTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = fieldText,
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                    },
                    enabled = enabled,
                    isError = isError,
                    readOnly = true
                )
                // The error line needs both a non-null message and isError; toggling isError
                // animates it in or out.
                if (errorMessage != null) {
                    AnimatedVisibility(visible = isError) {
                        ErrorText(
                            text = errorMessage,
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(top = LocalAppDimens.current.spacingXs),
                            color = AppTheme.colors.errorText
                        )
                    }
                }
            }

            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.focusable()
            ) {
                // The label row is inert: its empty onClick neither selects anything nor closes
                // the menu.
                if (label.isNotEmpty()) {
                    DropdownMenuItem(onClick = {}) {
                        Text(text = label)
                    }
                }
                items.forEachIndexed { index, item ->
                    val text = itemText(item)
                    var focusModifier: Modifier = Modifier
                    val semanticsModifier = Modifier.semantics { role = Role.Button }
                    // The selected item, or the first one if nothing is selected, takes focus
                    if (item == selectedItem || selectedItem == null && index == 0) {
                        focusModifier = focusModifier.focusRequester(focusRequester)
                    }
                    // The menu closes before onSelect runs, so the caller receives the item with
                    // the menu already collapsing.
                    DropdownMenuItem(
                        onClick = {
                            expanded = false
                            onSelect(item)
                        },
                        modifier = semanticsModifier.then(focusModifier)
                    ) {
                        // textColor styles only item rows, not the label row or the field.
                        Text(
                            text = text,
                            color = textColor
                        )
                    }
                }
            }
        }
    }
}
