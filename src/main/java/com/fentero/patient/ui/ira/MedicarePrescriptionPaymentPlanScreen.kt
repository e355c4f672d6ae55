/*
 * Renders a Medicare prescription payment plan screen in Compose from a view state, an enrollment
 * and a multi-year feature flag. MedicarePrescriptionPaymentPlanScreen works in three layers: a
 * full-screen dialog picked from dialogStatus, a confirmation dialog for external links, then the
 * enrollment content, which appears only when iraEnrollment is Some. EnrollmentInformation uses
 * the enrollment's delegation status and the multi-year flags to choose banners and link rows,
 * then hands the same inputs to AccordionSection to choose the help sections. Nothing here changes
 * state: every user action becomes an IraEvent passed to onIntent, so the caller owns all state
 * changes.
 */
package com.fentero.patient.ui.ira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.m3p.ExternalLinkAlertDialogStatus
import app.m3p.ExternalLinkTextContent
import app.m3p.SsoErrorDialog
import app.result.Some
import app.ui.dialogs.GenericErrorDialog
import app.ui.dialogs.PrimaryAlertDialog
import app.ui.dialogs.LoadingDialog as loadingDialog
import app.ui.dialogs.NetworkUnavailableDialog as networkUnavailableDialog
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import com.fentero.core.data.local.account.IraEnrollment
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import composables.text.CalloutText
import composables.text.TitleText

/**
 * A row with an info icon and callout text. The icon uses the paddingLarge dimension as its size
 * and has no content description, so screen readers read only the text.
 */
@Composable
fun InfoMessage(
    modifier: Modifier = Modifier,
    text: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier.size(LocalAppDimens.current.paddingLarge),
            imageVector = ImageVector.vectorResource(R.drawable.icon_info_filled),
            contentDescription = null,
            tint = AppTheme.colors.onSurface,
        )
        Spacer(modifier = Modifier.width(LocalAppDimens.current.spacingSmall))
        CalloutText(text = text)
    }
}

/**
 * Shows at most one dialog from dialogStatus, then the link confirmation dialog, then the
 * enrollment content. Because they are composed in that order, the dialogs are emitted before the
 * content rather than replacing it.
 */
