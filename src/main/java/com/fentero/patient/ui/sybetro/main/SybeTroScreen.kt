/*
 * Draws the ID card screen from a view state and reports each tap as a SybeTroIntent through
 * onIntent, keeping no state of its own. SybeTroScreen first shows a dialog matching loadState.
 * When content is visible, it then stacks either the refer-to-provider message or the card pager,
 * followed by the wallet button, a divider and the bottom links. BottomLinkSection turns each link
 * into a SelectedDestination intent and adds the dependents link only when asked.
 */
package com.fentero.patient.ui.sybetro.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weltenia.medcopharmacy.R
import sybetro.components.AddToGoogleWalletButton
import sybetro.components.IdCardsPagerSection
import sybetro.components.ShareAsPDFButton
import app.ui.dialogs.GenericErrorDialog
import app.ui.dialogs.LoadingDialog as loadingDialog
import app.ui.dialogs.NetworkUnavailableDialog as networkUnavailableDialog
import app.ui.digitalid.IdCardDestination
import app.ui.digitalid.IdCardLoadState as LoadState
import app.ui.dividers.DividerPrimary
import ui.composables.OneColumnListItem
import app.ui.theme.TextStyles

/**
 * Digital Id Card Screen composable.
 */
@Composable
internal fun SybeTroScreen(
    modifier: Modifier = Modifier,
    viewState: SybeTroState,
    onIntent: (SybeTroIntent) -> Unit,
) {
    // The dialog is chosen apart from the content check below, so a loading or error dialog can
    // appear over visible content when isContentVisible is also true; both error dialogs close by
    // sending DismissFullScreenDialog.
    when (viewState.loadState) {
        LoadState.NETWORK_UNAVAILABLE ->
            networkUnavailableDialog(onCloseClick = { onIntent(SybeTroIntent.DismissFullScreenDialog) })

        LoadState.GENERIC_ERROR -> GenericErrorDialog(onCloseClick = { onIntent(SybeTroIntent.DismissFullScreenDialog) })
        LoadState.LOADING -> loadingDialog()
        LoadState.NONE -> Unit
    }
    // When this is false, nothing but the dialog picked above, if any, is drawn.
    if (viewState.isContentVisible) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The message and the pager never show together; only the pager gets cardData, while
            // the wallet button, divider and links below appear in both cases.
            if (viewState.showReferToProvider) {
                ReferToProviderUseCaseSection(onIntent = onIntent)
            } else {
                IdCardsPagerSection(onIntent = onIntent, tabs = viewState.cardData)
            }
            AddToGoogleWalletButton(onClick = { onIntent(SybeTroIntent.AddToGoogleWallet) })
            DividerPrimary()
            // The hasDependents flag set by the reducer decides whether the dependents link is
            // shown.
            BottomLinkSection(
                modifier = Modifier.fillMaxWidth(),
                onIntent = onIntent,
                showDependents = viewState.hasDependents
            )
        }
    }
}

/**
 * Shown in place of the card pager. It holds a padded message and a button that sends
 * ShareSybeTro.
 */
@Composable
fun ReferToProviderUseCaseSection(
    modifier: Modifier = Modifier,
    onIntent: (SybeTroIntent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.digitalID_main_screen_refer_to_provider_text),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 24.dp,
            ),
            color = MaterialTheme.colors.onSurface,
            style = TextStyles.body,
        )
        ShareAsPDFButton(
            onClick = { onIntent(SybeTroIntent.ShareSybeTro) }
        )
    }
}

/**
 * Always shows the card details and contact us links, and puts the dependents link between them
 * only when showDependents is true; each tap sends SelectedDestination with the matching
 * IdCardDestination.
 */
@Composable
fun BottomLinkSection(
    modifier: Modifier = Modifier,
    onIntent: (SybeTroIntent) -> Unit,
    showDependents: Boolean,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OneColumnListItem(
            onClick = { onIntent(SybeTroIntent.SelectedDestination(IdCardDestination.DETAILS)) },
            label = stringResource(R.string.digitalID_main_screen_card_details_link_text),
        )
        if (showDependents) {
            OneColumnListItem(
                onClick = { onIntent(SybeTroIntent.SelectedDestination(IdCardDestination.DEPENDENTS)) },
                label = stringResource(R.string.digitalID_main_screen_covered_dependents_link_text),
            )
        }
        OneColumnListItem(
            onClick = { onIntent(SybeTroIntent.SelectedDestination(IdCardDestination.CONTACT_US)) },
            label = stringResource(R.string.digitalID_main_screen_contact_us_link_text),
        )
    }
}
