/*
 * Builds a modal contact sheet with three rows, each pairing a label with phone text and separated
 * by dividers, and ends with an emergency headline. All text comes from string resources and the
 * three parameters, and the function holds no state of its own. Numbers in the TTY and "all other
 * questions" rows become links whose taps pass that number to dialPhone with the captured context.
 * The member ID card links exist only when memberIdCardNavigationEnabled is true, and they call
 * onNavigateToMemberIdCard and then onCloseClick. Both tapping such a link and dismissing the
 * sheet go through onCloseClick, so the caller controls whether the sheet is shown.
 */
package contactus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dividers.DividerPrimary
import ui.composables.clickable
import bottomsheet.InfoBottomSheet
import composables.text.BodyText
import composables.text.HeadlineText
import app.ui.theme.LocalAppDimens
import composables.text.TitleText
import app.util.dialPhone
import com.weltenia.medcopharmacy.R

@Composable
fun ContactUsCenteneBottomSheet(
    onCloseClick: () -> Unit,
    memberIdCardNavigationEnabled: Boolean,
    onNavigateToMemberIdCard: () -> Unit,
) {
    // A dismiss request from InfoBottomSheet is forwarded unchanged to onCloseClick, so the
    // caller's state is the only thing that removes the sheet.
    InfoBottomSheet(
        onDismissRequest = { onCloseClick() },
        skipPartiallyExpanded = true,
    ) {
        // The context is read here, during composition, because the onClick lambdas below run
        // outside composition, where CompositionLocals cannot be read; every dialPhone call uses
        // this captured value.
        val context = LocalContext.current
        // Every spacer and padding in the sheet takes its size from these shared dimens, so
        // changing the theme values resizes the whole layout together.
        val dimen = LocalAppDimens.current

        Column(
            modifier = Modifier.padding(dimen.screenPadding),
        ) {
            TitleText(
                stringResource(R.string.contact_us_title),
            )

            Spacer(modifier = Modifier.height(dimen.spaceLarge))
            DividerPrimary()

            Spacer(modifier = Modifier.height(dimen.spaceMedium))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimen.spaceSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 2f and 4f split the row's width one to two: if 360 dp is left after
                // padding, the label gets 120 dp and the numbers column gets 240 dp.
                BodyText(
                    modifier = Modifier.weight(2f),
                    text = stringResource(R.string.contact_us_centene_pharmacy_benefits_questions_text),
                )

                Column(
                    modifier = Modifier.weight(4f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End,
                ) {
                    // The strings are resolved during composition so that the click lambdas
                    // capture plain strings; index 0 is the displayed member card text and index 1
                    // is the TTY number dialled below.
                    val medicationNumbers = listOf(
                        stringResource(R.string.contact_us_centene_medication_information_dial_your_number),
                        stringResource(R.string.contact_us_centene_pharmacy_benefits_questions_tty_number),
                    )

                    // The member ID card link is only offered when navigation to it is enabled
                    val medicationAnnotations = if (memberIdCardNavigationEnabled) {
                        val clickableText =
                            stringResource(R.string.contact_us_centene_medication_information_dial_your_number_link)
                        // Navigation is requested before onCloseClick, so the member ID card
                        // destination is triggered before the caller hides the sheet.
                        val clickableAction = {
                            onNavigateToMemberIdCard()
                            onCloseClick()
                        }
                        listOf(clickableText.clickable(onClick = clickableAction))
                    } else {
                        emptyList()
                    }

                    BodyText(
                        text = medicationNumbers[0],
                        textAlign = TextAlign.End,
                        links = medicationAnnotations,
                    )

                    Spacer(modifier = Modifier.height(dimen.spaceSmall))

                    // The visible text is the TTY label resource, while both the link and the
                    // number handed to dialPhone are the TTY number at index 1.
                    BodyText(
                        text = stringResource(R.string.contact_us_centene_pharmacy_benefits_questions_tty),
                        textAlign = TextAlign.End,
                        links = listOf(
                            medicationNumbers[1].clickable(
                                onClick = { context.dialPhone(medicationNumbers[1]) },
                            ),
                        ),
                    )
                }
            }

            Spacer(modifier = Modifier.height(dimen.spaceMedium))

            DividerPrimary()

            Spacer(modifier = Modifier.height(dimen.spaceMedium))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimen.spaceSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BodyText(
                    modifier = Modifier.weight(2f),
                    text = stringResource(R.string.contact_us_centene_all_other_questions_text),
                )

                Column(
                    modifier = Modifier.weight(4f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End,
                ) {
                    // Index 0 is the main number and index 1 is the TTY number; each string is
                    // passed unchanged to dialPhone, so the resource text is exactly what gets
                    // dialled.
                    val allOtherNumbers = listOf(
                        stringResource(R.string.contact_us_centene_all_other_questions_number),
                        stringResource(R.string.contact_us_centene_all_other_questions_tty_number),
                    )

                    // phone number clickable link
                    BodyText(
                        text = allOtherNumbers[0],
                        textAlign = TextAlign.End,
                        links = listOf(
                            allOtherNumbers[0].clickable(
                                onClick = { context.dialPhone(allOtherNumbers[0]) },
                            ),
                        ),
                    )

                    Spacer(modifier = Modifier.height(dimen.spaceSmall))

                    // tty number
                    BodyText(
                        text = stringResource(R.string.contact_us_centene_all_other_questions_tty),
                        textAlign = TextAlign.End,
                        links = listOf(
                            allOtherNumbers[1].clickable(
                                onClick = { context.dialPhone(allOtherNumbers[1]) },
                            ),
                        ),
                    )
                }
            }

            Spacer(modifier = Modifier.height(dimen.spaceMedium))

            DividerPrimary()

            Spacer(modifier = Modifier.height(dimen.spaceMedium))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimen.spaceSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BodyText(
                    modifier = Modifier.weight(2f),
                    text = stringResource(R.string.contact_us_centene_medication_information),
                )

                // These are the same two resources as in the first row but in reverse order: index
                // 0 is the link text and index 1 is the displayed text.
                val medicationInformationNumbers = listOf(
                    stringResource(R.string.contact_us_centene_medication_information_dial_your_number_link),
                    stringResource(R.string.contact_us_centene_medication_information_dial_your_number),
                )

                // This uses the same navigate-then-close order as the first row, written inline;
                // when navigation is disabled, no link is attached.
                val medicationInformationAnnotations = if (memberIdCardNavigationEnabled) {
                    listOf(
                        medicationInformationNumbers[0].clickable(
                            onClick = {
                                onNavigateToMemberIdCard()
                                onCloseClick()
                            },
                        ),
                    )
                } else {
                    emptyList()
                }

                // The 4f weight sits directly on the text here, not on a wrapping Column, so this
                // single text still takes two thirds of the row next to the 2f label.
                BodyText(
                    modifier = Modifier.weight(4f),
                    text = medicationInformationNumbers[1],
                    textAlign = TextAlign.End,
                    links = medicationInformationAnnotations,
                )
            }

            Spacer(modifier = Modifier.height(dimen.spaceMedium))

            DividerPrimary()

            Spacer(modifier = Modifier.height(dimen.spaceMedium))

            // The last section is a headline with no links attached, so nothing below the final
            // divider responds to taps.
            HeadlineText(
                text = stringResource(R.string.contact_us_centene_if_you_have_a_medical_emergency),
            )

            Spacer(modifier = Modifier.height(dimen.spaceMedium))
        }
    }
}
