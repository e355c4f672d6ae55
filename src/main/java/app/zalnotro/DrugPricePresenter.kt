/*
 * Drives the price view for one drug quote held by the interactor, which can carry a 30-day and a
 * 90-day supply. onSet lays out the first screen and picks the 30-day supply when it exists, else
 * the 90-day one. showGeneric later switches supply through the same showQuote path. showLoading
 * maps the coverage status of the supply chosen by isDetailsVisible to a single view call and then
 * reports that status. Every view call uses a nullable cast with a safe call, so nothing is drawn
 * while view is null.
 */
package app.zalnotro

import app.analytics.FeatureFlags
import app.analytics.ZalnoTroTracking
import com.fentero.core.data.local.prescription.StopCodeType
import com.fentero.core.data.remote.cart.LineOfBusiness
import com.fentero.core.data.remote.zalnotro.DrugPrice
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage.CoverageStatus

class DrugPricePresenter(
    zalnoTroTracking: ZalnoTroTracking,
    appFeatureFlags: FeatureFlags
) : AlternativeMedsPresenter() {
    private val tracking: ZalnoTroTracking = zalnoTroTracking
    private val featureFlags: FeatureFlags = appFeatureFlags

    override fun onSet() {
        val thirtyDays = interactor.quote.thirtyDays != null
        val ninetyDays = interactor.quote.ninetyDays != null

        // Both supplies present gives showRetailLimit; one or none gives showBreakdown.
        if (thirtyDays && ninetyDays) {
            (view as ZalnoTroPriceView?)?.showRetailLimit()
        } else {
            (view as ZalnoTroPriceView?)?.showBreakdown()
        }

        // The expanded state is set before showQuote. With only a 90-day quote, thirtyDays is
        // false, so the 90-day price is shown.
        interactor.setExpanded(thirtyDays)
        showQuote(thirtyDays)

        // A title appears only for NOT_APPLICABLE with a non-null pharmacy name; any other line of
        // business gets the loading state instead.
        if (interactor.quote.lineOfBusiness == LineOfBusiness.NOT_APPLICABLE) {
            interactor.quote.pharmacyName?.let { (view as ZalnoTroPriceView?)?.showTitle(it) }
        } else {
            (view as ZalnoTroPriceView?)?.showLoadingState()
        }

        if (interactor.isAvailable()) {
            (view as ZalnoTroPriceView?)?.showCoveredWithLimits()
        } else {
            (view as ZalnoTroPriceView?)?.showNotAvailable()
        }
        updateMedicareStatus()
    }

    override fun hideKeyboard() {
        tracking.onPricingDetailsViewed()
    }

    override fun showLoading() {
        val coverage =
            if (interactor.isDetailsVisible()) interactor.quote.thirtyDays else interactor.quote.ninetyDays
        // A missing supply or missing coverage falls back to NOT_AVAILABLE, which still reaches
        // the stop-code branch.
        val status = coverage?.coverage?.status ?: CoverageStatus.NOT_AVAILABLE

        when (status) {
            CoverageStatus.NOT_AVAILABLE -> (view as ZalnoTroPriceView?)?.showStopCode(
                interactor.quote.ninetyDays?.stopCode ?: StopCodeType.UNKNOWN
            )

            CoverageStatus.NOT_COVERED -> (view as ZalnoTroPriceView?)?.hideOutsidePlan()

            CoverageStatus.CONSULT_HEALTH_PLAN -> (view as ZalnoTroPriceView?)?.hideStopCode()

            CoverageStatus.COVERED -> (view as ZalnoTroPriceView?)?.showStatus(
                interactor.quote.lineOfBusiness == LineOfBusiness.NOT_APPLICABLE,
                interactor.quote.pharmacyName
            )

            // Prior authorization is flagged only while priceState reports false. For example,
            // required true with priceState true passes false for the flag and true for
            // meetCoverage.
            CoverageStatus.COVERED_WITH_LIMITATIONS -> {
                (if (interactor.isDetailsVisible()) interactor.quote.thirtyDays else interactor.quote.ninetyDays)?.let { pricing ->
                    val meetCoverage = interactor.priceState(pricing.coverage)

                    (view as ZalnoTroPriceView?)?.showRefillLimits(
                        pricing.coverage.limitedDaysSupply,
                        pricing.coverage.limitedFills,
                        pricing.coverage.limitedQuantity,
                        pricing.coverage.priorAuthorizationRequired && !meetCoverage,
                        meetCoverage,
                        pricing.pricingDetails?.retailRefillLimit,
                        pricing.coverage.stepTherapyRequired
                    )
                }
            }

            CoverageStatus.NOT_ABLE_TO_QUOTE -> (view as ZalnoTroPriceView?)?.showOutsidePlan()

            // OUTSIDE_OF_PLAN hides a different part of the view depending on whether the line of
            // business is NOT_APPLICABLE.
            CoverageStatus.OUTSIDE_OF_PLAN -> if (interactor.quote.lineOfBusiness == LineOfBusiness.NOT_APPLICABLE) {
                (view as ZalnoTroPriceView?)?.hideRetailLimit()
            } else {
                (view as ZalnoTroPriceView?)?.hideCovered()
            }
        }

        // Runs after every branch, including the fallback status used when coverage was missing.
        tracking.onCoverageStatusSelected(status, interactor.quote)
    }

    /**
     * Same two-step order as onSet: record the chosen supply, then redraw its price.
     */
    override fun showGeneric(thirtyDays: Boolean) {
        interactor.setExpanded(thirtyDays)
        showQuote(thirtyDays)
    }

    /**
     * Tracks the edit before handing the current drug to the view.
     */
    override fun onEditPrescriptionClicked() {
        tracking.trackEditPrescription()
        (view as ZalnoTroPriceView?)?.showDrug(interactor.drug)
    }

    override fun onZalnoTroDetailsClicked() {
        tracking.trackDetailsClicked()
    }

    private fun showQuote(thirtyDays: Boolean) {
        (view as ZalnoTroPriceView?)?.let { priceView ->
            val price = if (thirtyDays) interactor.quote.thirtyDays else interactor.quote.ninetyDays
            // notifyCovered is false when the chosen supply has no quote; showPriceDetails then
            // receives a null price.
            val notifyCovered = price?.let { interactor.priceState(it.coverage) } ?: false

            priceView.showPriceDetails(
                interactor.drug,
                interactor.quote.getDoseQuantity(),
                interactor.drugName,
                interactor.member,
                price,
                interactor.quote.lineOfBusiness,
                interactor.quote.pharmacyName,
                thirtyDays,
                interactor.isEligible(),
                notifyCovered
            )
        }
    }

    /**
     * Calls showCovered only when either supply is LIKELY_TO_BENEFIT and the M3 hub flag is on,
     * otherwise hidePrices. A missing supply compares unequal, so it counts as not benefiting.
     */
    private fun updateMedicareStatus() {
        val status = DrugPrice.DrugPriceMedicarePaymentPlanStatus.LIKELY_TO_BENEFIT
        val thirtyDays =
            interactor.quote.thirtyDays?.prescriptionMedicarePaymentPlanStatus == status
        val ninetyDays = interactor.quote.ninetyDays?.prescriptionMedicarePaymentPlanStatus == status

        if ((thirtyDays || ninetyDays) && featureFlags.isM3HubEnabled()) {
            (view as ZalnoTroPriceView?)?.showCovered()
        } else {
            (view as ZalnoTroPriceView?)?.hidePrices()
        }
    }
}
