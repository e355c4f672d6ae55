/*
 * Builds pieces of the Medicare prescription payment plan FAQ in Compose: private section
 * composables place accordion sections, string-resource text and a monthly bill equation in
 * columns that are top-arranged and centred horizontally. Several sections only wrap a Surface
 * whose content is one of the stored lambdas, and that lambda calls another section, so each such
 * Surface shows a column defined elsewhere in the object. Accordion callbacks go to private
 * handlers with empty bodies. Only three getters are public, and each hands out a scoped lambda
 * that callers must run inside a matching ColumnScope or RowScope.
 */
package app.m3p

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.patient.ui.ira.HowDoesThisPlanWorkAccordionSection
import com.fentero.patient.ui.ira.HowToOptInMedicarePrescriptionPaymentPlanAccordionSection
import com.fentero.patient.ui.ira.IraEvent
import com.fentero.patient.ui.ira.MonthlyBillEquation
import com.fentero.patient.ui.ira.WhatIsMedicarePrescriptionPaymentPlanAccordionSection
import com.fentero.patient.ui.ira.WhatIfINeedHelpMedicarePrescriptionPaymentPlanAccordionSection
import com.fentero.patient.ui.ira.IsThisPlanRightForMeMedicarePrescriptionPaymentPlanAccordionSection
import com.fentero.patient.ui.ira.HowToOptOutMedicarePrescriptionPaymentPlanAccordionSection
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import app.ui.theme.LocalAppDimens

/**
 * As an object, its lambda properties are created once, on first use, and every caller shares
 * them; the getters below return those same instances rather than new ones.
 */
object MedicarePaymentPlanFaqComposables {

