/*
 * Builds a scrolling home screen from a SelbeToHomeViewState and reports every user action back as
 * a SelbeToAction through onIntent, so the screen holds no state of its own apart from the list
 * scroll position. A header item shows a subtitle with a clickable link and, when there is more
 * than one member, a member picker. One CategorySection follows for each category of the selected
 * member. After them the list ends with either an error message and refresh button, when there are
 * no categories, or two disclaimer footnotes.
 */
package com.fentero.patient.ui.selbeto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.TextButtonPlain
import app.selbeto.composables.CategorySection
import com.fentero.core.data.local.profile.Member
import com.weltenia.medcopharmacy.R
import ui.composables.PrimaryDropdownMenu as primaryDropdownMenu
import ui.composables.clickable
import app.ui.dialogs.LoadingDialog as loadingDialog
import composables.text.BodyText as StyledText
import app.ui.theme.LocalAppDimens
import composables.text.BodyText
import composables.text.FootnoteText
import composables.text.SubHeadlineText
import app.selbeto.SelbeToHomeViewState

@Composable
fun SelbeToHomeScreen(
    modifier: Modifier = Modifier,
    viewState: SelbeToHomeViewState,
    onIntent: (SelbeToAction) -> Unit,
) {
    val lazyListState = rememberLazyListState()

    // The loading dialog is drawn on top of the list rather than replacing it, so the list is
    // still composed while loading.
    if (viewState.showLoading) loadingDialog()

    LazyColumn(
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingMedium),
    ) {
        item {
            // The caller's modifier is reused here, on each category section and on the
            // disclaimers, so any padding is appended to what the caller passed instead of being
            // applied once to the LazyColumn.
            BodyText(
                text = stringResource(R.string.over_the_counter_sub_title),
                modifier = modifier.padding(
                    start = LocalAppDimens.current.spacingMedium,
                    end = LocalAppDimens.current.spacingMedium,
                    top = LocalAppDimens.current.spacingMedium,
                ),
                links = listOf(
                    stringResource(R.string.over_the_counter_sub_title_link).clickable(
                        appendAfterClick = R.drawable.icon_native_open_in_new,
                        onClick = { onIntent(SelbeToAction.OpenFrequentlyAskedQuestionsLink) },
                    )
                )
            )
            Spacer(Modifier.height(LocalAppDimens.current.spacingSmall))

            // The picker appears only for two or more members; with zero or one,
            // viewState.selectedMember is used without a choice being offered.
            if (viewState.members.size > 1) MemberDropdownMenu(
                list = viewState.members,
                onMemberSelected = { onIntent(SelbeToAction.SelectAMember(selectedMember = it)) },
                member = viewState.selectedMember,
            )

            Spacer(Modifier.height(LocalAppDimens.current.spacingMedium))
        }

        val categories = viewState.selectedMemberCategoryList
        // With a null key, items are identified by position, so if the categories are reordered
        // their sections are matched by index rather than by category.
        items(
            count = categories.size,
            key = null,
            contentType = { null },
        ) { i ->
            val category = categories[i]

            CategorySection(
                modifier = modifier.fillMaxWidth(),
                selbeToCategory = category,
                onCardClick = { onIntent(SelbeToAction.NavigateToProductDetails(product = it, personNumber = viewState.selectedMember.personNumber)) },
                onViewAllClick = { onIntent(SelbeToAction.NavigateToCategoryDetails(personNumber = viewState.selectedMember.personNumber, category = it)) },
            )
        }

        // Exactly one of these two items is emitted: the disclaimers only appear after at least
        // one category.
        if (categories.isEmpty()) item {
            Column(
                modifier = Modifier.fillMaxWidth().padding(LocalAppDimens.current.spacingMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                StyledText(
                    stringResource(R.string.over_the_counter_item_list_error),
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(LocalAppDimens.current.spacingMedium))
                // The refresh request carries the currently selected member, so only that member's
                // list is requested again.
                TextButtonPlain(
                    text = stringResource(R.string.common_refresh),
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    onClick = { onIntent(SelbeToAction.RefreshSelbeToProductsList(selectedMember = viewState.selectedMember)) },
                )
            }
        } else item {
            // Disclaimer
            FootnoteText(
                text = stringResource(R.string.over_the_counter_disclaimer_paragraph_1),
                modifier = modifier.padding(horizontal = LocalAppDimens.current.spacingMedium),
            )

            Spacer(Modifier.height(LocalAppDimens.current.spacingMedium))

            FootnoteText(
                text = stringResource(R.string.over_the_counter_disclaimer_paragraph_2),
                modifier = modifier.padding(horizontal = LocalAppDimens.current.spacingMedium),
            )

            Spacer(Modifier.height(LocalAppDimens.current.spacingMedium))
        }
    }
}

/**
 * Shows a heading above a dropdown of members. Each entry is labelled with the full preferred name
 * and the birth year in brackets, so a member born in 1985 appears as "name (1985)". A selection
 * is forwarded unchanged to onMemberSelected. The selected item may be null.
 */
@Composable
private fun MemberDropdownMenu(
    list: List<Member>,
    onMemberSelected: (Member) -> Unit,
    member: Member?,
) {
    SubHeadlineText(
        text = stringResource(R.string.over_the_counter_select_a_member),
        modifier = Modifier.padding(horizontal = LocalAppDimens.current.spacingMedium),
    )
    Spacer(Modifier.height(LocalAppDimens.current.spacingLarge))
    primaryDropdownMenu(
        modifier = Modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.spacingMedium),
        items = list,
        itemText = {
            "${it.preferredName.fullName} (${it.birthDate.year})"
        },
        selectedItem = member,
        onSelect = { onMemberSelected(it) }
    )
}
