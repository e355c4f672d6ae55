/*
 * Renders the collapsible FAQ sections of the Medicare Prescription Payment Plan screen. Each
 * section is a composable that passes a title resource and a body to AccordionLayout. Some bodies
 * come prebuilt from MedicarePaymentPlanFaqComposables. Others are laid out here from string
 * resources, and booleans or the member's IraEnrollment.DelegationStatus decide which text
 * appears. No section keeps state or handles a tap itself: every link sends an IraEvent to the
 * caller's onIntent callback, and MonthlyBillEquation draws the bill formula as a stacked fraction
 * with one spoken description.
 */
package com.fentero.patient.ui.ira

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import com.fentero.core.data.local.account.IraEnrollment
import com.weltenia.medcopharmacy.R
import ui.composables.AccordionLayout
import ui.composables.clickable
import app.ui.dividers.DividerPrimary
import app.m3p.BulletPointParagraph
import app.m3p.MedicarePaymentPlanFaqComposables
import app.ui.theme.LocalAppDimens
import composables.text.BodyText
import composables.text.CalloutText
import composables.text.FootnoteText
import composables.text.SubHeadlineText

/**
 * Picks one of two body messages from isFullyDelegated. The title is the same in both cases, and
 * HowDoIManageMyPlanMultiyearEnrollment uses that title resource too.
 */
@Composable
internal fun HowDoIManageMyMedicarePrescriptionPaymentPlanAccordionSection(isFullyDelegated: Boolean) {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_how_do_i_manage_my_plan_accordion_title),
    ) {
        // Content padding comes from the theme dimensions read through LocalAppDimens, the same
        // value each hand-built section in this file applies to its Column.
        Column(modifier = Modifier.padding(LocalAppDimens.current.accordionContentPadding)) {
            BodyText(
                text =
                    stringResource(
                        if (isFullyDelegated) {
                            R.string.medicare_plan_how_do_i_manage_my_plan_fully_delegated_accordion_message
                        } else {
                            R.string.medicare_plan_how_do_i_manage_my_plan_client_managed_accordion_message
                        },
                    ),
            )
        }
    }
}

/**
 * Multi-year variant of the manage-my-plan section: same title resource, but the body is the
 * prebuilt content from MedicarePaymentPlanFaqComposables rather than a message chosen here.
 */
@Composable
internal fun HowDoIManageMyPlanMultiyearEnrollment() {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_how_do_i_manage_my_plan_accordion_title),
        sectionContent = MedicarePaymentPlanFaqComposables.getMultiYearAccordionContent(),
    )
}

/**
 * The title is resolved here, while the body comes prebuilt from
 * MedicarePaymentPlanFaqComposables, as in the multi-year section.
 */
@Composable
internal fun HowDoesThisPlanWorkAccordionSection() {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_how_does_this_plan_work_title),
        sectionContent = MedicarePaymentPlanFaqComposables.getHowPlanWorksContent(),
    )
}

@Composable
internal fun HowToOptInMedicarePrescriptionPaymentPlanAccordionSection(isCaseTwo: Boolean) {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_how_to_opt_in_accordion_title),
    ) {
        Column(modifier = Modifier.padding(LocalAppDimens.current.accordionContentPadding)) {
            // isCaseTwo true shows the case-two opt-in message and false shows the default one;
            // the title does not change.
            if (isCaseTwo) {
                BodyText(stringResource(R.string.medicare_plan_how_to_opt_in_accordion_message_case2))
            } else {
                BodyText(stringResource(R.string.medicare_plan_how_to_opt_in_accordion_message))
            }
        }
    }
}

@Composable
internal fun HowToOptOutMedicarePrescriptionPaymentPlanAccordionSection(fullEnrollment: Boolean) {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_how_to_opt_out_accordion_title),
    ) {
        Column(modifier = Modifier.padding(LocalAppDimens.current.accordionContentPadding)) {
            // A fully delegated member opts out in the app's plan pages; a client-managed one
            // through the plan provider.
            if (fullEnrollment) {
                BodyText(stringResource(R.string.medicare_plan_how_to_opt_out_accordion_message))
            } else {
                BodyText(stringResource(R.string.medicare_plan_how_to_opt_out_accordion_message_case2))
            }
        }
    }
}

/**
 * Shows the eligibility text with one Medicare link, then a label followed by seven bulleted
 * reasons the plan may not fit.
 */