@Composable
fun MedicarePrescriptionPaymentPlanScreen(
    modifier: Modifier = Modifier,
    viewState: MedicarePrescriptionPaymentPlanViewState,
    isMultiYearEnabled: Boolean,
    onIntent: (IraEvent) -> Unit,
) {
    // The generic error and network branches pass their state's navigateBack flag into the dismiss
    // event, so the caller decides whether leaving the dialog also leaves the screen. The explicit
    // casts read that flag from dialogStatus.
    when (viewState.dialogStatus) {
        is LikelyToBenefitViewState.NoneState -> Unit
        is LikelyToBenefitViewState.GenericErrorState -> {
            GenericErrorDialog {
                onIntent(
                    IraEvent.DismissFullScreenDialog(
                        navigateBack = (viewState.dialogStatus as LikelyToBenefitViewState.GenericErrorState).navigateBack,
                    ),
                )
            }
        }

        is LikelyToBenefitViewState.NetworkUnavailableState -> {
            networkUnavailableDialog {
                onIntent(
                    IraEvent.DismissFullScreenDialog(
                        navigateBack = (viewState.dialogStatus as LikelyToBenefitViewState.NetworkUnavailableState).navigateBack,
                    ),
                )
            }
        }

        // A single-sign-on error always dismisses with navigateBack = false, so the user stays on
        // the screen.
        LikelyToBenefitViewState.SsoErrorState -> {
            SsoErrorDialog {
                onIntent(IraEvent.DismissFullScreenDialog(navigateBack = false))
            }
        }

        // The loading dialog gets no dismiss callback here, so this screen offers no way to close
        // it.
        LikelyToBenefitViewState.LoadingState -> loadingDialog()
    }

    // Every non-HIDDEN status shows the same confirmation text. Which destination follows is
    // decided only when Continue is pressed, from the status captured in this composition.
    if (viewState.externalLinkAlertDialogStatus != ExternalLinkAlertDialogStatus.HIDDEN) {
        PrimaryAlertDialog(
            title = stringResource(R.string.medicare_plan_link_alert_dialog_title),
            message = stringResource(R.string.medicare_plan_link_alert_dialog_message),
            positiveButtonText = stringResource(R.string.common_continue),
            positiveButtonClickListener = {
                when (viewState.externalLinkAlertDialogStatus) {
                    // The manage-payments and opt-in events carry the enrollment, so they are sent
                    // only when iraEnrollment is Some. Otherwise Continue sends no event at all,
                    // not even a dismiss.
                    ExternalLinkAlertDialogStatus.MANAGE_PAYMENT_LINK -> {
                        if (viewState.iraEnrollment is Some) {
                            onIntent(IraEvent.NavigateToManagePayments(viewState.iraEnrollment.value))
                        }
                    }

                    // Calculating costs needs no enrollment data, so this event is sent without
                    // checking iraEnrollment.
                    ExternalLinkAlertDialogStatus.CALCULATE_COSTS_LINK -> onIntent(IraEvent.NavigateToCalculateCosts)
                    ExternalLinkAlertDialogStatus.OPT_IN_LINK -> {
                        if (viewState.iraEnrollment is Some) {
                            onIntent(IraEvent.NavigateToOptIn(viewState.iraEnrollment.value))
                        }
                    }

                    // Cannot run because the dialog is only shown when the status is not HIDDEN.
                    // It is listed so the when covers every value.
                    ExternalLinkAlertDialogStatus.HIDDEN -> Unit
                }
            },
            dismissButtonText = stringResource(R.string.common_cancel),
            dismissButtonClickListener = { onIntent(IraEvent.DismissAlertDialog) },
            onDismissRequest = { onIntent(IraEvent.DismissAlertDialog) },
        )
    }

    // With no enrollment, only the dialogs above can appear and the screen body stays empty.
    if (viewState.iraEnrollment is Some) {
        EnrollmentInformation(
            modifier = modifier,
            enrollment = viewState.iraEnrollment.value,
            isMultiYearEnabled = isMultiYearEnabled,
            onIntent = onIntent,
        )
    }
}

/**
 * Banner for enrolled statuses. It uses a success icon, and the icon and text share the success
 * tint.
 */
@Composable
fun OptedInSection(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier.size(LocalAppDimens.current.paddingLarge),
            imageVector = ImageVector.vectorResource(R.drawable.icon_success_filled),
            contentDescription = null,
            tint = AppTheme.colors.success,
        )
        Spacer(modifier = Modifier.width(LocalAppDimens.current.spacingSmall))
        CalloutText(
            text = stringResource(R.string.medicare_plan_opted_in),
            color = AppTheme.colors.success,
        )
    }
}

/**
 * Banner for opted-out statuses. It uses a cancel icon, and the icon and text share the error
 * tint.
 */
@Composable
fun OptedOutSection(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier.size(LocalAppDimens.current.paddingLarge),
            imageVector = ImageVector.vectorResource(R.drawable.icon_native_cancel),
            contentDescription = null,
            tint = AppTheme.colors.error,
        )
        Spacer(modifier = Modifier.width(LocalAppDimens.current.spacingSmall))
        CalloutText(
            text = stringResource(R.string.medicare_plan_opted_out),
            color = AppTheme.colors.error,
        )
    }
}

/**
 * Builds the help sections. The "what is" section always comes first and the help section always
 * comes last. The sections in between depend on status and on whether the enrollment is multi-year
 * and the multi-year flag is on.
 */
