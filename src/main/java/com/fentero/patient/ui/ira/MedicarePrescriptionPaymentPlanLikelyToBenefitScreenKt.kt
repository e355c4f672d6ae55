/*
 * Draws a scrollable screen of a title, explanatory text, external links, an optional opt-in area
 * and a list of FAQ sections. It keeps no state of its own beyond scroll position. It reads
 * everything from the view state and reports every tap as an IraEvent through onIntent, leaving
 * navigation and state changes to whoever handles those events. viewState.dialogStatus drives both
 * the loading dialog and the SSO error message, while viewState.iraEnrollment decides whether the
 * opt-in area is drawn. AccordionSection adds the FAQ part inside the same column.
 */
package com.fentero.patient.ui.ira

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.m3p.ExternalLinkTextContent
import ui.composables.InlineWarning as ssoErrorSnackbar
import app.ui.dialogs.LoadingDialog as loadingDialog
import app.ui.dividers.DividerPrimary
import app.ui.theme.LocalAppDimens
import app.result.None
import app.result.Some
import composables.text.HeadlineText as HeadingText
import composables.text.TitleText
import composables.text.BodyText
import composables.text.SubHeadlineText
import com.fentero.core.data.local.account.IraEnrollment
import com.weltenia.medcopharmacy.R
import app.logging.Logger
import ui.composables.ScreenHeader
import com.fentero.patient.ui.m3p.WhatIsTheMedicarePrescriptionPaymentPlanAccordionSection as WhatIsM3pSection
import com.fentero.patient.ui.m3p.WillThisPaymentOptionHelpMeAccordionSection as WillThisPaymentOptionHelpMeSection
import com.fentero.patient.ui.m3p.HowWillMyCostsWorkMedicarePrescriptionPaymentAccordionSection as HowWillMyCostsWorkSection
import com.fentero.patient.ui.m3p.HowDoIKnowPrescriptionPaymentPlanAccordionSection as HowDoIKnowSection
import com.fentero.patient.ui.m3p.WhoCanHelpMeDecidePrescriptionPaymentPlanAccordionSection as WhoCanHelpMeDecideSection
import com.fentero.patient.ui.m3p.HowDoISignUpMedicarePrescriptionPaymentPlanAccordionSection as HowDoISignUpSection
import com.fentero.patient.ui.m3p.NeedThisInformationInAnotherFormatAccordionSection as NeedAnotherFormatSection

