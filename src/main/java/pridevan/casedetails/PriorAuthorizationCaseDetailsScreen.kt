/*
 * Renders the details of one prior authorization case as a single scrolling list, and turns taps
 * into intents passed to the caller's onIntent. PriorAuthorizationCaseDetailsScreen reads uiState
 * on each composition and maps the case's activity, status, step and expiration into display
 * strings and an icon. It then lays out one header item, followed by a documents section chosen by
 * uiState.data?.caseStatus. Each listed document is drawn by PrideVanDocumentLink, which labels it
 * by type and date and sends a DownloadDocument intent carrying the person number, case ID and
 * document ID. The screen keeps no state of its own: every shown value is rebuilt from uiState
 * whenever it recomposes.
 */
package pridevan.casedetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCaseDocument
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationActivity
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationDocumentCaseStatus
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStatus
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStep
import com.weltenia.medcopharmacy.R
import app.ui.dividers.DividerPrimary
import app.navigation3.DateFormatter
import app.core.error.Outcome
import pridevan.casedetails.contract.PrideVanIntent as PriorAuthIntent
import pridevan.casedetails.contract.PrideVanUiState as PriorAuthUiState
import composables.text.BodyText
import composables.text.HeadlineText
import composables.text.Link
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import composables.text.TitleText as Title

/**
 * Draws one document as an icon next to a link whose text is the type label followed by the date
 * part. For a CASE_DENIAL document with a creation date, the link reads the denial label, a space
 * and the formatted date in parentheses. personNumber and caseId default to empty strings and go
 * unchanged into the download intent, so a caller that omits them produces an intent with empty
 * IDs.
 */
@Composable
internal fun PrideVanDocumentLink(
    personNumber: String = "",
    caseId: String = "",
    document: PriorAuthorizationCaseDocument,
    onIntent: (PriorAuthIntent) -> Unit
) {
    // Stays empty for any document type other than the three handled below; the link then shows
    // only the date part.
    var text = ""
    // Always begins with a space. With createdDate present, the formatted date is wrapped in
    // parentheses; with createdDate null, the result is a lone space. Either way the label never
    // runs straight into the date.
    val date =
        " ${document.createdDate?.let { DateFormatter.formatUsDate(it) }?.let { "($it)" } ?: ""}"
    when (document.documentType) {
        PriorAuthorizationDocumentCaseStatus.CASE_APPROVAL -> {
            text = stringResource(R.string.prior_auth_case_approval)
        }

        PriorAuthorizationDocumentCaseStatus.CASE_DENIAL -> {
            text = stringResource(R.string.prior_auth_case_denial)
        }

        PriorAuthorizationDocumentCaseStatus.CASE_PENDED -> {
            text = stringResource(R.string.prior_auth_case_pended)
        }

        else -> {}
    }

    // Icon, gap and link share one row; the row aligns children to the top, but the icon overrides
    // this and centers itself vertically.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // contentDescription is null, so accessibility services rely on the link text alone to
        // describe the document.
        Icon(
            painter = painterResource(R.drawable.icon_form),
            modifier = Modifier
                .size(LocalAppDimens.current.iconSize)
                .align(Alignment.CenterVertically),
            contentDescription = null,
            tint = AppTheme.colors.iconTint,
        )
        Spacer(modifier = Modifier.width(LocalAppDimens.current.itemSpacing))
        // Tapping does not download anything here; it only reports a DownloadDocument intent and
        // leaves the work to whoever handles onIntent.
        Link(
            text = text + date,
            onClick = {
                onIntent(
                    PriorAuthIntent.DownloadDocument(
                        personNumber,
                        caseId,
                        document.documentId
                    )
                )
            }
        )
    }
}

