/*
 * Shows the list of refill opportunities by observing the interactor's state. onSet hides the
 * list, restarts loading after a stored failure, registers as an observer and shows loading while
 * the repository is busy. Each state change then shows the prescriptions, an empty state, or
 * starts loading again. Clicks log analytics and either open prescription details or request a
 * refill, and onClear must unregister what onSet registered.
 */
package prescription.refill

import app.valvarex.refill.RefillDispatcher
import app.analytics.EsiAnalyticsTracker
import app.core.error.Outcome
import app.navigation3.Observer
import app.refill.Checks
import app.refill.hasSavingsOpportunity
import app.refill.totalAnnualSavings
import com.fentero.core.data.local.prescription.Prescription
import java.math.BigDecimal
import java.math.RoundingMode

class RefillPresenter(
    private val interactor: PrescriptionsContract,
    private val refillHandler: RefillDispatcher,
    private val esiAnalyticsTracker: EsiAnalyticsTracker
) : OpportunitiesListPresenter(), Observer {

    override fun onSet() {
        enableEditing()?.hideOpportunities()

        // A failure left over from earlier is cleared before observing, so the stale outcome is
        // not shown again.
        if (interactor.state.peek() is Outcome.Failure) {
            interactor.loadPrescriptions()
        }

        // Removed again in onClear; from here on, onStateChanged drives the list.
        interactor.state.registerObserver(this)

        // hasPrescriptions reports the busy flag, so loading shows while a request is in flight.
        if (interactor.hasPrescriptions()) {
            enableEditing()?.showLoading()
        }
    }

    override fun onClear() = interactor.state.unregisterObserver(this)

    /**
     * If busy, loading shows; if idle with no outcome or a failure, loading shows and a refresh
     * starts; an idle Value or Done leaves the view as it is.
     */
    override fun onSameValue() {
        if (interactor.hasPrescriptions()) {
            enableEditing()?.showLoading()
        } else {
            val outcome = interactor.state.peek()
            if (outcome == null || outcome is Outcome.Failure) {
                enableEditing()?.showLoading()
                interactor.refreshPrescriptions()
            }
        }
    }

    /**
     * Only records the retry analytics event.
     */
    override fun hideKeyboard() = esiAnalyticsTracker.trackRetry()

    override fun onOpportunityClick(prescription: Prescription) {
        esiAnalyticsTracker.trackPrescriptionClicked()
        enableEditing()?.onPrescriptionInfoClick(prescription)
    }

    override fun onHomeDeliveryClick(prescription: Prescription) {
        esiAnalyticsTracker.trackRefillClicked()
        refillHandler.onRefillRequested(prescription)
    }

    /**
     * Refresh shows loading and refreshes the list.
     */
    override fun refresh() {
        enableEditing()?.showLoading()
        interactor.refreshPrescriptions()
    }

    /**
     * The observed value must be an Outcome or null, or the cast throws.
     */
    override fun onChanged(value: Any?) = onStateChanged(value as Outcome<*>?)

    fun onStateChanged(outcome: Outcome<*>?) {
        // A Value shows the list, Done and Failure both show the empty state, and null starts a
        // fresh load through showError.
        when (outcome) {
            is Outcome.Value -> showPrescriptions()
            is Outcome.Done -> showEmptyState()
            is Outcome.Failure -> showEmptyState()
            null -> showError()
        }
        Checks.exhaustive(Unit)
    }

    fun showPrescriptions() {
        val prescriptions = interactor.prescriptions
        esiAnalyticsTracker.trackPrescriptionsShown(prescriptions)

        if (prescriptions.isNotEmpty()) {
            if (prescriptions.hasSavingsOpportunity()) {
                // A total of 240.00 a year shows 20.00 a month; 100.00 shows 8.33, because
                // HALF_EVEN rounds at the annual figure's scale.
                val totalAnnualSavings = prescriptions.totalAnnualSavings()
                val simulatedMonthlySavings = requireNotNull(
                    totalAnnualSavings.divide(MONTHS_PER_YEAR, RoundingMode.HALF_EVEN)
                )
                enableEditing()?.showSavings(totalAnnualSavings, simulatedMonthlySavings)
            } else {
                enableEditing()?.showNoSavings()
            }

            // The list is set before its empty placeholder is hidden; loading is hidden afterwards
            // in both branches.
            enableEditing()?.setPrescriptionsList(prescriptions)
            enableEditing()?.hideNoOpportunities()
        } else {
            enableEditing()?.showNoSavings()
            enableEditing()?.showNoOpportunities()
        }

        enableEditing()?.hideLoading()
    }

    /**
     * Shows loading and reloads the initial data; the new outcome arrives back through
     * onStateChanged.
     */
    fun showError() {
        enableEditing()?.showLoading()
        interactor.reset()
    }

    /**
     * Used for both Done and Failure, so the user sees the same empty screen for either.
     */
    private fun showEmptyState() {
        enableEditing()?.hideLoading()
        enableEditing()?.showNoSavings()
        enableEditing()?.showNoOpportunities()
    }

    companion object {
        private val MONTHS_PER_YEAR = BigDecimal(12)
    }
}
