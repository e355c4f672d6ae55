/*
 * Renders one tappable pharmacy price-quote row in Jetpack Compose. The top-level composable
 * formats the 30-day and 90-day prices and works out a single coverage status and a Medicare
 * payment plan flag from the quote. It then lays out the pharmacy details, the coverage, two
 * supply lines and an optional plan link beside a chevron. The smaller composables only draw the
 * values they are given and take their spacing from LocalAppDimens. formatPrice is the one helper
 * that turns a possibly missing price into text.
 */
package app.zalnotro

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import composables.text.BodyText
import composables.text.HeadlineText
import pricing.CurrencyFormatter
import composables.text.TitleText
import com.fentero.core.data.remote.zalnotro.DrugPrice
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.weltenia.medcopharmacy.R
import app.ui.theme.LocalAppDimens
import app.ui.theme.appColors
import ui.composables.ClickableString
import ui.composables.annotateLink
import app.ui.dividers.DividerPrimary
import java.util.Locale

@Composable
fun ZalnoTroQuoteListItem(
    modifier: Modifier = Modifier,
    pharmacyPrimaryText: String,
    pharmacySecondaryText: String,
    showHomeDelivery: Boolean,
    priceQuote: DrugPriceQuote,
    showMedicarePlanSection: Boolean,
    onItemClick: () -> Unit,
    onMedicarePlanLinkClick: () -> Unit,
) {
    val resources = LocalContext.current.resources
    // The formatter is built with the current resources and a fixed US locale each time this
    // composable runs, and both supply prices share it.
    val formatter = CurrencyFormatter(resources, Locale.US)
    // This fallback is resolved once and passed to both formatPrice calls, so a missing 30-day or
    // 90-day price shows the same text.
    val notAvailable = stringResource(id = R.string.common_not_available)
    val monthOneSupplyPrice = formatPrice(
        fallback = notAvailable,
        formatter = formatter,
        drugPrice = priceQuote.thirtyDays
    )
    val monthThreeSupplyPrice = formatPrice(
        fallback = notAvailable,
        formatter = formatter,
        drugPrice = priceQuote.ninetyDays
    )

    // This is true when either supply's plan status equals LIKELY_TO_BENEFIT; run binds the
    // constant as this, so both comparisons use it. A null supply compares null with the enum and
    // counts as false. For example, thirtyDays null and ninetyDays LIKELY_TO_BENEFIT gives true.
    val isLikelyToBenefitStatus =
        DrugPrice.DrugPriceMedicarePaymentPlanStatus.LIKELY_TO_BENEFIT.run {
            priceQuote.thirtyDays?.prescriptionMedicarePaymentPlanStatus == this ||
                priceQuote.ninetyDays?.prescriptionMedicarePaymentPlanStatus == this
        }

    // The whole column, dividers included, is one click target announced to accessibility services
    // as a button.
    Column(
        modifier = modifier
            .clickable(
                role = Role.Button,
                onClick = onItemClick
            ),
    ) {
        DividerPrimary()
        Row(
            modifier = Modifier.padding(LocalAppDimens.current.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f) the text column fills the width left after the chevron, so the icon
            // stays at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                PharmacyInfo(
                    pharmacyPrimaryText = pharmacyPrimaryText,
                    pharmacySecondaryText = pharmacySecondaryText,
                    showHomeDelivery = showHomeDelivery
                )
                Spacer(Modifier.height(LocalAppDimens.current.medium))
                // Coverage of the 30-day price, else of the 90-day price
                val coverageStatus = priceQuote.thirtyDays?.coverage?.status
                    ?: priceQuote.ninetyDays?.coverage?.status
                    ?: DrugPriceCoverage.CoverageStatus.NOT_AVAILABLE
                // When neither supply has a coverage status, the NOT_AVAILABLE fallback above
                // means CoverageInfo still gets a non-null status to show.
                CoverageInfo(coverageStatus = coverageStatus)
                Spacer(Modifier.height(LocalAppDimens.current.small))
                SupplyQuote(
                    supplyLabel = stringResource(id = R.string.price_a_med_details_month_1_supply),
                    supplyPrice = monthOneSupplyPrice
                )
                Spacer(Modifier.height(LocalAppDimens.current.small))
                SupplyQuote(
                    supplyLabel = stringResource(id = R.string.price_a_med_details_month_3_supply),
                    supplyPrice = monthThreeSupplyPrice
                )

                // Both conditions are needed: the caller must allow the section and the quote must
                // carry the LIKELY_TO_BENEFIT status for at least one supply.
                if (showMedicarePlanSection && isLikelyToBenefitStatus) {
                    MedicarePlanSection(onClick = onMedicarePlanLinkClick)
                }
            }
            // The chevron has a null contentDescription, so screen readers skip it; the row's
            // click role already carries the action.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.icon_native_chevron_right),
                contentDescription = null,
                tint = appColors().iconFillDefault
            )
        }
        DividerPrimary()
    }
}