@Composable
private fun AccordionSection(
    status: IraEnrollment.DelegationStatus,
    hasMultiYearEnrollment: Boolean,
    isMultiYearEnabled: Boolean,
    onIntent: (IraEvent) -> Unit,
) {
    Column(
        modifier = Modifier.background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        WhatIsMedicarePrescriptionPaymentPlanAccordionSection(onIntent)
        if (status != IraEnrollment.DelegationStatus.UNKNOWN) {
            // Skipped only for UNKNOWN. The full-delegation flag tests whether the enum constant's
            // name starts with DELEGATION_STATUS_FULL, so renaming a constant changes the result.
            HowDoIManageMyMedicarePrescriptionPaymentPlanAccordionSection(isFullyDelegated = status.name.startsWith(IraEnrollment.DELEGATION_STATUS_FULL))
        }
        HowDoesThisPlanWorkAccordionSection()
        // Terminated full coverage gets the multi-year section only when both multi-year
        // conditions hold. Otherwise no manage or opt-in/opt-out section is added for it.
        if (status == IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED_AND_COVERAGE_TERMINATED && hasMultiYearEnrollment && isMultiYearEnabled) {
            HowDoIManageMyPlanMultiyearEnrollment()
        }
        // For statuses that are not enrolled, the multi-year section replaces the opt-in
        // instructions. The opt-in section is told whether delegation is full, which is true only
        // for FULL_NOT_ENROLLED.
        if (status == IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED ||
            status == IraEnrollment.DelegationStatus.CLIENT_NOT_ENROLLED
        ) {
            if (hasMultiYearEnrollment && isMultiYearEnabled) {
                HowDoIManageMyPlanMultiyearEnrollment()
            } else {
                HowToOptInMedicarePrescriptionPaymentPlanAccordionSection(status == IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED)
            }
        }
        // Example: CLIENT_OPTED_OUT with a multi-year enrollment but the flag off takes the else
        // branch and shows opt-out instructions with fullEnrollment = false.
        // CLIENT_NOT_ENROLLED_AND_COVERAGE_TERMINATED matches none of these checks and gets only
        // the first, middle and last fixed sections.
        if (status == IraEnrollment.DelegationStatus.FULL_ENROLLED ||
            status == IraEnrollment.DelegationStatus.FULL_OPTED_OUT ||
            status == IraEnrollment.DelegationStatus.CLIENT_ENROLLED ||
            status == IraEnrollment.DelegationStatus.CLIENT_OPTED_OUT
        ) {
            if (hasMultiYearEnrollment && isMultiYearEnabled) {
                HowDoIManageMyPlanMultiyearEnrollment()
            } else {
                HowToOptOutMedicarePrescriptionPaymentPlanAccordionSection(
                    fullEnrollment = (status == IraEnrollment.DelegationStatus.FULL_ENROLLED || status == IraEnrollment.DelegationStatus.FULL_OPTED_OUT),
                )
            }
        }

        // The help section receives the raw status and the event callback, so it can vary its
        // content and send events itself.
        WhatIfINeedHelpMedicarePrescriptionPaymentPlanAccordionSection(status = status, onIntent = onIntent)
    }
}

/**
 * A vertically scrolling column. The padded inner column holds the title, description, banners and
 * link rows, and the accordion sits below it outside that padding.
 */
