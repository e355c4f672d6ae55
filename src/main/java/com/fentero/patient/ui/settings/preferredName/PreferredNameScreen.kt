/*
 * Renders the read-only preferred identity screen from a PreferredNameViewState: a themed
 * description block framed by dividers, then a list of title/value rows. UserProfileSection picks
 * which rows appear from the field values and the state's editable mode. PreferredNameSection
 * draws each row as a title line above a value line. Spacing comes from LocalAppDimens and
 * backgrounds from the theme's section colour.
 */
package com.fentero.patient.ui.settings.preferredName

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weltenia.medcopharmacy.R
import app.ui.theme.LocalAppDimens
import app.ui.dividers.DividerPrimary
import app.ui.theme.AppTheme
import composables.text.BodyText
import composables.text.FootnoteText
import composables.text.HeadlineText

@Composable
fun PreferredNameScreen(
    viewState: PreferredNameViewState,
) {
    // The order is a top-padded divider, the description, a bottom-padded divider, then a pair of
    // plain dividers around the profile list.
    Column(modifier = Modifier.fillMaxSize()) {
        DividerPrimary(
            modifier =
            Modifier.padding(
                top = LocalAppDimens.current.defaultPadding,
            ),
        )
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(color = AppTheme.colors.sectionBackground),
        ) {
            FootnoteText(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(LocalAppDimens.current.defaultPadding),
                text = stringResource(R.string.preferred_identification_description),
            )
        }
        DividerPrimary(
            modifier =
            Modifier.padding(
                bottom = LocalAppDimens.current.defaultPadding,
            ),
        )
        DividerPrimary()
        UserProfileSection(
            modifier = Modifier
                .wrapContentHeight()
                .background(color = AppTheme.colors.sectionBackground),
            viewState = viewState,
        )
        DividerPrimary()
    }
}


/**
 * Emits two sibling Rows into the caller's layout, so the title and value share one lazy item. The
 * value row takes valueTopPadding as its top padding and carries the bottom padding that the title
 * row lacks.
 */
@Composable
private fun PreferredNameSection(
    modifier: Modifier,
    title: String,
    value: String,
) {
    Row(
        modifier =
        modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(color = AppTheme.colors.sectionBackground)
            .padding(
                start = LocalAppDimens.current.defaultPadding,
                end = LocalAppDimens.current.defaultPadding,
                top = LocalAppDimens.current.defaultPadding,
            ),
    ) {
        BodyText(text = title)
    }
    Row(
        modifier =
        modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(color = AppTheme.colors.sectionBackground)
            .padding(
                start = LocalAppDimens.current.defaultPadding,
                bottom = LocalAppDimens.current.defaultPadding,
                end = LocalAppDimens.current.defaultPadding,
                top = LocalAppDimens.current.valueTopPadding,
            ),
    ) {
        // An empty value, which the reducer produces for any null preference, shows the common
        // dash string instead of a blank line.
        HeadlineText(text = value.ifEmpty { stringResource(R.string.common_dash) })
    }
}

@Composable
private fun UserProfileSection(
    modifier: Modifier,
    viewState: PreferredNameViewState,
) {
    // Name rows show when filled in or editable; pronoun and gender rows only when everything is editable.
    val rows = ArrayList<Pair<String, String>>()
    // For example, an empty first name with EditableNone is skipped, but the same empty name under
    // any other mode appears as a row showing a dash.
    if (viewState.preferredFirstName.isNotEmpty() || viewState.editable != PreferredNameEditable.EditableNone) {
        rows.add(
            stringResource(R.string.preferred_identification_preferred_first_name)
                to viewState.preferredFirstName,
        )
    }
    if (viewState.preferredLastName.isNotEmpty() || viewState.editable != PreferredNameEditable.EditableNone) {
        rows.add(
            stringResource(R.string.preferred_identification_preferred_last_name)
                to viewState.preferredLastName,
        )
    }
    // Unlike the name checks, this requires exactly EditableAll, so any other mode that is not
    // EditableNone still hides empty pronoun and gender rows.
    if (viewState.pronouns.isNotEmpty() || viewState.editable == PreferredNameEditable.EditableAll) {
        rows.add(
            stringResource(R.string.preferred_identification_pronouns)
                to viewState.pronouns,
        )
    }
    if (viewState.gender.isNotEmpty() || viewState.editable == PreferredNameEditable.EditableAll) {
        rows.add(
            stringResource(R.string.preferred_identification_gender)
                to viewState.gender,
        )
    }

    // If every field is empty and editable is EditableNone, rows is empty and nothing renders
    // between the surrounding dividers.
    LazyColumn(
        modifier = modifier,
    ) {
        itemsIndexed(rows) { index, (title, value) ->
            PreferredNameSection(
                modifier = Modifier,
                title = title,
                value = value,
            )

            // Dividers go between rows, not after the last: with three rows, indices 0 and 1 get
            // one and index 2 does not, and a single row gets none.
            if (index != rows.size - 1) {
                DividerPrimary(
                    modifier =
                    Modifier.padding(
                        horizontal = LocalAppDimens.current.defaultPadding,
                    ),
                )
            }
        }
    }
}
