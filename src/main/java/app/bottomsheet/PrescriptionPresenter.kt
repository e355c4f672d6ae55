/*
 * Presents auto-refill prescriptions in a bottom sheet by turning repository outcomes into view
 * states and handling taps that add to the cart or raise consent prompts. onSet registers this
 * presenter as an observer of the interactor's state and onClear removes it, so each outcome in
 * between reaches handleEvent through onChanged. Loaded lists are split into pending and active
 * auto refills, sorted by drug name and logged to analytics. Taps record analytics and then go to
 * the interactor's refill call or to RefillDispatcher.
 */
package app.bottomsheet

import app.valvarex.refill.RefillDispatcher
import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.Outcome
import app.navigation3.Observer
import app.refill.Checks
import com.fentero.core.data.local.prescription.Prescription

class PrescriptionPresenter(
    private val interactor: AutoRefillHost,
    private val refillHandler: RefillDispatcher,
    private val esiAnalyticsTracker: CheckoutActions
) : AutoRefillViewModel(),
    Observer {
    /**
     * Value shows the list and Done shows the empty view. Failure shows the failure view only for
     * the network-unavailable error, otherwise the empty view. Null triggers resetState, which reloads.
     */
    private fun handleEvent(outcome: Outcome<*>?) {
        Checks.exhaustive(when (outcome) {
            is Outcome.Value<*> -> handleLoadedPrescriptions(outcome.value as List<Prescription>)
            is Outcome.Done -> showNoPrescriptions()
            is Outcome.Failure -> {
                if (outcome.error == ApiError.factory.networkUnavailable())
                    showFailure()
                else {
                    showNoPrescriptions()
                }
            }
            null -> resetState()
        })
    }

    /**
     * The observed value is cast to an Outcome or null before it is dispatched.
     */
    override fun onChanged(o: Any?) = handleEvent(o as Outcome<*>?)

    override fun onSet() {
        // A leftover Failure is reset through the interactor before this presenter starts
        // observing.
        if (interactor.state.peek() is Outcome.Failure) {
            interactor.clearSelection()
        }
        interactor.state.registerObserver(this)

        // While the repository is busy, the view gets the same showNoNetwork call that resetState
        // makes before a reload.
        if (interactor.isRefilling) {
            view?.showNoNetwork()
        }
    }

    override fun onClear() {
        interactor.state.unregisterObserver(this)
    }

    /**
     * Reloads only when the repository is not busy and its state is empty or a Failure; a held
     * Value or Done leaves the view as is.
     */
    override fun onSameValue() {
        if (interactor.isRefilling) {
            view?.showNoNetwork()
        } else {
            val state = interactor.state.peek()
            if (state == null || state is Outcome.Failure) {
                view?.showNoNetwork()
                interactor.refresh()
            }
        }
    }

    private fun showFailure() {
        view?.showEmptyState()
        view?.clearList()
        view?.showLoading()
        view?.refreshList()
    }

    /**
     * Analytics receives pending refills followed by auto refills; the view receives the two
     * groups separately.
     */
    private fun handleLoadedPrescriptions(list: List<Prescription>) {
        val partitionItems = partitionPrescriptions(list)
        val (pendingRefills, autoRefills) = partitionItems
        val allRefills = pendingRefills + autoRefills

        esiAnalyticsTracker.trackAutoRefillPrescriptions(allRefills)

        view?.showGroupedRefills(pendingRefills, autoRefills)
        view?.hideEmptyState()
        view?.hideNoNetwork()
        view?.clearList()
    }

    private fun showNoPrescriptions() {
        view?.showEmptyState()
        view?.clearList()
        view?.showLoading()
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackHideKeyboard()
    }

    override fun loadRefills() {
        esiAnalyticsTracker.trackLoadRefills()
    }

    override fun refreshRefills() {
        esiAnalyticsTracker.trackRefreshRefills()
        addPrescriptionToCart()
    }

    /**
     * Uses the prescription stored by onPrescriptionSelected, so refreshRefills acts on the last
     * selection; with no selection only the progress is hidden.
     */
    private fun addPrescriptionToCart() {
        val prescription = interactor.prescription

        if (prescription != null) {
            esiAnalyticsTracker.addPrescriptionToCart(prescription)

            // The dialog is dismissed before the cart call starts, so every callback below only
            // navigates back and updates the view.
            view?.dismissDialog()
            interactor.showRefillDialog(prescription, object : ResultCallback<Any>() {
                override fun onError(error: ApiError) {
                    view?.navigateBack()
                    // Only error code 3005 shows a message built from the member's person number;
                    // any other code only hides progress.
                    if (error.errorCode == 3005) {
                        view?.showMessage(prescription.memberDetails.personNumber)
                    } else {
                        view?.hideProgress()
                    }
                }

                override fun onNoConnection() {
                    view?.navigateBack()
                    view?.refreshList()
                }

                // The value is cast to a list that handleResult ignores; success navigates back
                // and hands the same prescription to the refill dispatcher.
                override fun onValue(o: Any) = handleResult(o as List<Prescription>)

                private fun handleResult(result: List<Prescription>) {
                    view?.navigateBack()
                    refillHandler.onRefillTapped(prescription)
                }
            })
        } else {
            view?.hideProgress()
        }
    }

    /**
     * Only the first true flag acts, in this order: state renewal, state refill, Dod renewal, Dod
     * refill; when none is set, nothing is shown or tracked.
     */
    override fun onConsentRequired(prescription: Prescription) {
        if (prescription.isStateConsentRequiredToContinueRenewal) {
            esiAnalyticsTracker.trackStateRenewalConsentRequired()
            view?.showRemoveConfirm(prescription)
        } else if (prescription.isStateConsentRequiredToContinueRefill) {
            esiAnalyticsTracker.trackStateRefillConsentRequired()
            view?.showEditor(prescription)
        } else if (prescription.isDodRenewalConsentRequired) {
            esiAnalyticsTracker.trackDodRenewalConsentRequired()
            view?.setPrescriptionEnabled(prescription, true)
        } else if (prescription.isDodRefillConsentRequired) {
            esiAnalyticsTracker.trackDodRefillConsentRequired()
            view?.setPrescriptionEnabled(prescription, false)
        }
    }

    override fun onRefillClicked(prescription: Prescription) {
        esiAnalyticsTracker.trackRefillClicked()
        refillHandler.onRefillTapped(prescription)
    }

    override fun onPrescriptionSelected(prescription: Prescription) {
        interactor.selectPrescription(prescription)
        esiAnalyticsTracker.trackPrescriptionSelected()

        // Either state start-consent flag blocks the cart add and shows an error with the drug
        // name; the selection is stored in both cases.
        if (prescription.isStateConsentRequiredToStartRenewal || prescription.isStateConsentRequiredToStartRefill) {
            view?.showError(prescription.drug.name)
        } else {
            addPrescriptionToCart()
        }
    }

    override fun onPrescriptionInfoClicked(prescription: Prescription) {
        esiAnalyticsTracker.trackPrescriptionInfoClicked()
        view?.showPrescriptionDetail(prescription)
    }

    /**
     * Reached on a null outcome and from onSameValue's path; the view is updated before the reload
     * is requested.
     */
    override fun resetState() {
        view?.showNoNetwork()
        interactor.refresh()
    }

    companion object {
        /**
         * A case-sensitive String comparison, so "Zyrtec" sorts before "aspirin" because uppercase
         * letters come first.
         */
        fun compareByDrugName(
            o1: Prescription,
            o2: Prescription
        ) = o1.drug.name.compareTo(o2.drug.name)

        /**
         * Retail and unknown items are dropped, auto refills go to the second list and eligible
         * items that have actionableInfo go to the first. Example: [auto A, eligible B with info,
         * eligible C without info, retail D] gives ([B], [A]).
         */
        private fun partitionPrescriptions(
            list: List<Prescription>
        ): Pair<List<Prescription>, List<Prescription>> {
            val pendingRefills = ArrayList<Prescription>()
            val autoRefills = ArrayList<Prescription>()
            for (prescription in list) {
                if (prescription.isRetail || prescription.isUnknown) continue

                when {
                    // Checked first, so an auto-refill item that is also eligible lands only in
                    // autoRefills.
                    prescription.isAutoRefill -> autoRefills.add(prescription)
                    prescription.autoRefillEligible && prescription.actionableInfo != null ->
                        pendingRefills.add(prescription)
                }
            }
            pendingRefills.sortWith(::compareByDrugName)
            autoRefills.sortWith(::compareByDrugName)
            return Pair(pendingRefills, autoRefills)
        }
    }
}
