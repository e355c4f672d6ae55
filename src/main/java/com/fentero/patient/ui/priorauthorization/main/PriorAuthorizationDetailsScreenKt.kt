/*
 * Renders the prior-authorization details screen as a scrolling list: a member header first, then
 * the cases stored for the currently selected member. The member choice lives in a saveable
 * MutableState seeded once from the view state. The header writes that state, and the case list
 * and click handler read it, so a new selection recomposes the list for that member. A loading or
 * error dialog is drawn according to the view state's dialog status. User actions leave the screen
 * only as PriorAuthorizationEvent values passed to onIntent.
 */
package com.fentero.patient.ui.priorauthorization.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

import app.pridevan.details.DialogStatus
import app.pridevan.details.PriorAuthorizationCaseListItem
import app.pridevan.details.PriorAuthorizationDetailsHeaderSection
import app.pridevan.details.PriorAuthorizationDetailsScreenSingletons
import app.pridevan.details.PriorAuthorizationDetailsViewState
import app.ui.dialogs.GenericErrorDialog
import app.ui.dialogs.LoadingDialog as loadingDialog
import app.ui.dividers.DividerPrimary
import app.ui.theme.AppDimens
import app.ui.theme.LocalAppDimens

import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCase
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationActivity
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStatus
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStep
import com.fentero.core.data.local.profile.Member

@Composable
fun PriorAuthorizationDetailsScreen(
    viewState: PriorAuthorizationDetailsViewState,
    onIntent: (PriorAuthorizationEvent) -> Unit,
) {
    val dimens = LocalAppDimens.current
    // Members come from the keys of the case map, so the header offers only members that have an
    // entry, in the map's iteration order.
    val members = viewState.uiData.map.keys.toList()
    // The initializer runs only on first composition or state restore, so a later change to
    // viewState.selectedMember does not move the selection.
    val selectedMember = rememberSaveable { createSelectedMemberState(viewState) }

    when (viewState.dialogStatus) {
        DialogStatus.LOADING -> loadingDialog()

        // Closing the error dialog only sends DismissFullScreenDialog.
        DialogStatus.ERROR -> GenericErrorDialog(
            onCloseClick = { retryLoad(onIntent) },
        )

        DialogStatus.NONE -> Unit
    }

    Surface {
        buildLazyContent(
            dimens = dimens,
            selectedMemberState = selectedMember,
            members = members,
            onIntent = onIntent,
            viewState = viewState,
        )
    }
}

private fun createSelectedMemberState(
    viewState: PriorAuthorizationDetailsViewState,
): MutableState<Member?> {
    return mutableStateOf(viewState.selectedMember)
}

// The state starts at the view state's selected member and is only ever set to a member.
private fun getSelectedMember(state: MutableState<Member?>): Member {
    // A null value throws NullPointerException, and the header calls this on every composition,
    // even when the case map is empty.
    return state.value!!
}

private fun setSelectedMember(
    state: MutableState<Member?>,
    member: Member?,
) {
    // Writing the state recomposes its readers, so both the header and the case list switch to the
    // new member.
    state.value = member
}

private fun retryLoad(onIntent: (PriorAuthorizationEvent) -> Unit) {
    onIntent(PriorAuthorizationEvent.DismissFullScreenDialog)
}

@Composable
private fun buildLazyContent(
    dimens: AppDimens,
    selectedMemberState: MutableState<Member?>,
    members: List<Member>,
    onIntent: (PriorAuthorizationEvent) -> Unit,
    viewState: PriorAuthorizationDetailsViewState,
) {
    // Remembered so the scroll position survives recomposition.
    val lazyListState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = lazyListState,
    ) {
        populateCaseList(
            viewState = viewState,
            dimens = dimens,
            members = members,
            onIntent = onIntent,
            selectedMemberState = selectedMemberState,
        )
    }
}

fun LazyListScope.populateCaseList(
    viewState: PriorAuthorizationDetailsViewState,
    dimens: AppDimens,
    members: List<Member>,
    onIntent: (PriorAuthorizationEvent) -> Unit,
    selectedMemberState: MutableState<Member?>,
) {
    item { addDetailsHeader(dimens, members, onIntent, selectedMemberState) }

    // With no cases for any member, the list holds only the header and no empty-state item.
    if (viewState.uiData.map.isEmpty()) {
        return
    }

    // A selected member missing from the map yields null, which leads to the empty-state item
    // below.
    var items = viewState.uiData.map[getSelectedMember(selectedMemberState)]

    // Remove placeholders
    items = items?.filter { pac ->
        pac.activity != PriorAuthorizationActivity.UNKNOWN
                || pac.status != PriorAuthorizationStatus.UNKNOWN
                || pac.step != PriorAuthorizationStep.UNKNOWN
    }

    // The filter drops a case only when activity, status and step are all UNKNOWN, so a case with
    // just a known status stays; if nothing remains, the empty-state item is shown.
    if (!items.isNullOrEmpty()) {
        items(
            count = items.count(),
            contentType = { null },
        ) { index ->
            val item = items[index]

            // Padding comes after clickable in the chain, so the padded area is part of the tap
            // target.
            PriorAuthorizationCaseListItem(
                item, modifier = Modifier.fillMaxSize()
                    .clickable {
                        // The member is read when the click happens, so the event carries the
                        // current selection.
                        onIntent(
                            PriorAuthorizationEvent.CaseItemClick(getSelectedMember(selectedMemberState), item)
                        )
                    }
                    .padding(LocalAppDimens.current.screenPadding)
            )
        }
    } else {
        item(content = PriorAuthorizationDetailsScreenSingletons.emptyStateItem)
    }
}

@Composable
fun LazyItemScope.addDetailsHeader(
    dimens: AppDimens,
    members: List<Member>,
    onIntent: (PriorAuthorizationEvent) -> Unit,
    selectedMemberState: MutableState<Member?>
) {
    // The header gets the current selection to display and reports changes through
    // setSelectedMember.
    PriorAuthorizationDetailsHeaderSection(
        members,
        modifier = Modifier.padding(dimens.screenPadding),
        getSelectedMember(selectedMemberState),
        onAboutClicked = {
            onIntent(PriorAuthorizationEvent.LearnMoreLinkClick)
        },
        onSelection = {
            setSelectedMember(selectedMemberState, it)
        }
    )

    DividerPrimary()
}
