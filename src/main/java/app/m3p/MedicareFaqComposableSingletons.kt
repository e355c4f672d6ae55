/*
 * Builds the body content for the Medicare Prescription Payment Plan FAQ accordion, plus thin
 * wrappers that host each whole section. The ColumnScope functions render padded text blocks from
 * string resources, with sizes read from LocalAppDimens. The RowScope bullet functions each render
 * one string and fill the BulletPointParagraph slots of the eligibility block. Each surface
 * wrapper calls a no-receiver block, and that block calls one imported section, so nothing here
 * holds state and every value is read at composition time.
 */
package app.m3p

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Surface
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalAppDimens
import com.fentero.patient.ui.m3p.HowDoIKnowPrescriptionPaymentPlanAccordionSection
import com.fentero.patient.ui.m3p.HowDoISignUpMedicarePrescriptionPaymentPlanAccordionSection
import com.fentero.patient.ui.m3p.HowWillMyCostsWorkMedicarePrescriptionPaymentAccordionSection
import com.fentero.patient.ui.ira.WhatIsMedicarePrescriptionPaymentPlanAccordionSection
import com.fentero.patient.ui.m3p.WhoCanHelpMeDecidePrescriptionPaymentPlanAccordionSection
import com.weltenia.medcopharmacy.R
import composables.text.BodyText

/**
 * Content blocks of the Medicare Prescription Payment Plan FAQ accordion sections,
 * plus the surfaces that wrap each section for preview.
 */
internal object MedicareFaqComposableSingletons {
    /**
     * Each bullet is a RowScope extension, so it can only be called where a RowScope receiver is
     * in scope, such as inside the BulletPointParagraph lambdas of knowMessage1Accordion; the
     * receiver itself is not used in the body.
     */
    @Composable
    fun RowScope.knowMessage2Bullet() {
        BodyText(stringResource(R.string.medicare_plan_likely_benefit_how_do_i_know_message_2))
    }

    @Composable
    fun RowScope.knowMessage3Bullet() {
        BodyText(stringResource(R.string.medicare_plan_likely_benefit_how_do_i_know_message_3))
    }

    @Composable
    fun RowScope.knowMessage4Bullet() {
        BodyText(stringResource(R.string.medicare_plan_likely_benefit_how_do_i_know_message_4))
    }

    @Composable
    fun RowScope.knowMessage5Bullet() {
        BodyText(stringResource(R.string.medicare_plan_likely_benefit_how_do_i_know_message_5))
    }

    @Composable
    fun RowScope.knowMessage6Bullet() {
        BodyText(stringResource(R.string.medicare_plan_likely_benefit_how_do_i_know_message_6))
    }

    @Composable
    fun RowScope.knowMessage7Bullet() {
        BodyText(stringResource(R.string.medicare_plan_likely_benefit_how_do_i_know_message_7))
    }

    @Composable
    fun RowScope.knowMessage8Bullet() {
        BodyText(stringResource(R.string.medicare_plan_likely_benefit_how_do_i_know_message_8))
    }

    /**
     * Same one-string shape as the eligibility bullets, here for the who-can-help text.
     */
    @Composable
    fun RowScope.whoCanHelpDecideBullet1() {
        BodyText(stringResource(R.string.medicare_plan_likely_benefit_who_can_help_me_decide_message_1))
    }

    @Composable
    fun RowScope.whoCanHelpDecideBullet2() {
        BodyText(stringResource(R.string.medicare_plan_likely_benefit_who_can_help_me_decide_message_2))
    }

    @Composable
    fun ColumnScope.whatIsM3pAccordion() {
        // Padding and spacing come from LocalAppDimens.current, so they follow whichever dimens
        // the nearest provider supplies; the ColumnScope receiver only limits where this block can
        // be called.
        Column(
            modifier = Modifier.padding(all = LocalAppDimens.current.contentPadding)
        ) {
            BodyText(text = stringResource(R.string.medicare_plan_likely_benefit_what_is_m3p_message_1))
            // The spacer separates the two paragraphs by paragraphSpacing; without it they would
            // sit flush, since a Column adds no gap between children by default.
            Spacer(modifier = Modifier.height(height = LocalAppDimens.current.paragraphSpacing))
            BodyText(text = stringResource(R.string.medicare_plan_likely_benefit_what_is_m3p_message_2))
        }
    }