@Composable
fun PharmacyInfo(
    modifier: Modifier = Modifier,
    pharmacyPrimaryText: String,
    pharmacySecondaryText: String,
    showHomeDelivery: Boolean = false,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The home delivery icon appears only when the flag is set, and the flag defaults to
        // false. Row spacing then puts a small gap between the icon and the text.
        if (showHomeDelivery) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.icon_home_delivery),
                contentDescription = null,
                modifier = Modifier.width(LocalAppDimens.current.xMedLargeIconSize),
                tint = MaterialTheme.colorScheme.inversePrimary
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.extraExtraSmall),
        ) {
            TitleText(text = pharmacyPrimaryText)
            BodyText(text = pharmacySecondaryText)
        }
    }
}

@Composable
fun CoverageInfo(
    modifier: Modifier = Modifier,
    coverageStatus: DrugPriceCoverage.CoverageStatus,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image and the headline are both looked up from the same coverageStatus value. The
        // image has no description because the headline text carries the meaning.
        Image(
            painter = painterResource(id = coverageStatus.getDisplayIconId()),
            contentDescription = null,
            modifier = Modifier.size(LocalAppDimens.current.extraLarge),
        )
        HeadlineText(text = stringResource(id = coverageStatus.getDisplayLabelId()))
    }
}

@Composable
fun MedicarePlanSection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val infoLinkText = stringResource(id = R.string.medicare_plan_price_med_you_may_benefit_link)
    Column(
        modifier = modifier,
    ) {
        Spacer(
            Modifier.height(
                height = LocalAppDimens.current.medium
            )
        )
        DividerPrimary()
        Spacer(
            Modifier.height(
                height = LocalAppDimens.current.small
            )
        )
        // The same infoLinkText is passed to annotateLink and to ClickableString, so the marked
        // link text and its handler refer to one string. The clickable modifier also calls
        // onClick, so a tap anywhere on the message triggers the same action.
        BodyText(
            text = annotateLink(
                stringResource(id = R.string.medicare_plan_price_med_you_may_benefit_message),
                infoLinkText
            ),
            modifier = Modifier.clickable { onClick() },
            links = listOf(
                ClickableString(
                    string = infoLinkText,
                    onClick = onClick,
                )
            ),
        )
    }
}

@Composable
fun SupplyQuote(
    modifier: Modifier = Modifier,
    supplyLabel: String,
    supplyPrice: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.medium),
        verticalAlignment = Alignment.Top
    ) {
        // Giving both texts weight(1f) splits the row evenly, so labels and prices line up in two
        // equal columns across both supply rows.
        BodyText(text = supplyLabel, modifier = Modifier.weight(1f))
        HeadlineText(text = supplyPrice, modifier = Modifier.weight(1f))
    }
}

/**
 * This returns the fallback when any step is null: no DrugPrice, no pricingDetails, or no
 * dollarAmount. Otherwise it returns formatter.format(dollarAmount). For example, a quote with
 * ninetyDays null yields the not-available string for the 3-month line.
 */
fun formatPrice(
    fallback: String,
    formatter: CurrencyFormatter,
    drugPrice: DrugPrice?
) = drugPrice?.pricingDetails?.dollarAmount?.let {
    formatter.format(
        it
    )
} ?: fallback
