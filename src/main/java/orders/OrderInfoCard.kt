/*
 * A composable card that summarizes one prescription order. It shows the drug name and strength, a
 * status icon with its text, optional delivery, filled-by and order-placed lines, and a closing Rx
 * details block. Status visuals and wording come from OrderContentResolver and spacing from
 * LocalAppDimens. Each optional line is drawn only when its argument has a value. The internal
 * values at the end build a sample status and a sample member.
 */
package orders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.common.OrderContentResolver
import app.navigation3.LocaleResolver
import app.ui.theme.LocalAppDimens
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import composables.text.TitleText
import composables.text.FootnoteText as DetailText
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ui.composables.PrimaryCard
import ui.composables.RxDetailsSection

/**
 * A null onClick is passed straight to PrimaryCard. Every dimension is read from
 * LocalAppDimens.current, so spacing follows the theme rather than fixed values.
 */
@Composable
fun OrderInfoCard(
    modifier: Modifier = Modifier,
    member: Member? = null,
    drugName: String,
    strength: String? = null,
    pharmacyName: String? = null,
    prescriber: String? = null,
    orderStatus: OrderStatus,
    orderPlacedDate: LocalDate? = null,
    deliveryDate: LocalDate? = null,
    rxNumber: String,
    filledBy: String? = null,
    onClick: (() -> Unit)?,
) {
    PrimaryCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = LocalAppDimens.current.spacingSmall),
        onClick = onClick,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppDimens.current.spacingMedium)
        ) {
            // A null strength becomes an empty string, so "Aspirin" with "10 mg" reads "Aspirin 10
            // mg", while a null strength leaves only the name and the separating space.
            BodyText(
                text = "$drugName ${strength ?: ""}",
            )

            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))

            // Status icon followed by the status text
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has a null content description because the status text beside it
                // carries the meaning. Color.Unspecified applies no tint, so the image keeps its
                // own colors.
                Icon(
                    modifier = Modifier.size(LocalAppDimens.current.iconSize),
                    imageVector = OrderContentResolver.getStatusDisplayImage(orderStatus),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )

                Spacer(modifier = Modifier.width(LocalAppDimens.current.spacingSmall))

                TitleText(
                    text = OrderContentResolver.getStatusText(orderStatus, LocalContext.current)
                )
            }

            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))

            // Each optional line is followed by a small spacer, except the order-placed line,
            // which gets a medium gap before the Rx section.
            if (deliveryDate != null) {
                DetailText(
                    text = stringResource(R.string.order_list_estimated_delivery)
                            + ": " + deliveryDate.format(dateFormatter)
                )
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))
            }

            // isNullOrBlank skips null, empty and whitespace-only values. Its smart cast lets
            // filledBy pass as a non-null argument to the format string.
            if (!filledBy.isNullOrBlank()) {
                DetailText(
                    text = stringResource(R.string.common_filled_by_with_colon, filledBy)
                )
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))
            }

            // The placed date is formatted with the same dateFormatter as the delivery date and
            // substituted into the resource's placeholder.
            if (orderPlacedDate != null) {
                DetailText(
                    text = stringResource(R.string.order_list_order_placed, orderPlacedDate.format(dateFormatter))
                )
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
            }

            // The pharmacy name and prescriber may both be null here; they are handed through
            // unchanged as title and subtitle.
            RxDetailsSection(
                title = pharmacyName,
                subtitle = prescriber,
                rxNumber = rxNumber,
                member = member
            )
        }
    }
}

internal val previewOrderStatus =
    OrderStatus(
        OrderStatus.Status.UNKNOWN,
        detailedStatus = "QA OVERLORD",
        message = "Better do what she says!",
        actionRequired = OrderStatus.ActionRequired.NONE,
        accountBalance = null,
        openProtocol = null,
    )

/**
 * birthDate uses LocalDate.now(), so this sample member's birth date changes with the day it is
 * built.
 */
internal val previewMember =
    Member(
        legalName = PersonName(
            first = "John",
            last = "Doe"
        ),
        preferredName = PersonName(
            first = "Jordan",
            last = "Sample"
        ),
        personNumber = "002",
        birthDate = LocalDate.now(),
        newRxEligible = true,
        priceAMedicationEligible = true
    )