@Composable
fun MedicarePrescriptionPaymentPlanLikelyToBenefitScreen(
    modifier: Modifier = Modifier,
    viewState: MedicarePrescriptionPaymentPlanViewState,
    userLeftAppToOptIn: Boolean,
    onIntent: (IraEvent) -> Unit
) {
    // The loading dialog is drawn in addition to the screen content, not instead of it, so the
    // page stays composed underneath while dialogStatus is LoadingState.
    if (viewState.dialogStatus == LikelyToBenefitViewState.LoadingState) {
        loadingDialog()
    }
    // The caller's modifier comes first, then fill and scroll; rememberScrollState keeps the
    // scroll offset across recompositions, so a redraw from a new view state does not jump back to
    // the top.
    Column(
        modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenHeader()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only raises CloseLikelyToBenefitDialog; nothing here hides the screen, so closing
            // depends on the event handler.
            IconButton(
                onClick = { onIntent(IraEvent.CloseLikelyToBenefitDialog) },
                modifier = Modifier
                    .padding(LocalAppDimens.current.small)
                    .size(LocalAppDimens.current.buttonSize),
            ) {
                Icon(painterResource(R.drawable.app_drawable_icon_trash), contentDescription = null)
            }
            TitleText(
                text = stringResource(R.string.medicare_plan_likely_benefit_consider_managing_your_monthly_drug_cost_title),
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.medium)
            )
            Spacer(modifier = Modifier.height(height = LocalAppDimens.current.large))
            BodyText(
                text = stringResource(R.string.medicare_plan_likely_benefit_you_may_benefit_from_participation),
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.medium)
            )
            Spacer(modifier = Modifier.height(height = LocalAppDimens.current.large))
            DividerPrimary(modifier = Modifier.padding(horizontal = LocalAppDimens.current.medium))
            Spacer(modifier = Modifier.height(height = LocalAppDimens.current.medium))
            // Both links only raise an event; opening the fact sheet or the cost calculator is
            // left to the onIntent handler.
            ExternalLinkTextContent(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.medium),
                text = stringResource(R.string.medicare_plan_likely_benefit_payment_plan_fact_sheet),
                onClick = { onIntent(IraEvent.OpenPaymentPlanFactSheet) }
            )
            ExternalLinkTextContent(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.medium),
                text = stringResource(R.string.medicare_plan_calculate_costs_link),
                onClick = { onIntent(IraEvent.NavigateToCalculateCosts) }
            )
            // Resolves the enrollment from the Option. When it is None, the screen still renders:
            // it logs and substitutes an UNKNOWN status with an empty string and no multi-year
            // enrollment, so the rest of the screen always has an enrollment to read.
            val enrollment = when (val status = viewState.iraEnrollment) {
                is Some -> status.value

                None -> {
                    Logger.log("MedicarePrescriptionPaymentPlanLikelyToBenefitScreen displayed without available IRA Enrollment")
                    IraEnrollment(IraEnrollment.DelegationStatus.UNKNOWN, "", false)
                }
            }
            // The opt-in area is shown for any delegation status other than these four CLIENT_
            // ones. Example: the UNKNOWN fallback used for a missing enrollment passes this check,
            // so the opt-in link still appears.
            if (enrollment.delegationStatus != IraEnrollment.DelegationStatus.CLIENT_ENROLLED
                && enrollment.delegationStatus != IraEnrollment.DelegationStatus.CLIENT_NOT_ENROLLED
                && enrollment.delegationStatus != IraEnrollment.DelegationStatus.CLIENT_NOT_ENROLLED_AND_COVERAGE_TERMINATED
                && enrollment.delegationStatus != IraEnrollment.DelegationStatus.CLIENT_OPTED_OUT
            ) {
                // Both flags must be true for the manage label; multi-year enrollment with
                // userLeftAppToOptIn false, or the reverse, gives the opt-in label.
                val optInText = if (enrollment.hasMultiYearEnrollment && userLeftAppToOptIn) {
                    stringResource(R.string.medicare_plan_manage_your_plan_link)
                } else {
                    stringResource(R.string.medicare_plan_opt_in_link)
                }
                // Whichever label is shown, the same NavigateToOptIn event fires, carrying the
                // resolved enrollment, which may be the UNKNOWN fallback.
                ExternalLinkTextContent(
                    modifier = Modifier
                        .padding(horizontal = LocalAppDimens.current.medium),
                    text = optInText,
                    onClick = { onIntent(IraEvent.NavigateToOptIn(enrollment)) }
                )
                // The error message animates in and out with dialogStatus. Because it sits inside
                // the opt-in block, it never appears when that block is hidden. It also cannot
                // show together with the loading dialog, since both read the one status field.
                AnimatedVisibility(
                    visible = viewState.dialogStatus == LikelyToBenefitViewState.SsoErrorState,
                    content = {
                        ssoErrorSnackbar(message = "Unable to open Manage My Payments")
                    }
                )
                Spacer(modifier = Modifier.height(height = LocalAppDimens.current.medium))
                // The row is padded on a fresh modifier, not on the screen's own one.
                Row(
                    modifier = Modifier
                        .padding(horizontal = LocalAppDimens.current.medium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The info icon beside the account message has no content description and is
                    // tinted with the theme's primary colour.
                    Icon(
                        painterResource(R.drawable.icon_native_outline_info),
                        contentDescription = null,
                        modifier = Modifier.size(LocalAppDimens.current.iconSize),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    SubHeadlineText(
                        text = stringResource(R.string.medicare_plan_likely_benefit_manage_your_account_message),
                        modifier = Modifier.padding(start = LocalAppDimens.current.small)
                    )
                }
                Spacer(modifier = Modifier.height(height = LocalAppDimens.current.medium))
            }
            // This divider is padded on all sides, unlike the earlier one, so it also adds
            // vertical space before the FAQ heading.
            DividerPrimary(modifier = Modifier.padding(all = LocalAppDimens.current.medium))
            Spacer(modifier = Modifier.height(height = LocalAppDimens.current.small))
            HeadingText(
                text = stringResource(R.string.medicare_plan_likely_benefit_frequently_asked_questions),
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.medium)
            )
            Spacer(modifier = Modifier.height(height = LocalAppDimens.current.medium))
            // The FAQ sections are emitted straight into this centred column; the extra-large
            // spacer after them leaves room at the end of the scroll.
            AccordionSection(onIntent)
            Spacer(modifier = Modifier.height(height = LocalAppDimens.current.xlarge))
        }
    }
}

/**
 * Emits seven FAQ sections in a fixed order with no layout of its own, so they stack in whatever
 * column calls it. Only the second, fifth and seventh receive onIntent and can raise events.
 */
@Composable
fun AccordionSection(onIntent: (IraEvent) -> Unit) {
    WhatIsM3pSection()
    WillThisPaymentOptionHelpMeSection(onIntent)
    HowWillMyCostsWorkSection()
    HowDoIKnowSection()
    WhoCanHelpMeDecideSection(onIntent)
    HowDoISignUpSection()
    NeedAnotherFormatSection(onIntent)
}
