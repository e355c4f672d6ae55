/*
 * Presenter for one prescription's details screen: it reads the current prescription from the
 * interactor, turns its status flags into view calls, and logs user actions through the
 * CheckoutActions tracker. Most actions follow one pattern: show progress, call an interactor
 * method with a callback, then hide progress and route success, API error or no connection to a
 * view call. onPrescriptionSelected is the main rendering pass, and refresh and a successful
 * reload both run it again. Cart, order and member-history flows pass the prescription to
 * refillHandler when they succeed. Shared state such as the current prescription, the stored
 * refill range and the note lives in the interactor, and every view call is skipped while
 * getView() returns null.
 */
package com.fentero.patient.ui.prescriptions

import app.valvarex.refill.RefillDispatcher
import app.analytics.CheckoutActions
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.config2.awaitIo
import app.config2.launchMain
import app.core.error.ApiError
import app.navigation3.DateFormatter
import app.refill.Checks
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.prescription.NextAvailableRefillDateRange
import com.fentero.core.data.local.prescription.Prescription
import java.time.LocalDate

/**
 * getView() and interactor() come from the base presenter; refillHandler receives the current
 * prescription when a cart, order or history flow finishes successfully.
 */
class PrescriptionPresenter(
    private val refillHandler: RefillDispatcher,
    private val esiAnalyticsTracker: CheckoutActions
) : PrescriptionDetailsPresenter() {

    /**
     * Renders the screen again from the interactor's current prescription; for a cash
     * prescription, showContact runs both here and inside the cash branch of
     * onPrescriptionSelected.
     */
    override fun refresh() {
        onPrescriptionSelected()
        showPrescriberIfCash()
    }

    override fun trackRefillClick() {
        esiAnalyticsTracker.trackRefillClick()
    }

    override fun trackViewDetails() {
        esiAnalyticsTracker.trackViewDetails()
        // The alert receives the member's person number and the drug name, both read from the
        // interactor's current prescription.
        getView()?.showAlert(
            interactor().getPrescription().memberDetails.personNumber,
            interactor().getPrescription().drug.name
        )
    }

    override fun onAddToCartClicked() {
        // The cart action is tracked before the request, so analytics records the click even when
        // the load fails.
        esiAnalyticsTracker.trackCartAction(interactor().getPrescription())
        getView()?.showProgress()
        interactor().loadPrescriptions(object : ResultCallback<List<Prescription>>() {
            // The returned list is not used; only the outcome matters, and success shows the
            // in-cart dialog and the cash prescriber contact.
            override fun onValue(result: List<Prescription>) {
                getView()?.hideProgress()
                showInCartConfirmation()
                showPrescriberIfCash()
            }

            override fun onError(error: ApiError) {
                getView()?.hideProgress()
                // Error 3005 routes to showPharmacy with the member's person number. Every other
                // API error shows the loading state. onOrderNowClicked and
                // loadMemberPrescriptions share this mapping.
                if (error.errorCode == 3005) {
                    getView()?.showPharmacy(interactor().getPrescription().memberDetails.personNumber)
                } else {
                    getView()?.showLoading()
                }
            }

            override fun onNoConnection() {
                getView()?.hideProgress()
                getView()?.showConnectionError()
            }
        })
    }

    override fun onRefillDateSelected(newRefillDate: LocalDate) {
        getView()?.showProgress()
        interactor().scheduleRefill(interactor().getPrescription(), newRefillDate, object : EmptyCallback() {
            override fun onError(error: ApiError) {
                getView()?.hideProgress()
                getView()?.showGenericError()
            }

            override fun onNoConnection() {
                getView()?.hideProgress()
                getView()?.showConnectionError()
            }

            override fun onSuccess() {
                getView()?.hideProgress()
                // With an expiration date, a new date strictly before the parsed expiration
                // becomes the end date, and a date on or after it becomes the start date. With no
                // expiration the date always becomes the end date.
                val expirationDate = interactor().getPrescription().expirationDate
                if (expirationDate != null) {
                    // parseIsoDate converts the stored expiration string into a date that can be
                    // compared with newRefillDate.
                    val expiration = DateFormatter.parseIsoDate(expirationDate)
                    if (newRefillDate.isBefore(expiration)) {
                        getView()?.setEndDate(newRefillDate)
                    } else {
                        getView()?.setStartDate(newRefillDate)
                    }
                } else {
                    getView()?.setEndDate(newRefillDate)
                }
            }
        })
    }

    override fun onChangeAutoRefillDateClicked() {
        esiAnalyticsTracker.trackOpenPrescriptionDetails()
        // getRefillRange returns whatever range updateRefillRange last stored during the
        // auto-refill branch of onPrescriptionSelected.
        getView()?.showRefillDates(interactor().getPrescription(), interactor().getRefillRange())
    }

    override fun trackRefillEvent() {
        esiAnalyticsTracker.trackRefillEvent()
    }

    /**
     * After consent is accepted, the return refresh is tracked and the member-history flow runs,
     * which on success hands the prescription to refillHandler.
     */
    public override fun onStateConsentAccepted() {
        esiAnalyticsTracker.trackRefreshOnReturn()
        loadMemberPrescriptions()
    }

    override fun onHidePrescriptionClicked() {
        // awaitIo suspends until clearRefill returns, so tracking and showUnhideButton run only
        // after the hide has finished.
        launchMain {
            awaitIo { interactor().clearRefill() }
            esiAnalyticsTracker.trackPrescriptionHidden()
            getView()?.showUnhideButton()
        }
    }

    override fun addToRefillCart() {
        esiAnalyticsTracker.trackAddToRefillCart()
        // No network call happens here; the prescription goes straight to refillHandler.
        refillHandler.onRefillConfirmed(interactor().getPrescription())
    }

    /**
     * Same add-to-cart call as onAddToCartClicked, but success hands the prescription to
     * refillHandler instead of showing the in-cart dialog.
     */
    override fun onOrderNowClicked() {
        // Reorder is tracked as well as the cart action that onAddToCartClicked also tracks.
        esiAnalyticsTracker.trackReorder()
        esiAnalyticsTracker.trackCartAction(interactor().getPrescription())
        getView()?.showProgress()
        interactor().loadPrescriptions(object : ResultCallback<List<Prescription>>() {
            override fun onValue(result: List<Prescription>) {
                getView()?.hideProgress()
                refillHandler.onRefillConfirmed(interactor().getPrescription())
            }

            override fun onError(error: ApiError) {
                getView()?.hideProgress()
                if (error.errorCode == 3005) {
                    getView()?.showPharmacy(interactor().getPrescription().memberDetails.personNumber)
                } else {
                    getView()?.showLoading()
                }
            }

            override fun onNoConnection() {
                getView()?.hideProgress()
                getView()?.showConnectionError()
            }
        })
    }

    override fun onOrderPlacedClicked() {
        // The prescription is read once, and its rxNumber and pharmacyNumber identify the order
        // passed to updateAddress.
        val prescription = interactor().getPrescription()
        getView()?.showProgress()
        interactor().updateAddress(
            prescription.rxNumber,
            prescription.pharmacyNumber,
            object : ResultCallback<OrderDetails>() {
                override fun onValue(result: OrderDetails) {
                    getView()?.hideProgress()
                    getView()?.showOrderDetails(result)
                }

                override fun onError(error: ApiError) {
                    getView()?.hideProgress()
                    // Any API error falls back to the view's onRefillClicked instead of showing an
                    // error message.
                    getView()?.onRefillClicked()
                }

                override fun onNoConnection() {
                    getView()?.hideProgress()
                    getView()?.showConnectionError()
                }
            })
    }

    override fun onStopAutoRefill() {
        getView()?.showProgress()
        // The success path does not hide progress itself; loadPrescriptionByRxNumber shows
        // progress again and hides it on every path.
        interactor().requestTransfer(interactor().getPrescription(), object : EmptyCallback() {
            override fun onError(error: ApiError) {
                getView()?.hideProgress()
                getView()?.showGenericError()
            }

            override fun onNoConnection() {
                getView()?.hideProgress()
                getView()?.showConnectionError()
            }

            override fun onSuccess() {
                loadPrescriptionByRxNumber()
            }
        })
    }

    override fun hideKeyboard() {
        // This override only logs a page view; it does not touch the view.
        esiAnalyticsTracker.trackPageView()
    }

    /**
     * Despite its name, the only effect is showing the add-to-cart button.
     */
    private fun showRefillLimitDialog() {
        getView()?.showAddToCartButton()
    }

    override fun onConsentOverflowClicked() {
        // Only the first true flag is handled, in this order: state renewal consent, state refill
        // consent, DoD renewal, DoD refill. With none set, nothing is tracked or shown.
        when {
            interactor().getPrescription().isStateConsentRequiredToContinueRenewal -> {
                esiAnalyticsTracker.trackStateConsent()
                getView()?.showDetails(interactor().getPrescription())
            }
            interactor().getPrescription().isStateConsentRequiredToContinueRefill -> {
                esiAnalyticsTracker.trackStateConsent()
                getView()?.onPrescriptionSelected(interactor().getPrescription())
            }
            interactor().getPrescription().isDodRenewalConsentRequired -> {
                esiAnalyticsTracker.trackDodRenewalConsent()
                // The boolean tells setAutoRefill which DoD consent applies: true for renewal,
                // false for refill.
                getView()?.setAutoRefill(interactor().getPrescription(), true)
            }
            interactor().getPrescription().isDodRefillConsentRequired -> {
                esiAnalyticsTracker.trackDodRefillConsent()
                getView()?.setAutoRefill(interactor().getPrescription(), false)
            }
        }
    }

    override fun onRemoveFromCartClicked() {
        esiAnalyticsTracker.removePrescriptionFromCartButton(interactor().getPrescription())
        getView()?.showProgress()
        // The fetched list is not used; success shows the add-to-cart button, and an API error
        // dismisses the calendar.
        interactor().fetchRefillRange(object : ResultCallback<List<Prescription>>() {
            override fun onValue(result: List<Prescription>) {
                getView()?.hideProgress()
                showRefillLimitDialog()
            }

            override fun onError(error: ApiError) {
                getView()?.hideProgress()
                getView()?.onDismissCalendar()
            }

            override fun onNoConnection() {
                getView()?.hideProgress()
                getView()?.showConnectionError()
            }
        })
    }

    override fun reloadPrescriptionInfo() {
        // The view is told first, then the prescription is fetched again by its rx number.
        getView()?.onRefillRequested()
        loadPrescriptionByRxNumber()
    }

    override fun onNotCoveredActionClicked() {
        getView()?.showFooter()
    }

    private fun showInCartConfirmation() {
        getView()?.showTransferDialog()
    }

    override fun onStartAutoRefillsClicked() {
        esiAnalyticsTracker.trackStartStateConsentFlow()
        // Either start consent flag sends the user to showPharmacyName with the drug name instead
        // of loading member prescriptions.
        if (interactor().getPrescription().isStateConsentRequiredToStartRenewal || interactor().getPrescription().isStateConsentRequiredToStartRefill) {
            getView()?.showPharmacyName(interactor().getPrescription().drug.name)
        } else {
            loadMemberPrescriptions()
        }
    }

    override fun onDetailsActionClicked() {
        esiAnalyticsTracker.trackDrugNameDialog()
        getView()?.showStopCodeError(interactor().getPrescription().drug.name)
    }

    override fun onUnhidePrescriptionClicked() {
        // Mirror of onHidePrescriptionClicked: unhide on IO, then track and update the view on main.
        launchMain {
            awaitIo { interactor().clearNote() }
            esiAnalyticsTracker.trackPrescriptionUnhidden()
            getView()?.hideSuccess()
            getView()?.showUnhideSuccessMessage()
        }
    }

    override fun loadPrescriptionByRxNumber() {
        getView()?.showProgress()
        // A non-null result is passed to cancelRefill and the screen is rendered again. A null
        // result, an API error or no connection all end in onLoadComplete, which hides progress
        // and shows the unhide button.
        interactor().requestRefill(interactor().getPrescription().rxNumber, object : ResultCallback<Prescription?>() {
            override fun onValue(data: Prescription?) {
                if (data != null) {
                    getView()?.hideProgress()
                    // cancelRefill receives the fetched prescription before onPrescriptionSelected
                    // reads interactor().getPrescription() again.
                    interactor().cancelRefill(data)
                    onPrescriptionSelected()
                } else {
                    onLoadComplete()
                }
            }

            override fun onError(error: ApiError) {
                onLoadComplete()
            }

            override fun onNoConnection() {
                onLoadComplete()
            }
        })
    }

    fun loadMemberPrescriptions() {
        // This is the same cart action that onAddToCartClicked tracks, but here the request is
        // loadHistory.
        esiAnalyticsTracker.trackCartAction(interactor().getPrescription())
        getView()?.showProgress()
        interactor().loadHistory(object : ResultCallback<List<Prescription>>() {
            override fun onValue(result: List<Prescription>) {
                getView()?.hideProgress()
                refillHandler.onRefillConfirmed(interactor().getPrescription())
            }

            override fun onError(error: ApiError) {
                getView()?.hideProgress()
                if (error.errorCode == 3005) {
                    getView()?.showPharmacy(interactor().getPrescription().memberDetails.personNumber)
                } else {
                    getView()?.showLoading()
                }
            }

            override fun onNoConnection() {
                getView()?.hideProgress()
                getView()?.showConnectionError()
            }
        })
    }

    fun showPrescriberIfCash() {
        // Only cash prescriptions show the contact. The name is first and last joined by one
        // space, so an empty last name leaves a trailing space, for example "Ann ".
        if (interactor().getPrescription().isCashType) {
            val prescriber = interactor().getPrescription().prescriber
            getView()?.showContact(prescriber.firstName + " " + prescriber.lastName, prescriber.phoneNumber)
        }
    }

    fun onLoadComplete() {
        getView()?.hideProgress()
        getView()?.showUnhideButton()
    }

    fun resetViewState() {
        // The whole batch runs inside one let, so it is skipped entirely without a view.
        // onPrescriptionSelected calls it before the status branch, so later view calls there can
        // replace these defaults.
        getView()?.let {
            it.hideKeyboard()
            it.showPending()
            it.showEmpty()
            it.showLimit()
            it.hideLoading()
            it.showRefillSuccess()
            it.showSchedule()
            it.hideSecondaryButton()
            it.removeSecondaryButton()
            it.showFinish()
        }
    }

    fun onPrescriptionSelected() {
        val prescription = interactor().getPrescription()
        val prescriber = prescription.prescriber
        // The view gets the prescription, the interactor's next refill date and the stored note in
        // one call.
        getView()?.confirmRefill(interactor().getPrescription(), interactor().getNextRefillDate(), interactor().getNote())
        // The doctor name is hidden only when both names are empty; a single non-empty name still
        // goes to showNotice.
        if (prescriber.firstName.isEmpty() && prescriber.lastName.isEmpty()) {
            getView()?.hideDoctorName()
        } else {
            getView()?.showNotice(prescriber.firstName, prescriber.lastName)
        }
        // A null or empty phone number calls onCancelRefill; otherwise the number is passed to
        // showError as a string.
        if (prescriber.phoneNumber.isNullOrEmpty()) {
            getView()?.onCancelRefill()
        } else {
            getView()?.showError(prescriber.phoneNumber.toString())
        }
        resetViewState()
        // indicatorFor returns a nullable pair that is split into status and days; a null result
        // calls onRefreshClicked instead.
        DaysSupplyIndicators.indicatorFor(prescription)?.let { (status, days) ->
            getView()?.onOptionSelected(status, days)
        } ?: run {
            getView()?.onRefreshClicked()
        }
        if (prescription.drug.isSpecialtyMedication) {
            getView()?.showStatusIndicator()
        }
        // The when picks the first true flag, so order decides the result: a prescription flagged
        // as both a refill and an auto-refill takes the refill branch. The else branch does
        // nothing when no flag matches.
        Checks.exhaustive(when {
            prescription.isMedDNewRefill -> {
                showRefillPrompt()
                routeRefillAction(prescription)
            }
            prescription.isRefill -> {
                showRefillPrompt()
                routeRefillAction(prescription)
            }
            prescription.isRefillTooSoon -> {
                val nextRefillDate = prescription.nextRefillDate
                // The next refill date is shown only when it is missing or later than today; a
                // date of today or earlier is left out.
                if (nextRefillDate == null || nextRefillDate.isAfter(LocalDate.now())) {
                    getView()?.showRefillDate(prescription.nextRefillDate)
                }
                showRefillPrompt()
                routeRefillAction(prescription)
            }
            prescription.isRenewable -> {
                showRefillPrompt()
                routeRefillAction(prescription)
            }
            prescription.isTransferToMail -> {
                showRefillPrompt()
                routeRefillAction(prescription)
            }
            prescription.isAutoRefill -> {
                getView()?.showCalendar()
                // onLoaded runs only when none of the four DoD or state consent flags is set.
                if (!prescription.isDodRenewalConsentRequired &&
                    !prescription.isDodRefillConsentRequired &&
                    !prescription.isStateConsentRequiredToContinueRefill &&
                    !prescription.isStateConsentRequiredToContinueRenewal) {
                    getView()?.onLoaded()
                }
                getView()?.showOrderConfirmation()
                // Only a prescription whose auto-refill date can be changed fetches a new date
                // range.
                if (prescription.isAutoRefillDateChangeable) {
                    getView()?.showProgress()
                    // The fetched range is stored only on success. On error the previously stored
                    // range stays, and onChangeAutoRefillDateClicked reads it.
                    interactor().transferPrescription(prescription.rxNumber, prescription.pharmacyNumber,
                        object : ResultCallback<NextAvailableRefillDateRange>() {
                            override fun onValue(result: NextAvailableRefillDateRange) {
                                getView()?.hideProgress()
                                getView()?.onDetailsClicked()
                                interactor().updateRefillRange(result)
                            }

                            override fun onError(error: ApiError) {
                                getView()?.hideProgress()
                            }

                            override fun onNoConnection() {
                                getView()?.hideProgress()
                                getView()?.showConnectionError()
                            }
                        })
                }
                Unit
            }
            prescription.isRetail -> {
                /* no - op */
            }
            prescription.isCashType -> {
                getView()?.dismissDialog()
                routeRefillAction(prescription)
                getView()?.showRefillOptions(prescription)
                showPrescriberIfCash()
            }
            // Non-actionable, new, pended and unknown prescriptions share one branch: a recent
            // order date opens the orders screen, and a stop code is shown when present, otherwise
            // showSuccess runs.
            prescription.isMailNonActionable || prescription.isNewRx || prescription.isPended
                || prescription.isUnknown -> {
                val orderDate = prescription.orderDate
                if (orderDate != null &&
                    orderDate.isAfter(refillWindowStart)) {
                    getView()?.navigateToOrders()
                }
                prescription.nonActionableInfo?.stopCode?.let {
                    getView()?.showStopCode(it)
                } ?: getView()?.showSuccess()
            }
            else -> {}
        })
        // A hidden prescription shows the unhide button; any other prescription gets hideSuccess.
        if (prescription.isHidden) {
            getView()?.showUnhideButton()
        } else {
            getView()?.hideSuccess()
        }
        // These three calls run only for specialty medications that also have actionable info.
        if (prescription.drug.isSpecialtyMedication && prescription.actionableInfo != null) {
            getView()?.showNoRefills()
            getView()?.hidePrimaryButton()
            getView()?.showRefillsList()
        }
        // The auto-refill option needs all three conditions: eligible, actionable info present and
        // not cash. Otherwise onHelpClicked runs.
        if (prescription.autoRefillEligible && prescription.actionableInfo != null && !prescription.isCashType) {
            getView()?.showConfirmation()
            showAutoRefillOption()
        } else {
            getView()?.onHelpClicked()
        }
        // Any pending DoD or state consent shows the prescription for consent; without one,
        // onRetry runs.
        if (prescription.isDodRenewalConsentRequired || prescription.isDodRefillConsentRequired ||
            prescription.isStateConsentRequiredToContinueRenewal || prescription.isStateConsentRequiredToContinueRefill) {
            getView()?.showPrescription(prescription)
        } else {
            getView()?.onRetry()
        }
    }

    fun routeRefillAction(prescription: Prescription) {
        // A prescription already in the cart shows the in-cart dialog; any other shows the
        // add-to-cart button. Both paths run only while a view is attached.
        if (prescription.isInCart) {
            getView()?.let {
                showInCartConfirmation()
            }
            return
        }
        getView()?.let {
            showRefillLimitDialog()
        }
    }

    fun showRefillPrompt()  {
        getView()?.dismissDialog()
    }

    fun showAutoRefillOption()  {
        getView()?.onRefreshed()
    }

    companion object {
        /**
         * This is evaluated once, when the companion is initialized, so the cutoff stays 90 days
         * before that day for as long as the process runs.
         */
        private val refillWindowStart = LocalDate.now().minusDays(90)
    }
}