@Composable
fun EnrollmentInformation(
    modifier: Modifier,
    enrollment: IraEnrollment,
    isMultiYearEnabled: Boolean,
    onIntent: (IraEvent) -> Unit,
) {
    val status = enrollment.delegationStatus
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(LocalAppDimens.current.spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleText(text = stringResource(R.string.medicare_plan_title))
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingLarge))

            BodyText(text = stringResource(R.string.medicare_plan_description))
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))

            // When the enrollment is not multi-year or the flag is off, the checks below run
            // independently, so one status can show two banners. CLIENT_ENROLLED, for example,
            // gets the opted-in banner and the provider info message, each wrapped in its own pair
            // of spacers.
            if (isMultiYearEnabled && enrollment.hasMultiYearEnrollment) {
                // Opt in and opt out information is not shown for multi-year enrollments
            } else {
                if (status == IraEnrollment.DelegationStatus.FULL_ENROLLED || status == IraEnrollment.DelegationStatus.CLIENT_ENROLLED) {
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                    OptedInSection()
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                }
                if (status == IraEnrollment.DelegationStatus.FULL_OPTED_OUT || status == IraEnrollment.DelegationStatus.CLIENT_OPTED_OUT) {
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                    OptedOutSection()
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                }
                if (status == IraEnrollment.DelegationStatus.CLIENT_NOT_ENROLLED) {
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                    InfoMessage(text = stringResource(R.string.medicare_plan_contact_plan_provider_to_opt_in))
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                }
                if (status == IraEnrollment.DelegationStatus.CLIENT_ENROLLED || status == IraEnrollment.DelegationStatus.CLIENT_OPTED_OUT) {
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                    InfoMessage(text = stringResource(R.string.medicare_plan_manage_payments_through_plan_provider))
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                }
            }

            // This manage-your-plan link is the only link row specific to terminated full
            // coverage, and it appears only when the enrollment is multi-year and the flag is on.
            if (status == IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED_AND_COVERAGE_TERMINATED &&
                enrollment.hasMultiYearEnrollment &&
                isMultiYearEnabled
            ) {
                ExternalLinkTextContent(
                    text = stringResource(R.string.medicare_plan_manage_your_plan_link),
                    onClick = { onIntent(IraEvent.OpenManagePaymentLink) },
                )
            }
            // The label switches to the multi-year wording, but the click event stays
            // OpenManagePaymentLink either way.
            if (status == IraEnrollment.DelegationStatus.FULL_ENROLLED || status == IraEnrollment.DelegationStatus.FULL_OPTED_OUT) {
                val managePrescriptionPaymentPlanText =
                    if (enrollment.hasMultiYearEnrollment && isMultiYearEnabled) {
                        stringResource(id = R.string.medicare_plan_manage_your_plan_link)
                    } else {
                        stringResource(id = R.string.medicare_plan_common_manage_account_link)
                    }

                ExternalLinkTextContent(
                    text = managePrescriptionPaymentPlanText,
                    onClick = { onIntent(IraEvent.OpenManagePaymentLink) },
                )
            }
            // For statuses that are not enrolled, the fact-sheet link comes before the
            // calculate-costs link. Statuses in the list at the next check get it after that link
            // instead, and a status in neither list gets no fact-sheet link.
            if (status == IraEnrollment.DelegationStatus.CLIENT_NOT_ENROLLED || status == IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED) {
                ExternalLinkTextContent(
                    text = stringResource(R.string.medicare_plan_fact_sheet_link),
                    onClick = { onIntent(IraEvent.OpenPaymentPlanFactSheet) },
                )
            }
            // Shown for every status with no condition.
            ExternalLinkTextContent(
                text = stringResource(R.string.medicare_plan_calculate_costs_link),
                onClick = { onIntent(IraEvent.OpenCalculateCostsLink) },
            )
            if (status == IraEnrollment.DelegationStatus.FULL_ENROLLED ||
                status == IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED_AND_COVERAGE_TERMINATED ||
                status == IraEnrollment.DelegationStatus.FULL_OPTED_OUT ||
                status == IraEnrollment.DelegationStatus.CLIENT_ENROLLED ||
                status == IraEnrollment.DelegationStatus.CLIENT_NOT_ENROLLED_AND_COVERAGE_TERMINATED ||
                status == IraEnrollment.DelegationStatus.CLIENT_OPTED_OUT ||
                status == IraEnrollment.DelegationStatus.UNKNOWN
            ) {
                ExternalLinkTextContent(
                    text = stringResource(R.string.medicare_plan_fact_sheet_link),
                    onClick = { onIntent(IraEvent.OpenPaymentPlanFactSheet) },
                )
            }
            // Only FULL_NOT_ENROLLED gets an opt-in link. With a multi-year enrollment and the
            // flag on, it reads as "manage your plan" but still sends OpenOptInLink.
            if (status == IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED) {
                val optInLinkText = if (enrollment.hasMultiYearEnrollment && isMultiYearEnabled) {
                    stringResource(id = R.string.medicare_plan_manage_your_plan_link)
                } else {
                    stringResource(R.string.medicare_plan_opt_in_link)
                }
                ExternalLinkTextContent(
                    text = optInLinkText,
                    onClick = { onIntent(IraEvent.OpenOptInLink) },
                )
            }
        }

        // Placed outside the padded column so the accordion spans the full width. It gets the same
        // status and multi-year inputs that chose the links above, which keeps the sections
        // consistent with them.
        AccordionSection(
            status = status,
            hasMultiYearEnrollment = enrollment.hasMultiYearEnrollment,
            isMultiYearEnabled = isMultiYearEnabled,
            onIntent = onIntent,
        )
        // Adds trailing space after the last accordion section at the end of the scroll.
        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingXLarge))
    }
}
