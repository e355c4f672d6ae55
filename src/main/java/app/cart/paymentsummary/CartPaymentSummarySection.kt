/*
 * Lays out a cart payment summary as a titled column of label-and-price rows, a divider and a
 * headline total row. Every price arrives as an already formatted string, so nothing is calculated
 * here; the code only decides which rows to show. The prescription order and shipping rows always
 * appear. The account balance, past due, billed-when-ships and payment plan rows appear only when
 * their Option holds a value. Info icons report taps through callbacks, so the caller decides what
 * each tap opens.
 */
package app.cart.paymentsummary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import app.result.Option
import app.result.Some
import app.result.isSome
import app.ui.dividers.DividerPrimary
import app.ui.theme.LocalAppDimens
import app.ui.theme.appColors
import composables.text.BodyText
import composables.text.HeadlineText
import composables.text.TitleText
import com.weltenia.medcopharmacy.R

/**
 * Takes label text from string resources and prices from the caller. The Medicare plan callback is
 * required, even though its icon is drawn only when medicarePaymentPlanPrice is present. The
 * total-due callback is optional. When it is null, which is the default, no icon is drawn in the
 * total row.
 */
@Composable
fun CartPaymentSummarySection(
    modifier: Modifier = Modifier,
    prescriptionOrderPrice: String,
    shippingPrice: String,
    currentAccountBalancePrice: Option<String>,
    pastDueBalancePrice: Option<String>,
    billedWhenOrderShipsPrice: Option<String>,
    medicarePaymentPlanPrice: Option<String>,
    totalPrice: String,
    onMedicarePrescriptionPaymentPlanInfoIconClick: () -> Unit,
    onTotalDueInfoIconClick: (() -> Unit)? = null,
) {
    // Each Spacer is placed in the same branch as the row it precedes. A hidden row therefore
    // leaves no blank gap behind it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.cart_review_items_pricing_payment_summary_title)
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.titleSpacing))

        // Merging descendants makes the label and its price one accessibility node, so a screen
        // reader announces them together.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1f gives the label all the width the price does not need, which pushes
            // each price to the end of its row.
            BodyText(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.cart_review_items_pricing_prescription_order)
            )

            BodyText(
                text = prescriptionOrderPrice
            )
        }

        Spacer(modifier = Modifier.height(LocalAppDimens.current.rowSpacing))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyText(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.cart_review_items_pricing_shipping_method)
            )

            BodyText(
                text = shippingPrice
            )
        }

        // For example, if only pastDueBalancePrice is Some, the order is: title, prescription
        // order, shipping, past due, divider, total.
        if (currentAccountBalancePrice.isSome()) {
            Spacer(modifier = Modifier.height(LocalAppDimens.current.rowSpacing))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically
            ) {
                BodyText(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.cart_review_account_balance_due_text)
                )

                // This cast relies on the isSome check around it having returned true for a Some.
                // Without that guard, a value that is not a Some would throw a ClassCastException
                // here.
                BodyText(
                    text = (currentAccountBalancePrice as Some).value
                )
            }
        }

        // This row follows the same pattern as the account balance row, including the guarded cast
        // to Some below.
        if (pastDueBalancePrice.isSome()) {
            Spacer(modifier = Modifier.height(LocalAppDimens.current.rowSpacing))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically
            ) {
                BodyText(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.cart_review_account_balance_previous_balance_text)
                )

                BodyText(
                    text = (pastDueBalancePrice as Some).value
                )
            }
        }

        // This row also follows that pattern. Its label says the amount is billed when the order
        // ships.
        if (billedWhenOrderShipsPrice.isSome()) {
            Spacer(modifier = Modifier.height(LocalAppDimens.current.rowSpacing))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically
            ) {
                BodyText(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.cart_review_billed_when_ships_text)
                )

                BodyText(
                    text = (billedWhenOrderShipsPrice as Some).value
                )
            }
        }

        // Of all the optional rows, only the payment plan row carries an info icon. The icon sits
        // between the weighted label and the price.
        if (medicarePaymentPlanPrice.isSome()) {
            Spacer(modifier = Modifier.height(LocalAppDimens.current.rowSpacing))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically
            ) {
                BodyText(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.cart_review_medicare_payment_plan_text)
                )

                // The content description joins the row label with the shared
                // additional-information text, so the icon is announced with its context. The
                // MutableInteractionSource is remembered so the same source survives
                // recomposition. The ripple is unbounded, and its radius comes from the theme
                // dimensions, so it can spread past the icon's bounds. Role.Button and the click
                // label tell accessibility services what a tap does.
                Icon(
                    painter = painterResource(id = R.drawable.icon_native_outline_info),
                    contentDescription = "${stringResource(id = R.string.cart_review_medicare_payment_plan_text)} ${stringResource(
                        id = R.string.common_accessibility_additional_information
                    )}",
                    modifier = Modifier
                        .padding(horizontal = LocalAppDimens.current.iconPadding)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = false,
                                radius = LocalAppDimens.current.iconRippleRadius
                            ),
                            role = Role.Button,
                            onClickLabel = stringResource(
                                id = R.string.common_accessibility_additional_information
                            ),
                            onClick = onMedicarePrescriptionPaymentPlanInfoIconClick
                        ),
                    tint = appColors().iconTint
                )

                BodyText(
                    text = (medicarePaymentPlanPrice as Some).value
                )
            }
        }

        // Equal spacing from the same dimension is placed above and below the divider, which sets
        // the total apart from the line items.
        Spacer(modifier = Modifier.height(LocalAppDimens.current.dividerSpacing))
        DividerPrimary()
        Spacer(modifier = Modifier.height(LocalAppDimens.current.dividerSpacing))

        // Unlike the rows above, this row has no merged semantics, so the total label, the
        // optional icon and the amount are left as separate accessibility nodes.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner Row takes all width except the total price. SpaceBetween then puts the
            // headline label at the start and any info icon at the far end, just before the
            // amount.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HeadlineText(text = stringResource(id = R.string.cart_review_items_total_due))

                // The null check both hides the icon and lets Kotlin smart-cast the callback to a
                // non-null value for onClick below.
                if (onTotalDueInfoIconClick != null) {
                    Icon(
                        painter = painterResource(R.drawable.icon_native_outline_info),
                        contentDescription = "${stringResource(id = R.string.cart_review_items_total_due)} ${stringResource(
                            id = R.string.common_accessibility_additional_information
                        )}",
                        modifier = Modifier
                            .padding(horizontal = LocalAppDimens.current.iconPadding)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = false,
                                    radius = LocalAppDimens.current.iconRippleRadius
                                ),
                                role = Role.Button,
                                onClickLabel = stringResource(
                                    id = R.string.common_accessibility_additional_information
                                ),
                                onClick = onTotalDueInfoIconClick
                            ),
                        tint = appColors().iconTint
                    )
                }
            }

            // The total is drawn in the headline style to match its label. It stays at the row's
            // end because the inner Row before it is weighted.
            HeadlineText(
                text = totalPrice
            )
        }
    }
}
