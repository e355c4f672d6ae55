/*
 * Drives a drug review-request screen. onSet paints the view from interactor state, and the
 * brand/generic toggle repaints the drug, badges and price for the chosen variant. Add-to-cart and
 * order-now both run checkExistingCartItem, which calls interactor.addToCart and records the
 * outcome in the interactor's already-in-cart flag. updateVisibility reads that flag back to show
 * either the add or the remove control. Remove goes through fetchSearchResults, which calls
 * interactor.removeFromCart and clears the flag, and each click handler logs its analytics event
 * before acting.
 */
package app.melderel

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.melderel.PricingDetails
import com.fentero.core.data.remote.melderel.MeldeRelDrug

class MeldeRelDrugPresenter(
    private val analyticsTracker: CheckoutActions,
    private val featureFlags: FeatureFlags
) : MeldeRelBasePresenter() {

    companion object {}

    override fun onSet() {
        val requestedDrug = interactor.drugRequest
        showRequestType()
        view?.showMember(interactor.member)
        // The pharmacy line needs a non-blank name and the feature flag; a null name makes the
        // comparison false, so nothing is shown.
        if (interactor.drugRequest?.pharmacyName?.isNotBlank() == true &&
                featureFlags.isPharmacyNameEnabled) {
            interactor.drugRequest?.pharmacyName?.let { pharmacy ->
                view?.showFilledByPharmacy(pharmacy)
            }
        }
        interactor.prescriber.let { prescriber ->
            view?.showPrescriber(prescriber)
        }
        view?.showDrugQuantity(interactor.selectedDrugInfo.quantity)
        requestedDrug?.let { view?.showDrugInfo(it) }
        showDrugRequirements(requestedDrug)
        // Coverage is applied only when present; a drug with null coverage leaves the cart buttons
        // as they were.
        requestedDrug?.drugCoverage?.let { showCoverage(it) }
        // Decides whether pending controls or submit and cart controls show, based on
        // interactor.isCurrentRxAlreadyAddedToTheCart().
        updateVisibility()
        // The price is shown even with no requested drug, in which case the view receives null.
        view?.showDrugPrice(requestedDrug?.pricingDetails)
    }

    override fun hideKeyboard() {
        // hideKeyboard only logs the review-request open event with interactor.newRx.
        analyticsTracker.openReviewRequest(interactor.newRx)
    }

    override fun onAddToCartClicked() {
        // Logged with interactor.total and a quantity of 1 before the cart call.
        analyticsTracker.trackRequestRxAddToCart(interactor.newRx, interactor.total, 1)
        // Passing false keeps the user here on success; onOrderNowClicked passes true to go to the
        // cart.
        checkExistingCartItem(isAddedToCart = false)
    }

    /**
     * The four badge handlers log the same coverage-details event and differ only in which dialog
     * opens.
     */
    override fun onCoveredStatusClicked() {
        analyticsTracker.trackReviewRequestCoverageDetailsClick()
        view?.showInfoDialog()
    }

    override fun onCoverageReviewRequiredClicked() {
        analyticsTracker.trackReviewRequestCoverageDetailsClick()
        view?.showOutOfStockDialog()
    }

    override fun onNotCoveredClicked() {
        analyticsTracker.trackReviewRequestCoverageDetailsClick()
        view?.showErrorDialog()
    }

    override fun onStepTherapyRequiredClicked() {
        analyticsTracker.trackReviewRequestCoverageDetailsClick()
        view?.showUnavailableDialog()
    }

    /**
     * Picks brand or generic from selectedDrugInfo. If that variant is null, drug info and
     * coverage are left unchanged, all four badges hide and the price becomes null. For example,
     * isBrand=false with no generic gives hideCovered, hideNotCovered, hideStepTherapyRequired,
     * hideCoverageReviewRequired and showDrugPrice(null).
     */
    override fun onRxTypeChanged(isBrand: Boolean) {
        val pricingDetails: PricingDetails?
        val newDrug = interactor.selectedDrugInfo.let {
            if (isBrand) {
                it.brand
            } else {
                it.generic
            }
        }
        newDrug?.let { view?.showDrugInfo(it) }
        showDrugRequirements(newDrug)
        newDrug?.drugCoverage?.let { showCoverage(it) }
        // The choice is stored even when the chosen variant is null.
        interactor.setBrandSelected(isBrand)
        pricingDetails = newDrug?.pricingDetails
        view?.showDrugPrice(pricingDetails)
    }

    override fun onOrderNowClicked() {
        analyticsTracker.trackRequestRxOrderNow(interactor.newRx, interactor.total)
        checkExistingCartItem(isAddedToCart = true)
    }

    override fun onRemoveFromCartClicked() {
        analyticsTracker.removeRequestRxFromCart(interactor.newRx)
        // fetchSearchResults is the path that calls interactor.removeFromCart.
        fetchSearchResults()
    }

    override fun onStartNewSearchClicked() {
        analyticsTracker.trackStartPrescriptionRequestClick()
        view?.navigateBack()
    }

    /**
     * Each resume starts from the add state, and checkDuplicateRx may then switch to remove; the
     * interactor flag is not consulted here.
     */
    override fun resume() {
        view?.showAddToCart()
        view?.hideRemoveFromCart()
        checkDuplicateRx()
    }

    /**
     * view.onNext is called before the request, and every callback branch calls view.showSpinner
     * first.
     */
    private fun checkExistingCartItem(isAddedToCart: Boolean) {
        view?.onNext()
        interactor.addToCart(object : ResultCallback<List<CartItem>>() {
            override fun onValue(result: List<CartItem>) {
                view?.showSpinner()
                // An empty result sets the flag false and calls view.onBack. A non-empty one sets
                // the flag true, stores the first item's newRx and goes to the cart only for order
                // now. Both paths end in updateVisibility.
                if (result.isEmpty()) {
                    interactor.setCurrentRxAlreadyAddedToTheCart(false)
                    view?.onBack()
                } else {
                    interactor.setCurrentRxAlreadyAddedToTheCart(true)
                    // The list is non-empty here, so firstOrNull yields an item, but its newRx may
                    // still be null.
                    interactor.setNewRxEntity(result.firstOrNull()?.newRx)
                    if (isAddedToCart) {
                        view?.navigateToCart()
                    }
                }
                updateVisibility()
            }

            // A network failure leaves the flag and button visibility as they were.
            override fun onNoConnection() {
                view?.showSpinner()
                view?.showNetworkError()
            }

            override fun onError(error: ApiError) {
                view?.showSpinner()
                // 4025: the request is already in the cart
                if (error.errorCode == 4025) {
                    // Code 4025 is treated as a completed add: the flag is set and the controls
                    // updated. Order now then still opens the cart, while add-to-cart shows the
                    // already-in-cart error.
                    interactor.setCurrentRxAlreadyAddedToTheCart(true)
                    updateVisibility()
                    if (isAddedToCart) {
                        view?.navigateToCart()
                    } else {
                        view?.showAlreadyInCartError()
                    }
                } else {
                    // Any other error calls onBack without touching the flag.
                    view?.onBack()
                }
            }
        })
    }

    private fun fetchSearchResults() {
        view?.onNext()
        interactor.removeFromCart(object : ResultCallback<List<CartItem>>() {
            override fun onValue(result: List<CartItem>) {
                view?.showSpinner()
                // The returned list is ignored, and any success clears the flag; errors below
                // leave it set, so the remove control stays.
                interactor.setCurrentRxAlreadyAddedToTheCart(false)
                updateVisibility()
            }

            override fun onNoConnection() {
                view?.showSpinner()
                view?.showNetworkError()
            }

            override fun onError(error: ApiError) {
                view?.showSpinner()
                view?.onBack()
            }
        })
    }

    /**
     * Keeps add and remove mutually exclusive: exactly one is shown, chosen by the flag.
     */
    private fun updateVisibility() {
        if (hasPendingRequest()) {
            view?.hideAddToCart()
            view?.showRemoveFromCart()
        } else {
            view?.showAddToCart()
            view?.hideRemoveFromCart()
        }
    }

    /**
     * Compares each entry in interactor.prescribers with interactor.newRxEntity() on personNumber,
     * ndc and prescriberNpi, and all three must match. Only the view is switched, not the
     * interactor flag, so a later updateVisibility can switch it back.
     */
    private fun checkDuplicateRx() {
        val rx = interactor.prescribers
        val newRx = interactor.newRxEntity()
        if (rx != null && newRx != null) {
            rx.forEach {
                // An entry with a null newRx gives null for each field, so it matches only if all
                // three fields of newRx are null too.
                if (it.newRx?.personNumber == newRx.personNumber &&
                    it.newRx?.ndc == newRx.ndc &&
                    it.newRx?.prescriberNpi == newRx.prescriberNpi) {
                    view?.showRemoveFromCart()
                    view?.hideAddToCart()
                }
            }
        }
    }

    private fun hasPendingRequest(): Boolean {
        return interactor.isCurrentRxAlreadyAddedToTheCart()
    }

    /**
     * Sets four independent badges, and a null drug hides all of them. Example: NOT_COVERED with
     * stepTherapyRequired true shows not-covered and step-therapy and hides covered and
     * coverage-review.
     */
    private fun showDrugRequirements(requestedDrug: MeldeRelDrug?) {
        if (requestedDrug?.drugCoverage == DrugPriceCoverage.CoverageStatus.COVERED) {
            view?.showCovered()
        } else {
            view?.hideCovered()
        }

        if (requestedDrug?.drugCoverage == DrugPriceCoverage.CoverageStatus.NOT_COVERED) {
            view?.showNotCovered()
        } else {
            view?.hideNotCovered()
        }

        if (requestedDrug?.stepTherapyRequired == true) {
            view?.showStepTherapyRequired()
        } else {
            view?.hideStepTherapyRequired()
        }

        // priorAuthorizationRequired drives the coverage-review badge, whose tap is handled by
        // onCoverageReviewRequiredClicked.
        if (requestedDrug?.priorAuthorizationRequired == true) {
            view?.showCoverageReviewRequired()
        } else {
            view?.hideCoverageReviewRequired()
        }
    }

    /**
     * The brand/generic radio appears only while submitting and when a brand variant exists.
     */
    private fun showRequestType() {
        if (interactor.isSubmitting &&
            interactor.selectedDrugInfo.brand != null) {
            view?.showRxTypeRadio()
        } else {
            view?.hideRxTypeRadio()
        }
    }

    /**
     * CoverageStatus.isCovered decides: a covered drug hides the cart buttons, and anything else
     * resets them.
     */
    private fun showCoverage(coverage: DrugPriceCoverage.CoverageStatus) {
        when {
            DrugPriceCoverage.CoverageStatus.isCovered(coverage) -> {
                view?.hideCartButtons()
            }
            else -> {
                view?.resetCartButtons()
            }
        }
    }
}
