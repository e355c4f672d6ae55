/*
 * Draws one row of a prior authorization case list. The drug name appears as a heading, followed
 * by a status line with a status-specific icon. When the case has an expiration date, a coverage
 * expiry line is added, and the row ends with a trailing icon and a divider. The status text and
 * icon come from two parallel mappings over the case status.
 */
package app.pridevan.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCase
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationStatus
import com.weltenia.medcopharmacy.R
import app.navigation3.DateFormatter
import app.ui.dividers.DividerPrimary
import composables.text.HeadlineText as HeadingText
import ui.composables.SectionHeaderWithIconAndOptionalBody
import composables.section.TrailingIcon

@Composable
fun PriorAuthorizationCaseListItem(
  priorAuthorizationCase: PriorAuthorizationCase,
  modifier: Modifier = Modifier,
) {

  val primaryTitle = priorAuthorizationCase.drugName
  // Because this when is used as an expression, it must cover every status, so adding a status
  // value fails compilation until both this mapping and the icon mapping handle it. UNKNOWN falls
  // back to the shared unknown text.
  val statusTitle = when(priorAuthorizationCase.status) {
    PriorAuthorizationStatus.INQUIRY_RECEIVED -> stringResource(R.string.prior_auth_status_inquiry_received_title)
    PriorAuthorizationStatus.IN_REVIEW -> stringResource(R.string.prior_auth_status_in_review_title)
    PriorAuthorizationStatus.DENIED -> stringResource(R.string.prior_auth_status_denied_title)
    PriorAuthorizationStatus.APPROVED -> stringResource(R.string.prior_auth_status_approved_title)
    PriorAuthorizationStatus.WITHDRAWN -> stringResource(R.string.prior_auth_status_withdrawn_title)
    PriorAuthorizationStatus.PENDING_REVIEW -> stringResource(R.string.prior_auth_status_pending_review_title)
    PriorAuthorizationStatus.OUTREACH_TO_PRESCRIBER -> stringResource(R.string.prior_auth_status_outreach_to_prescriber_title)
    PriorAuthorizationStatus.AWAITING_DOCTOR_RESPONSE -> stringResource(R.string.prior_auth_status_awaiting_doctor_response_title)
    PriorAuthorizationStatus.CANCELLED -> stringResource(R.string.prior_auth_status_cancelled_title)
    PriorAuthorizationStatus.UNKNOWN -> stringResource(R.string.common_unknown)
  }

  // The refresh icon marks in-progress states, the tick marks only APPROVED, and the error icon
  // marks closed or unclear ones. For example, DENIED shows its denied title beside icon_error.
  val iconTitle = when(priorAuthorizationCase.status) {
    PriorAuthorizationStatus.INQUIRY_RECEIVED -> R.drawable.icon_refresh
    PriorAuthorizationStatus.IN_REVIEW -> R.drawable.icon_refresh
    PriorAuthorizationStatus.DENIED -> R.drawable.icon_error
    PriorAuthorizationStatus.APPROVED -> R.drawable.icon_success_tick
    PriorAuthorizationStatus.WITHDRAWN -> R.drawable.icon_error
    PriorAuthorizationStatus.PENDING_REVIEW -> R.drawable.icon_refresh
    PriorAuthorizationStatus.OUTREACH_TO_PRESCRIBER -> R.drawable.icon_refresh
    PriorAuthorizationStatus.AWAITING_DOCTOR_RESPONSE -> R.drawable.icon_refresh
    PriorAuthorizationStatus.CANCELLED -> R.drawable.icon_error
    PriorAuthorizationStatus.UNKNOWN -> R.drawable.icon_error
  }

  // This is null when the case has no expiration date, so no expiry text is passed. Otherwise the
  // localized prefix and the US-formatted date are joined with a space.
  val expiresAt = priorAuthorizationCase.expirationDate?.let {
    "${stringResource(R.string.prior_auth_coverage_expires)} ${DateFormatter.formatUsDate(it)}"
  }

  Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
    // Weight 1f gives the text column all the width the trailing icon does not take, which keeps
    // the icon at the end.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      HeadingText(
        text = primaryTitle,
      )
      SectionHeaderWithIconAndOptionalBody(
        sectionHeader = statusTitle,
        icon = iconTitle,
        optionalBody = expiresAt
      )
    }
    TrailingIcon()
  }
  // The divider is emitted after the Row, so the caller's modifier does not apply to it.
  DividerPrimary()
}