@Composable
internal fun IsThisPlanRightForMeMedicarePrescriptionPaymentPlanAccordionSection(onIntent: (IraEvent) -> Unit) {
    // The seven reasons are resolved before AccordionLayout is entered and drawn in list order, so
    // adding or reordering a reason means editing this list.
    val bulletPoints =
        listOf(
            stringResource(R.string.medicare_plan_right_for_me_not_item1),
            stringResource(R.string.medicare_plan_right_for_me_not_item2),
            stringResource(R.string.medicare_plan_right_for_me_not_item3),
            stringResource(R.string.medicare_plan_right_for_me_not_item4),
            stringResource(R.string.medicare_plan_right_for_me_not_item5),
            stringResource(R.string.medicare_plan_right_for_me_not_item6),
            stringResource(R.string.medicare_plan_right_for_me_not_item7),
        )
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_right_for_me_title),
    ) {
        Column(modifier = Modifier.padding(LocalAppDimens.current.accordionContentPadding)) {
            // The visible link text and the address opened on tap come from this one resource, so
            // they cannot differ. It is a different resource from the Medicare link in the help
            // section.
            val medicareDomain = stringResource(R.string.medicare_plan_link_medicare_drug_cost)

            BodyText(
                text = stringResource(R.string.medicare_plan_right_for_me_description),
                links =
                    listOf(
                        medicareDomain.clickable(
                            onClick = {
                                onIntent(IraEvent.OpenExternalLink("https://$medicareDomain"))
                            },
                        ),
                    ),
            )

            Spacer(modifier = Modifier.height(LocalAppDimens.current.mediumSpacing))

            // The bottom padding separates this label from the first bullet, while the Spacer
            // above separates it from the description.
            BodyText(
                text = stringResource(R.string.medicare_plan_right_for_me_not_label),
                modifier = Modifier.padding(bottom = LocalAppDimens.current.largeSpacing),
            )

            bulletPoints.forEach { bulletPoint ->
                BulletPointParagraph {
                    // weight(1f) comes from the scope BulletPointParagraph gives its content. It
                    // lets the text take the space left over in that scope, so long reasons wrap
                    // instead of pushing past it.
                    BodyText(
                        text = bulletPoint,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/**
 * Public, unlike the sections in this file; the modifier is applied only to the outer Row.
 */
@Composable
fun MonthlyBillEquation(modifier: Modifier = Modifier) {
    // All seven pieces are resolved up front because the content description below uses them.
    // divisionLabelText appears only there, since the fraction bar on screen is a divider with no
    // text.
    val monthlyAmountText = stringResource(R.string.medicare_plan_how_does_this_plan_work_equation_monthly_bill)
    val equalText = stringResource(R.string.common_equal_sign)
    val whatYouOweText = stringResource(R.string.medicare_plan_how_does_this_plan_work_equation_what_you_owe)
    val additionToLabelText = stringResource(R.string.common_plus_sign)
    val previousBalanceText = stringResource(R.string.medicare_plan_how_does_this_plan_work_equation_previous_balance)
    val divisionLabelText = stringResource(R.string.medicare_plan_how_does_this_plan_work_equation_divided_by)
    val monthsInYearText = stringResource(R.string.medicare_plan_how_does_this_plan_work_equation_months_in_year)

    Row(
        modifier =
            modifier.clearAndSetSemantics {
                contentDescription =
                    "$monthlyAmountText $equalText $whatYouOweText $additionToLabelText $previousBalanceText $divisionLabelText $monthsInYearText"
            },
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.mediumSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The left side of the equation, then the equals sign, then the fraction column;
        // CenterVertically lines these up with the column's middle.
        SubHeadlineText(monthlyAmountText)

        CalloutText(equalText)

        // The column stacks the numerator (what you owe, plus sign, previous balance) above a
        // divider and the denominator, all centered horizontally, with xSmallSpacing between
        // children.
        Column(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.xSmallSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            FootnoteText(text = whatYouOweText, modifier = Modifier.height(IntrinsicSize.Max), textAlign = TextAlign.Center)

            FootnoteText(additionToLabelText)

            FootnoteText(
                text = previousBalanceText,
                modifier = Modifier.height(IntrinsicSize.Max),
                textAlign = TextAlign.Center,
            )

            // The divider stands for the fraction bar. Its vertical padding adds to the column's
            // own spacing above and below it.
            DividerPrimary(
                modifier =
                    Modifier
                        .padding(
                            vertical = LocalAppDimens.current.xSmallSpacing,
                        ),
            )

            FootnoteText(
                text = monthsInYearText,
                modifier = Modifier.height(IntrinsicSize.Max),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Builds the help section from DelegationStatus. The title, some bullets and an extra numbered
 * block depend on the status, while the intro, the Medicare and SHIP bullets and the Medicare
 * phone paragraph appear for every status.
 */
@Composable
internal fun WhatIfINeedHelpMedicarePrescriptionPaymentPlanAccordionSection(
    status: IraEnrollment.DelegationStatus,
    onIntent: (IraEvent) -> Unit,
) {
    AccordionLayout(
        sectionTitle =
            if (status == IraEnrollment.DelegationStatus.UNKNOWN) {
                stringResource(R.string.medicare_plan_where_can_i_get_more_info_accordion_title)
            } else {
                stringResource(R.string.medicare_plan_what_if_i_need_more_help_accordion_title)
            },
    ) {
        Column(modifier = Modifier.padding(LocalAppDimens.current.accordionContentPadding)) {
            // Link labels are read once and reused: the Medicare number is linked in two
            // paragraphs, and the TTY number also appears in the terminated-coverage block.
            val medicareNumber = stringResource(R.string.medicare_plan_phone_number_medicare)
            val ttsNumber = stringResource(R.string.medicare_plan_phone_number_teletypewriter)
            val medicareDomain = stringResource(R.string.medicare_plan_link_medicare)
            val shipDomain = stringResource(R.string.medicare_plan_link_shiphelp)
            val benefitsLinkText = stringResource(R.string.medicare_plan_what_if_i_need_more_help_accordion_message_5_link)

            BodyText(stringResource(R.string.medicare_plan_what_if_i_need_more_help_accordion_message_1))

            Spacer(modifier = Modifier.height(LocalAppDimens.current.mediumSpacing))

            // The prebuilt help content is shown for the three FULL_ statuses listed plus
            // CLIENT_NOT_ENROLLED. UNKNOWN, FULL_NOT_ENROLLED_AND_COVERAGE_TERMINATED and any
            // status not named here skip it.
            if (status == IraEnrollment.DelegationStatus.FULL_ENROLLED ||
                status == IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED ||
                status == IraEnrollment.DelegationStatus.FULL_OPTED_OUT ||
                status == IraEnrollment.DelegationStatus.CLIENT_NOT_ENROLLED
            ) {
                BulletPointParagraph(MedicarePaymentPlanFaqComposables.getHelpMoreAccordionContent())
            }

            // This bullet carries three links, each built from its own label. The domain opens as
            // an https address, and each number is sent as PhoneNumberLinkClicked with that exact
            // text.
            BulletPointParagraph {
                BodyText(
                    text = stringResource(R.string.medicare_plan_what_if_i_need_more_help_accordion_message_3),
                    links =
                        listOf(
                            medicareDomain.clickable(
                                onClick = {
                                    onIntent(IraEvent.OpenExternalLink("https://$medicareDomain"))
                                },
                            ),
                            medicareNumber.clickable(
                                onClick = {
                                    onIntent(IraEvent.PhoneNumberLinkClicked(phoneNumber = medicareNumber))
                                },
                            ),
                            ttsNumber.clickable(
                                onClick = {
                                    onIntent(IraEvent.PhoneNumberLinkClicked(phoneNumber = ttsNumber))
                                },
                            ),
                        ),
                )
            }

            BulletPointParagraph {
                BodyText(
                    text = stringResource(R.string.medicare_plan_what_if_i_need_more_help_accordion_message_4),
                    links =
                        listOf(
                            shipDomain.clickable(
                                onClick = {
                                    onIntent(IraEvent.OpenExternalLink("https://$shipDomain"))
                                },
                            ),
                        ),
                )
            }

            // The additional-benefits bullet is limited to the three FULL_ statuses. Unlike the
            // prebuilt content above, CLIENT_NOT_ENROLLED does not get it.
            if (status == IraEnrollment.DelegationStatus.FULL_ENROLLED ||
                status == IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED ||
                status == IraEnrollment.DelegationStatus.FULL_OPTED_OUT
            ) {
                BulletPointParagraph {
                    BodyText(
                        text = stringResource(R.string.medicare_plan_what_if_i_need_more_help_accordion_message_5),
                        links =
                            listOf(
                                benefitsLinkText.clickable(
                                    onClick = {
                                        onIntent(IraEvent.NavigateToAdditionalBenefits)
                                    },
                                ),
                            ),
                    )
                }
            }

            Spacer(modifier = Modifier.height(LocalAppDimens.current.xLargeSpacing))

            // Shown for every status. It links the same Medicare number as the bullet above and
            // sends the same event.
            BodyText(
                text = stringResource(R.string.medicare_plan_what_if_i_need_more_help_accordion_message_6),
                links =
                    listOf(
                        medicareNumber.clickable(
                            onClick = {
                                onIntent(IraEvent.PhoneNumberLinkClicked(phoneNumber = medicareNumber))
                            },
                        ),
                    ),
            )

            // Only the terminated-coverage status reaches this block. It gets neither the prebuilt
            // content nor the additional-benefits bullet, but its numbered list links to the same
            // NavigateToAdditionalBenefits target.
            if (status == IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED_AND_COVERAGE_TERMINATED) {
                Spacer(modifier = Modifier.height(LocalAppDimens.current.xLargeSpacing))

                BodyText(text = stringResource(R.string.medicare_plan_no_link_to_opt_in_accordion_message_1))

                Spacer(modifier = Modifier.height(LocalAppDimens.current.mediumSpacing))

                // Four steps, numbered 1 to 4 by the loop that builds the annotated text.
                val list =
                    listOf(
                        stringResource(R.string.medicare_plan_no_link_to_opt_in_accordion_message_2),
                        stringResource(R.string.medicare_plan_no_link_to_opt_in_accordion_message_3),
                        stringResource(R.string.medicare_plan_no_link_to_opt_in_accordion_message_4),
                        stringResource(R.string.medicare_plan_no_link_to_opt_in_accordion_message_5),
                    )

                val textStyle = LocalTextStyle.current
                val textMeasurer = rememberTextMeasurer()
                // Width of the number prefix, used as hanging indent so wrapped lines line up with the item text
                val prefixWidth =
                    remember(textStyle, textMeasurer) {
                        // The measured prefix must match the one appended in the loop: digit, dot
                        // and two tabs. Only "1." is measured, which fits while every item number
                        // is one digit, as with these four.
                        textMeasurer.measure(text = "${1}.\t\t", style = textStyle).size.width
                    }
                // Converts pixels to sp through the current density and font scale, because
                // TextIndent takes text units. For example, 60 px at density 2 and font scale 1.5
                // gives 20 sp.
                val restLineIndent = with(LocalDensity.current) { prefixWidth.toSp() }
                // restLine indents every line after the first. The number then sits at the margin
                // and wrapped lines start under the item text, while firstLine stays at zero.
                val paragraphStyle = ParagraphStyle(textIndent = TextIndent(restLine = restLineIndent))

                val content =
                    buildAnnotatedString {
                        // Wrapping each item in withStyle(paragraphStyle) makes it a separate
                        // paragraph, so it starts on its own line with its own hanging indent.
                        // Index 1, for example, becomes "2." plus two tabs, then the second step.
                        list.forEachIndexed { index, item ->
                            withStyle(paragraphStyle) {
                                append("${index + 1}.\t\t")
                                append(item)
                            }
                        }
                    }

                val additionalBenefitLinkText = stringResource(R.string.medicare_plan_no_link_to_opt_in_additional_benefit_link)

                // The whole numbered list is a single BodyText, so its one link entry belongs to
                // the combined text rather than to any single item.
                BodyText(
                    text = content,
                    links =
                        listOf(
                            additionalBenefitLinkText.clickable(
                                onClick = {
                                    onIntent(IraEvent.NavigateToAdditionalBenefits)
                                },
                            ),
                        ),
                )

                Spacer(modifier = Modifier.height(LocalAppDimens.current.mediumSpacing))

                // The support number is a separate resource from the Medicare number used above.
                // The TTY link in this paragraph reuses ttsNumber.
                val supportPhoneText = stringResource(R.string.medicare_plan_phone_number_support)

                BodyText(
                    text = stringResource(R.string.medicare_plan_no_link_to_opt_in_accordion_message_6),
                    links =
                        listOf(
                            supportPhoneText.clickable(
                                onClick = {
                                    onIntent(IraEvent.PhoneNumberLinkClicked(phoneNumber = supportPhoneText))
                                },
                            ),
                            ttsNumber.clickable(
                                onClick = {
                                    onIntent(IraEvent.PhoneNumberLinkClicked(phoneNumber = ttsNumber))
                                },
                            ),
                        ),
                )
            }
        }
    }
}

@Composable
internal fun WhatIsMedicarePrescriptionPaymentPlanAccordionSection(onIntent: (IraEvent) -> Unit) {
    val medicareDomain = stringResource(R.string.medicare_plan_what_is_m3p_accordion_medicare_link)

    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_what_is_m3p_accordion_title),
    ) {
        Column(modifier = Modifier.padding(LocalAppDimens.current.accordionContentPadding)) {
            BodyText(stringResource(R.string.medicare_plan_what_is_m3p_accordion_message_1))

            Spacer(
                modifier =
                    Modifier.height(
                        height = LocalAppDimens.current.smallSpacing,
                    ),
            )

            BodyText(
                text = stringResource(R.string.medicare_plan_what_is_m3p_accordion_message_2),
                links =
                    listOf(
                        medicareDomain.clickable(
                            onClick = {
                                onIntent(IraEvent.OpenExternalLink("https://$medicareDomain"))
                            },
                        ),
                    ),
            )
        }
    }
}
