/*
 * Renders a stateless, vertically scrolling form for editing a preferred first and last name and,
 * when permitted, pronouns and gender. All displayed values and validation flags come from
 * PreferredNameEditViewState, and every user action goes back out as a PreferredNameEditIntent
 * through onIntent. The caller therefore owns the state and must supply an updated view state
 * before any edit becomes visible. Validity flags drive the red field styling, the helper text and
 * the invalid-name banner, while saveButtonEnabled alone controls the save button.
 */
package com.fentero.patient.ui.settings.preferredName

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import app.ui.password.MatchFilter
import app.ui.password.StaticLabelTextField
import com.fentero.core.data.remote.profile.Gender
import com.fentero.core.data.remote.profile.Pronouns
import com.fentero.core.data.remote.profile.getResourceId
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditIntent.ChangeFirstNameValue
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditIntent.ChangeLastNameValue
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditIntent.ChangeSelectedGenderValue
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditIntent.ChangeSelectedPronounsValue
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditIntent.SaveButtonClick
import com.weltenia.medcopharmacy.R
import composables.text.CalloutText
import composables.text.FootnoteText
import buttons.ButtonPrimary
import app.ui.dividers.DividerPrimary
import ui.composables.PrimaryDropdownMenu
import composables.SectionDivider
import preferredname.PreferredNameEditViewState

@Composable
fun PreferredNameEditScreen(
    viewState: PreferredNameEditViewState,
    onIntent: (PreferredNameEditIntent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The banner sits above the description and the fields, and it is shown only while the
        // state flags the name as obscene or invalid.
        if (viewState.isNameObsceneOrInvalid) {
            InvalidNameBanner()
        }

        // The top padding separates the description block from the banner, or from the top edge
        // when no banner is shown.
        DividerPrimary(modifier = Modifier.padding(top = LocalAppDimens.current.spacing))

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.background),
        ) {
            FootnoteText(
                text = stringResource(R.string.preferred_identification_description),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(LocalAppDimens.current.spacing),
            )
        }

        DividerPrimary(modifier = Modifier.padding(bottom = LocalAppDimens.current.spacing))

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.background),
        ) {
            DividerPrimary(modifier = Modifier.padding(bottom = LocalAppDimens.current.spacing))

            StaticLabelTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppDimens.current.spacing)
                    .padding(bottom = LocalAppDimens.current.spacing),
                text = viewState.preferredFirstName,
                inputFilter = MatchFilter(Regex("(?s).{0,${integerResource(R.integer.preferred_name_max_length)}}")),
                labelText = stringResource(R.string.preferred_identification_preferred_first_name),
                onValueChange = { onIntent(ChangeFirstNameValue(it)) },
                isError = !viewState.isFirstNameValid,
                supportingText = stringResource(R.string.preferred_identification_error_message_invalid_name_format)
                    .takeIf { !viewState.isFirstNameValid },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            )

            // The last-name field mirrors the first-name field, with its own validity flag and
            // intent.
            StaticLabelTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppDimens.current.spacing)
                    .padding(bottom = LocalAppDimens.current.spacing),
                text = viewState.preferredLastName,
                inputFilter = MatchFilter(Regex("(?s).{0,${integerResource(R.integer.preferred_name_max_length)}}")),
                labelText = stringResource(R.string.preferred_identification_preferred_last_name),
                onValueChange = { onIntent(ChangeLastNameValue(it)) },
                isError = !viewState.isLastNameValid,
                supportingText = stringResource(R.string.preferred_identification_error_message_invalid_name_format)
                    .takeIf { !viewState.isLastNameValid },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            )

            // Pronouns and gender can be picked only when canEditAll is true. Otherwise the two
            // name fields are the only editable inputs, though save stays governed by
            // saveButtonEnabled.
            if (viewState.canEditAll) {
                PrimaryDropdownMenu(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.spacing)
                        .padding(bottom = LocalAppDimens.current.spacing),
                    items = Pronouns.entries,
                    itemText = { stringResource(it.getResourceId()) },
                    label = stringResource(R.string.preferred_identification_pronouns),
                    placeholder = stringResource(R.string.preferred_identification_pronouns),
                    selectedItem = viewState.selectedPronouns,
                    onSelect = { onIntent(ChangeSelectedPronounsValue(it)) },
                )

                PrimaryDropdownMenu(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppDimens.current.spacing)
                        .padding(bottom = LocalAppDimens.current.spacing),
                    items = Gender.entries,
                    itemText = { stringResource(it.getResourceId()) },
                    label = stringResource(R.string.preferred_identification_gender),
                    placeholder = stringResource(R.string.preferred_identification_gender),
                    selectedItem = viewState.selectedGender,
                    onSelect = { onIntent(ChangeSelectedGenderValue(it)) },
                )
            }

            DividerPrimary()
        }

        // SaveButtonClick carries no values, so whoever handles it must take the names, pronouns
        // and gender from its own current state.
        ButtonPrimary(
            text = stringResource(R.string.common_save),
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppDimens.current.spacing),
            enabled = viewState.saveButtonEnabled,
            onClick = { onIntent(SaveButtonClick) },
        )
    }
}

// Error banner shown above the form when the entered name is rejected.
@Composable
private fun InvalidNameBanner() {
    SectionDivider()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.errorContainer)
            .padding(LocalAppDimens.current.spacing)
            .semantics {
                // Accessibility services announce the whole row with the button role.
                role = Role.Button
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.icon_error_action_required),
            contentDescription = null,
            modifier = Modifier.size(LocalAppDimens.current.iconSize),
            tint = AppTheme.colors.error,
        )

        // The spacer puts the same spacing dimension between the icon and the message as the row
        // uses for its padding.
        Spacer(modifier = Modifier.size(LocalAppDimens.current.spacing))

        CalloutText(
            text = stringResource(R.string.preferred_identification_invalid_name_error_message),
        )
    }

    DividerPrimary()
}
