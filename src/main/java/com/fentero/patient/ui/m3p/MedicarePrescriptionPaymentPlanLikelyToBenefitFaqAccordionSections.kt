/*
 * Builds the accordion sections of a Medicare Prescription Payment Plan FAQ screen as composable
 * functions, each passing a title string resource and a content lambda to AccordionLayout.
 * Sections with only static text take their content from extension composables on
 * MedicareFaqComposableSingletons. Sections with phone numbers or web addresses render BodyText
 * with a list of clickable spans, and report taps through the caller's onIntent callback as
 * IraEvent values, so dialing and navigation are handled outside this file. No state is kept here,
 * and each string is read from resources during composition.
 */
package com.fentero.patient.ui.m3p

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.m3p.BulletPointParagraph
import com.fentero.patient.ui.ira.IraEvent
import app.m3p.MedicareFaqComposableSingletons
import app.ui.theme.LocalAppDimens
import composables.text.BodyText
import com.weltenia.medcopharmacy.R
import ui.composables.AccordionLayout
import ui.composables.clickable

/**
 * The content is a call on MedicareFaqComposableSingletons brought into scope with with, so the
 * body text is defined outside this function.
 */
@Composable
fun WhatIsTheMedicarePrescriptionPaymentPlanAccordionSection() {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_likely_benefit_what_is_m3p_title),
        sectionContent = { with(MedicareFaqComposableSingletons) { whatIsM3pAccordion() } }
    )
}

/**
 * Renders four bullets. The first two come from MedicareFaqComposableSingletons, the third links
 * two phone numbers and the plan page, and the fourth links one help page. Every tap goes to
 * onIntent.
 */
@Composable
fun WhoCanHelpMeDecidePrescriptionPaymentPlanAccordionSection(onIntent: (event: IraEvent) -> Unit) {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_likely_benefit_who_can_help_me_decide_title),
        sectionContent = {
            Column(
                modifier = Modifier
                    .padding(LocalAppDimens.current.paddingAll)
            ) {
                // These strings are read inside the content lambda, so they resolve where the
                // accordion content composes. Each one is both the text handed to clickable and
                // the payload of the event that its tap sends.
                val medicarePhoneNumber = stringResource(R.string.medicare_plan_phone_number_medicare_legal)
                val teletypewriterPhoneNumber =
                    stringResource(R.string.medicare_plan_phone_number_teletypewriter_legal)
                val medicarePrescriptionPlan =
                    stringResource(R.string.medicare_plan_link_medicare_prescription_payment_plan)
                val shipphelp = stringResource(R.string.medicare_plan_link_shiphelp)
                BulletPointParagraph { with(MedicareFaqComposableSingletons) { whoCanHelpDecideBullet1() } }
                BulletPointParagraph { with(MedicareFaqComposableSingletons) { whoCanHelpDecideBullet2() } }
                BulletPointParagraph {
                    BodyText(
                        text = stringResource(R.string.medicare_plan_likely_benefit_who_can_help_me_decide_message_3),
                        links = listOf(
                            // Update phone number link text to be clickable
                            medicarePhoneNumber.clickable {
                                // The event carries the phone number string exactly as read from
                                // resources, with no reformatting.
                                onIntent(IraEvent.PhoneNumberLinkClicked(medicarePhoneNumber))
                            },
                            teletypewriterPhoneNumber.clickable {
                                onIntent(IraEvent.PhoneNumberLinkClicked(teletypewriterPhoneNumber))
                            },
                            medicarePrescriptionPlan.clickable {
                                onIntent(IraEvent.OpenExternalLink("https://" + medicarePrescriptionPlan))
                            }
                        )
                    )
                }
                // Follows the same link pattern as the previous bullet, with a single web link.
                BulletPointParagraph {
                    BodyText(
                        text = stringResource(R.string.medicare_plan_likely_benefit_who_can_help_me_decide_message_4),
                        links = listOf(
                            shipphelp.clickable {
                                onIntent(IraEvent.OpenExternalLink("https://" + shipphelp))
                            }
                        )
                    )
                }
            }
        }
    )
}

/**
 * Renders a single paragraph with smallPadding on both axes instead of paddingAll, carrying one
 * drug-cost web link.
 */
@Composable
fun WillThisPaymentOptionHelpMeAccordionSection(onIntent: (event: IraEvent) -> Unit) {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_likely_benefit_will_this_payment_option_help_me_title),
        sectionContent = {
            val medicarePrescriptionDrugCosts =
                stringResource(R.string.medicare_plan_link_medicare_drug_cost)

            BodyText(
                text = stringResource(R.string.medicare_plan_likely_benefit_will_this_payment_option_help_me_message_1),
                modifier = Modifier.padding(
                    horizontal = LocalAppDimens.current.smallPadding,
                    vertical = LocalAppDimens.current.smallPadding
                ),
                links = listOf(
                    medicarePrescriptionDrugCosts.clickable {
                        onIntent(IraEvent.OpenExternalLink("https://" + medicarePrescriptionDrugCosts))
                    }
                )
            )
        }
    )
}

/**
 * A static section whose content comes entirely from knowMessage1Accordion.
 */
@Composable
fun HowDoIKnowPrescriptionPaymentPlanAccordionSection() {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_likely_benefit_how_do_i_know_title),
        sectionContent = { with(MedicareFaqComposableSingletons) { knowMessage1Accordion() } }
    )
}

/**
 * A static section built from signUpAccordion.
 */
@Composable
fun HowDoISignUpMedicarePrescriptionPaymentPlanAccordionSection() {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_likely_benefit_how_do_i_sign_up_title),
        sectionContent = { with(MedicareFaqComposableSingletons) { signUpAccordion() } }
    )
}

/**
 * A static section built from costWorkAccordion.
 */
@Composable
fun HowWillMyCostsWorkMedicarePrescriptionPaymentAccordionSection() {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_likely_benefit_how_will_my_cost_work_title),
        sectionContent = { with(MedicareFaqComposableSingletons) { costWorkAccordion() } }
    )
}

/**
 * Renders one paragraph with the same two phone-number links as the third bullet of the
 * who-can-help section, and no web links.
 */
@Composable
fun NeedThisInformationInAnotherFormatAccordionSection(onIntent: (event: IraEvent) -> Unit) {
    AccordionLayout(
        sectionTitle = stringResource(R.string.medicare_plan_likely_benefit_need_another_format_title),
        sectionContent = {
            val medicarePhoneNumber = stringResource(R.string.medicare_plan_phone_number_medicare_legal)
            val teletypewriterPhoneNumber =
                stringResource(R.string.medicare_plan_phone_number_teletypewriter_legal)
            BodyText(
                text = stringResource(R.string.medicare_plan_likely_benefit_need_another_format_message),
                modifier = Modifier
                    .padding(LocalAppDimens.current.paddingAll),
                links = listOf(
                    // Update phone number link text to be clickable
                    medicarePhoneNumber.clickable {
                        // Tapping either number forwards that exact string as
                        // PhoneNumberLinkClicked, and the caller's onIntent decides how to handle
                        // it.
                        onIntent(IraEvent.PhoneNumberLinkClicked(medicarePhoneNumber))
                    },
                    teletypewriterPhoneNumber.clickable {
                        onIntent(IraEvent.PhoneNumberLinkClicked(teletypewriterPhoneNumber))
                    }
                )
            )
        }
    )
}