/**
 * Draws the whole case view from uiState alone. When uiState.data or its case is missing, the
 * header shows empty values, and the documents area falls back to a progress indicator or error
 * item according to caseStatus. ComposeParameterOrder is suppressed since the required onIntent
 * comes after the optional modifier.
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("ComposeParameterOrder")
@Composable
fun PriorAuthorizationCaseDetailsScreen(
    uiState: PriorAuthUiState,
    modifier: Modifier = Modifier,
    onIntent: (PriorAuthIntent) -> Unit
) {
    val dimens = LocalAppDimens.current
    // These locals start with display defaults and are overwritten only inside the prideVanCase
    // block below. As plain vars rather than remembered state, they are recomputed on every
    // recomposition.
    var drugName = ""
    var requestedQuantity = ""
    var caseId = ""
    var caseActivity = ""
    var caseStatusTitle = ""
    var caseStatusDescription = ""
    // The error icon is the default and stays for DENIED, WITHDRAWN and CANCELLED, which set no
    // icon of their own. The in-progress statuses switch to the refresh icon, and APPROVED
    // switches to the success icon.
    var caseStatusIcon = R.drawable.icon_error
    var showCoverageExpires = false
    var caseExpirationDate = ""
    var step = ""
    // Read apart from the case, so the member row and the document links still get values when
    // prideVanCase is null but member data is present.
    val memberName: String? = uiState.data?.member?.preferredName?.fullName
    val personNumber: String? = uiState.data?.member?.personNumber

    // When prideVanCase is null, every field below stays empty. The status title stays empty too,
    // so the status row is hidden.
    uiState.data?.prideVanCase?.let {
        drugName = it.drugName
        // The quantity is shown in its plain toString form, with no unit or formatting added.
        requestedQuantity = it.requestedQuantity.toString()
        caseId = it.caseId
        // Any activity other than PRIMARY or APPEAL shows the generic unknown label, so the
        // activity row is never blank once a case exists.
        caseActivity = when (it.activity) {
            PriorAuthorizationActivity.PRIMARY -> stringResource(R.string.prior_auth_activity_primary)
            PriorAuthorizationActivity.APPEAL -> stringResource(R.string.prior_auth_activity_appeal)
            else -> stringResource(R.string.common_unknown)
        }

        when (it.status) {
            PriorAuthorizationStatus.INQUIRY_RECEIVED -> {
                caseStatusTitle = stringResource(R.string.prior_auth_status_inquiry_received_title)
                caseStatusDescription =
                    stringResource(R.string.prior_auth_status_inquiry_received_description)
                caseStatusIcon = R.drawable.icon_refresh
            }

            PriorAuthorizationStatus.IN_REVIEW -> {
                caseStatusTitle = stringResource(R.string.prior_auth_status_in_review_title)
                caseStatusDescription =
                    stringResource(R.string.prior_auth_status_in_review_description)
                caseStatusIcon = R.drawable.icon_refresh
            }

            PriorAuthorizationStatus.DENIED -> {
                caseStatusTitle = stringResource(R.string.prior_auth_status_denied_title)
                caseStatusDescription =
                    stringResource(R.string.prior_auth_status_denied_description)
            }

            PriorAuthorizationStatus.APPROVED -> {
                caseStatusTitle = stringResource(R.string.prior_auth_status_approved_title)
                caseStatusDescription =
                    stringResource(R.string.prior_auth_status_approved_description)
                caseStatusIcon = R.drawable.icon_success
            }

            PriorAuthorizationStatus.WITHDRAWN -> {
                caseStatusTitle = stringResource(R.string.prior_auth_status_withdrawn_title)
                caseStatusDescription =
                    stringResource(R.string.prior_auth_status_withdrawn_description)
            }

            PriorAuthorizationStatus.PENDING_REVIEW -> {
                caseStatusTitle = stringResource(R.string.prior_auth_status_pending_review_title)
                caseStatusDescription =
                    stringResource(R.string.prior_auth_status_pending_review_description)
                caseStatusIcon = R.drawable.icon_refresh
            }

            PriorAuthorizationStatus.OUTREACH_TO_PRESCRIBER -> {
                caseStatusTitle =
                    stringResource(R.string.prior_auth_status_outreach_to_prescriber_title)
                caseStatusDescription =
                    stringResource(R.string.prior_auth_status_outreach_to_prescriber_description)
                caseStatusIcon = R.drawable.icon_refresh
            }

            PriorAuthorizationStatus.AWAITING_DOCTOR_RESPONSE -> {
                caseStatusTitle =
                    stringResource(R.string.prior_auth_status_awaiting_doctor_response_title)
                caseStatusDescription =
                    stringResource(R.string.prior_auth_status_awaiting_doctor_response_description)
                caseStatusIcon = R.drawable.icon_refresh
            }

            PriorAuthorizationStatus.CANCELLED -> {
                caseStatusTitle = stringResource(R.string.prior_auth_status_cancelled_title)
                caseStatusDescription =
                    stringResource(R.string.prior_auth_status_cancelled_description)
            }

            // UNKNOWN sets nothing, so the title stays empty and the status row is hidden, while
            // the empty description still takes its place below.
            PriorAuthorizationStatus.UNKNOWN -> {}
        }

        // The expiration row appears exactly when expirationDate is non-null, which is also the
        // only case in which caseExpirationDate is filled next. The row therefore never shows with
        // an empty date.
        if (it.expirationDate != null) {
            showCoverageExpires = true
        }

        it.expirationDate?.let { date ->
            caseExpirationDate = DateFormatter.formatUsDate(date)
        }

        // Any step outside STEP_1 to STEP_4 yields an empty string, which still renders the step
        // link, only with no text.
        step = when (it.step) {
            PriorAuthorizationStep.STEP_1 -> {
                stringResource(R.string.prior_auth_steps_1_of_4)
            }

            PriorAuthorizationStep.STEP_2 -> {
                stringResource(R.string.prior_auth_steps_2_of_4)
            }

            PriorAuthorizationStep.STEP_3 -> {
                stringResource(R.string.prior_auth_steps_3_of_4)
            }

            PriorAuthorizationStep.STEP_4 -> {
                stringResource(R.string.prior_auth_steps_4_of_4)
            }

            else -> ""
        }
    }
    // All header content lives in one lazy item, so it scrolls as a single unit; documents follow
    // as separate items after it.
    LazyColumn(modifier = modifier) {
        item {
            Title(text = drugName)
            Spacer(modifier = Modifier.height(dimens.sectionSpacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                HeadlineText(text = stringResource(R.string.prior_auth_quantity))
                Spacer(modifier = Modifier.width(dimens.itemSpacing))
                BodyText(text = requestedQuantity)
            }
            Spacer(modifier = Modifier.height(dimens.rowSpacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                HeadlineText(text = stringResource(R.string.prior_auth_member))
                Spacer(modifier = Modifier.width(dimens.itemSpacing))
                // A missing member name shows as an empty value; the member row itself is still
                // drawn.
                BodyText(text = memberName ?: "")
            }
            Spacer(modifier = Modifier.height(dimens.rowSpacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                HeadlineText(text = stringResource(R.string.prior_auth_case_id))
                Spacer(modifier = Modifier.width(dimens.itemSpacing))
                BodyText(text = caseId)
            }
            Spacer(modifier = Modifier.height(dimens.rowSpacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                HeadlineText(text = stringResource(R.string.prior_auth_activity_title))
                Spacer(modifier = Modifier.width(dimens.itemSpacing))
                BodyText(text = caseActivity)
            }
            Spacer(modifier = Modifier.height(dimens.sectionSpacing))
            DividerPrimary()
            Spacer(modifier = Modifier.height(dimens.dividerSpacing))

            if (caseStatusTitle.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(caseStatusIcon),
                        modifier = Modifier.size(dimens.iconSize),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(dimens.itemSpacing))
                    HeadlineText(
                        text = caseStatusTitle,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
            Spacer(modifier = Modifier.height(dimens.itemSpacing))
            // The description is drawn even when the status row above is hidden; for an UNKNOWN
            // status or a missing case, it is an empty text between the spacers.
            BodyText(text = caseStatusDescription)
            Spacer(modifier = Modifier.height(dimens.dividerSpacing))
            DividerPrimary()
            Spacer(modifier = Modifier.height(dimens.dividerSpacing))
            if (showCoverageExpires) {
                FlowRow {
                    HeadlineText(
                        text = stringResource(R.string.prior_auth_coverage_expires),
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    Spacer(modifier = Modifier.width(dimens.itemSpacing))
                    Image(
                        painter = painterResource(R.drawable.icon_warning),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimens.iconSize)
                            .align(Alignment.CenterVertically)
                    )
                    Spacer(modifier = Modifier.width(dimens.itemSpacing))
                    BodyText(
                        text = caseExpirationDate,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }

                Spacer(modifier = Modifier.height(dimens.itemSpacing))
            }
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                HeadlineText(text = stringResource(R.string.prior_auth_step))
                Spacer(modifier = Modifier.width(dimens.rowSpacing))
                // The step text does not affect the intent: every tap sends the same
                // StepLinkClicked, with no case data attached.
                Link(
                    text = step,
                    onClick = {
                        onIntent(PriorAuthIntent.StepLinkClicked)
                    })
            }
            Spacer(modifier = Modifier.height(dimens.dividerSpacing))
            DividerPrimary()
            Spacer(modifier = Modifier.height(dimens.sectionSpacing))
            HeadlineText(text = stringResource(R.string.prior_auth_documents))
            Spacer(modifier = Modifier.height(dimens.sectionSpacing))
        }

        // The documents area is chosen by caseStatus. Failure shows the shared error item, Done
        // and null show a progress indicator, and only Value lists documents.
        when (uiState.data?.caseStatus) {
            is Outcome.Failure -> {
                item {
                    PrideVanCaseDetailsComposables.noDocumentsErrorLazyItem(this)
                }
            }

            is Outcome.Done -> {
                item {
                    CircularProgressIndicator()
                }
            }

            is Outcome.Value<*> -> {
                // The non-null assertion holds because caseStatus was read through uiState.data,
                // so reaching the Value branch means data is not null.
                val documentList = uiState.data!!.documents
                if (documentList.isEmpty()) {
                    item {
                        Text(
                            text = stringResource(R.string.common_no_documents),
                            fontWeight = FontWeight.Bold
                        )
                    }
                } else {
                    // Each document gets its own lazy item, so the item count matches the list
                    // size. However, documents of UNKNOWN type render nothing inside their item,
                    // and neither does any document when personNumber is null, so no link is
                    // offered without a person number to place in the intent.
                    items(documentList) { document ->
                        if (personNumber != null) {
                            if (document.documentType != PriorAuthorizationDocumentCaseStatus.UNKNOWN) {
                                PrideVanDocumentLink(
                                    personNumber,
                                    caseId,
                                    document,
                                    onIntent
                                )

                                Spacer(
                                    modifier = Modifier
                                        .height(dimens.itemSpacing)
                                )
                            }
                        }
                    }

                    // The footer error item is appended after the list only when documents exist;
                    // with an empty list, showFooter has no effect.
                    if (uiState.showFooter) {
                        item {
                            PrideVanCaseDetailsComposables.noDocumentsErrorLazyItem(this)
                        }
                    }
                }
            }

            // A null caseStatus, which includes the case where uiState.data itself is null, is
            // shown as loading.
            null -> {
                item {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