    @Composable
    fun ColumnScope.knowMessage1Accordion() {
        Column(
            modifier = Modifier.padding(all = LocalAppDimens.current.contentPadding)
        ) {
            // Message 1 is the lead paragraph, and messages 2 through 8 follow as bullets in that
            // fixed order; each BulletPointParagraph lambda must give a RowScope receiver for
            // these bullet calls to compile.
            BodyText(stringResource(R.string.medicare_plan_likely_benefit_how_do_i_know_message_1))
            BulletPointParagraph { knowMessage2Bullet() }
            BulletPointParagraph { knowMessage3Bullet() }
            BulletPointParagraph { knowMessage4Bullet() }
            BulletPointParagraph { knowMessage5Bullet() }
            BulletPointParagraph { knowMessage6Bullet() }
            BulletPointParagraph { knowMessage7Bullet() }
            BulletPointParagraph { knowMessage8Bullet() }
        }
    }

    @Composable
    fun ColumnScope.signUpAccordion() {
        Column(
            modifier = Modifier.padding(all = LocalAppDimens.current.largeContentPadding)
        ) {
            BodyText(text = stringResource(R.string.medicare_plan_likely_benefit_how_do_i_sign_up_message))
        }
    }

    @Composable
    fun ColumnScope.costWorkAccordion() {
        Column(
            modifier = Modifier.padding(all = LocalAppDimens.current.contentPadding)
        ) {
            BodyText(text = stringResource(R.string.medicare_plan_likely_benefit_how_will_my_cost_work_message_1))
            // Three paragraphs need two spacers, one between each adjacent pair, and none after
            // the last.
            Spacer(modifier = Modifier.height(height = LocalAppDimens.current.paragraphSpacing))
            BodyText(text = stringResource(R.string.medicare_plan_likely_benefit_how_will_my_cost_work_message_2))
            Spacer(modifier = Modifier.height(height = LocalAppDimens.current.paragraphSpacing))
            BodyText(text = stringResource(R.string.medicare_plan_likely_benefit_how_will_my_cost_work_message_3))
        }
    }

    @Composable
    fun faqButtonSection() {
        Column {
            // The section gets an empty lambda for its trailing parameter, and the bare Column
            // adds no padding or spacing of its own.
            WhatIsMedicarePrescriptionPaymentPlanAccordionSection { }
        }
    }

    @Composable
    fun faqDetailsLink() {
        Column {
            // Like faqButtonSection, this passes an empty lambda and wraps the section in an
            // unpadded Column.
            WhoCanHelpMeDecidePrescriptionPaymentPlanAccordionSection { }
        }
    }

    @Composable
    fun benefitFaqIntroBlock() {
        Column {
            // This section and the next two are called with no arguments, unlike the two sections
            // above that take an empty lambda.
            HowWillMyCostsWorkMedicarePrescriptionPaymentAccordionSection()
        }
    }

    @Composable
    fun benefitFaqEligibilityBlock() {
        Column {
            HowDoIKnowPrescriptionPaymentPlanAccordionSection()
        }
    }

    @Composable
    fun benefitFaqScheduleBlock() {
        Column {
            HowDoISignUpMedicarePrescriptionPaymentPlanAccordionSection()
        }
    }

    /**
     * Each wrapper puts one section inside a Material Surface, which supplies the theme background
     * and content color. The mapping is: lead is
     * WhatIsMedicarePrescriptionPaymentPlanAccordionSection, first is HowWillMyCostsWorkMedicarePrescriptionPaymentAccordionSection,
     * second is HowDoIKnowPrescriptionPaymentPlanAccordionSection, cost is WhoCanHelpMeDecidePrescriptionPaymentPlanAccordionSection, and know is
     * HowDoISignUpMedicarePrescriptionPaymentPlanAccordionSection.
     */
    @Composable
    fun benefitFaqLeadText() {
        // The wrapper calls the block rather than the section directly, so a change to a block's
        // Column also changes what the wrapper shows.
        Surface { faqButtonSection() }
    }

    @Composable
    fun benefitFaqFirstText() {
        Surface { benefitFaqIntroBlock() }
    }

    @Composable
    fun benefitFaqSecondText() {
        Surface { benefitFaqEligibilityBlock() }
    }

    @Composable
    fun benefitFaqCostText() {
        Surface { faqDetailsLink() }
    }

    @Composable
    fun benefitFaqKnowText() {
        // Despite the name, this shows the sign-up section through benefitFaqScheduleBlock.
        Surface { benefitFaqScheduleBlock() }
    }
}