    @Composable
    private fun enrollmentHelpSection() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // onIntent receives a reference to onHelpClick, so every IraEvent this accordion emits
            // ends in that empty handler.
            WhatIsMedicarePrescriptionPaymentPlanAccordionSection(onIntent = ::onHelpClick)
        }
    }

    @Composable
    private fun waysToPaySection() {
        // quickFaqContent calls enrollmentHelpSection, so this Surface holds that column. The
        // property is declared further down, but it is read only when this composable runs, which
        // is after the object has finished initialising.
        Surface(content = quickFaqContent)
    }

    /**
     * Declared on RowScope so it matches the receiver of helpMoreAccordionContent.
     */
    @Composable
    private fun RowScope.helpMoreBulletSection() {
        // Shows one string resource; the RowScope receiver means this can only be called where a
        // RowScope is in scope, such as inside helpMoreAccordionContent.
        BodyText(text = stringResource(id = R.string.medicare_plan_what_if_i_need_more_help_accordion_message_2))
    }

    /**
     * Declared on ColumnScope to match the receiver type of multiYearAccordionContent. Its padding comes
     * from contentHorizontalPadding, not the horizontalPadding used by howPlanWorksSection.
     */
    @Composable
    private fun ColumnScope.multiYearAccordionSection() {
        // LocalAppDimens.current is read at composition time, so the padding comes from whichever
        // dimensions the nearest enclosing provider supplies.
        Column(
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.contentHorizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BodyText(text = stringResource(id = R.string.medicare_plan_how_do_i_manage_my_plan_multi_year_enrollment_accordion_message))
        }
    }

    @Composable
    private fun planCardSection() {
        // delegationStatusContent calls delegationStatusSection, so this Surface shows both
        // delegation-status variants of the help accordion.
        Surface(content = delegationStatusContent)
    }

    // No-op click handler.
    private fun onHelpClick(event: IraEvent) {

    }

    @Composable
    private fun planIconSection() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HowDoesThisPlanWorkAccordionSection()
        }
    }

    /**
     * Declared on ColumnScope so it can only be invoked from inside that receiver scope, matching the
     * lambda type returned by getHowPlanWorksContent.
     */
    @Composable
    private fun ColumnScope.howPlanWorksSection() {
        // Unlike multiYearAccordionSection, this column is padded with horizontalPadding.
        Column(
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BodyText(text = stringResource(id = R.string.medicare_plan_how_does_this_plan_work_message1))
            // Every gap uses the same theme spacing value, so the two messages, the equation and
            // the last message are evenly separated.
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacing))
            BodyText(text = stringResource(id = R.string.medicare_plan_how_does_this_plan_work_message2))
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacing))
            // The equation sits between the second and third messages; moving it changes the order
            // in which the explanation is read.
            MonthlyBillEquation()
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacing))
            BodyText(text = stringResource(id = R.string.medicare_plan_how_does_this_plan_work_message3))
        }
    }

    @Composable
    private fun deadlineSection() {
        // planIconContent calls planIconSection, so this Surface wraps the how-does-this-plan-work
        // accordion.
        Surface(content = planIconContent)
    }

    @Composable
    private fun delegationSwitchSection() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Events from this accordion are passed to onSwitchClick.
            IsThisPlanRightForMeMedicarePrescriptionPaymentPlanAccordionSection(onIntent = ::onSwitchClick)
        }
    }

    @Composable
    private fun coverageDetailsSection() {
        // enrollmentToggleContent calls enrollmentToggleSection, so both opt-in variants appear
        // inside this Surface.
        Surface(content = enrollmentToggleContent)
    }

    @Composable
    private fun delegationStatusSection() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same accordion is rendered twice, FULL_ENROLLED first and then
            // FULL_NOT_ENROLLED_AND_COVERAGE_TERMINATED, each with its own handler, so both
            // status-dependent versions are stacked in one column.
            WhatIfINeedHelpMedicarePrescriptionPaymentPlanAccordionSection(
                status = IraEnrollment.DelegationStatus.FULL_ENROLLED,
                onIntent = ::onDelegationClick
            )
            WhatIfINeedHelpMedicarePrescriptionPaymentPlanAccordionSection(
                status = IraEnrollment.DelegationStatus.FULL_NOT_ENROLLED_AND_COVERAGE_TERMINATED,
                onIntent = ::onCoverageClick
            )
        }
    }

    @Composable
    private fun dualEnrollmentSection() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both opt-out variants are stacked, with the fullEnrollment = true version above the
            // false one.
            HowToOptOutMedicarePrescriptionPaymentPlanAccordionSection(fullEnrollment = true)
            HowToOptOutMedicarePrescriptionPaymentPlanAccordionSection(fullEnrollment = false)
        }
    }

    @Composable
    private fun coverageTerminatedSection() {
        // delegationSwitchContent calls delegationSwitchSection, so this Surface wraps the
        // is-this-plan-right-for-me accordion.
        Surface(content = delegationSwitchContent)
    }

    @Composable
    private fun enrollmentToggleSection() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both opt-in variants are stacked, with isCaseTwo = true first and false second.
            HowToOptInMedicarePrescriptionPaymentPlanAccordionSection(isCaseTwo = true)
            HowToOptInMedicarePrescriptionPaymentPlanAccordionSection(isCaseTwo = false)
        }
    }

    @Composable
    private fun checkboxSection() {
        // dualEnrollmentContent calls dualEnrollmentSection, so this Surface shows both opt-out
        // variants.
        Surface(content = dualEnrollmentContent)
    }

    // No-op click handler.
    private fun onDelegationClick(event: IraEvent) {

    }

    // No-op click handler.
    private fun onCoverageClick(event: IraEvent) {

    }

    // No-op click handler.
    private fun onSwitchClick(event: IraEvent) {

    }

    /**
     * Each property holds one lambda that calls one section. The names do not track their targets;
     * for example, pharmacyIconContent runs coverageTerminatedSection and checkboxContent runs
     * planCardSection, so trace the body rather than the name. Only the first three carry a
     * receiver, which is what allows the scoped extension sections to be called inside them.
     */
    private val howPlanWorksContent: @Composable ColumnScope.() -> Unit = { howPlanWorksSection() }
    private val multiYearAccordionContent: @Composable ColumnScope.() -> Unit = { multiYearAccordionSection() }
    private val helpMoreAccordionContent: @Composable RowScope.() -> Unit = { helpMoreBulletSection() }
    private val quickFaqContent: @Composable () -> Unit = { enrollmentHelpSection() }
    private val planCardContent: @Composable () -> Unit = { waysToPaySection() }
    private val planIconContent: @Composable () -> Unit = { planIconSection() }
    private val deadlineContent: @Composable () -> Unit = { deadlineSection() }
    private val enrollmentToggleContent: @Composable () -> Unit = { enrollmentToggleSection() }
    private val coverageDetailsContent: @Composable () -> Unit = { coverageDetailsSection() }
    private val delegationSwitchContent: @Composable () -> Unit = { delegationSwitchSection() }
    private val pharmacyIconContent: @Composable () -> Unit = { coverageTerminatedSection() }
    private val dualEnrollmentContent: @Composable () -> Unit = { dualEnrollmentSection() }
    private val coverageTerminatedContent: @Composable () -> Unit = { checkboxSection() }
    private val delegationStatusContent: @Composable () -> Unit = { delegationStatusSection() }
    private val checkboxContent: @Composable () -> Unit = { planCardSection() }

    /**
     * Returns the stored instance, so repeated calls give the same lambda; it must be invoked with
     * a ColumnScope receiver, for example as the content of a Column.
     */
    fun getHowPlanWorksContent(): @Composable ColumnScope.() -> Unit = howPlanWorksContent
    fun getMultiYearAccordionContent(): @Composable ColumnScope.() -> Unit = multiYearAccordionContent
    /**
     * Needs a RowScope receiver, for example as the content of a Row; it shows the single help
     * message from helpMoreBulletSection.
     */
    fun getHelpMoreAccordionContent(): @Composable RowScope.() -> Unit = helpMoreAccordionContent
}
