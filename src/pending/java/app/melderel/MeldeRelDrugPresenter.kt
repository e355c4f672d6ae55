package app.melderel

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage
import com.fentero.core.data.remote.melderel.PricingDetails
import com.fentero.core.data.remote.melderel.MeldeRelDrug

/**
 * Renders the requested drug from interactor state and sends each tap to analytics before acting
 * on the view.
 */
class MeldeRelDrugPresenter(
    private val analyticsTracker: CheckoutActions,
    private val featureFlags: FeatureFlags
) : MeldeRelBasePresenter() {

    companion object

    override fun onSet() {
        val requestedDrug = interactor.getDrugRequest()
        showRequestType()
        view?.showMember(interactor.getMember())
        // The name shows only when it is non-blank and the flag is on; a null name fails the `==
        // true` check.
        if (interactor.getDrugRequest()?.pharmacyName?.isNotBlank() == true &&
                featureFlags.isPharmacyNameVisible) {
            interactor.getDrugRequest()?.pharmacyName?.let { pharmacy ->
                view?.showPharmacyName(pharmacy)
            }
        }
        interactor.getPrescriber()?.let { prescriber ->
            view?.showPrescriber(prescriber)
        }
        view?.showQuantity(interactor.getDrugResponse()?.quantity)
        requestedDrug?.let { view?.showDrugRequest(it) }
        // Runs even for a null drug, so every requirement section is reset to its not-covered or
        // hidden state.
        showDrugRequirements(requestedDrug)
        requestedDrug?.drugCoverage?.let { showCoverage(it) }
        // Decides whether pending controls or submit and cart controls show, based on
        // interactor.isPending().
        updateVisibility()
        view?.showPricingDetails(requestedDrug?.pricingDetails)
    }

    override fun hideKeyboard() {
        analyticsTracker.trackInfoClicked(interactor.getNewRx())
    }

    override fun onContinueClicked() {
        analyticsTracker.trackRequestSubmitted(interactor.getNewRx(), interactor.getTotal(), 1)
        checkExistingCartItem(isAddedToCart = false)
    }

    override fun onCancelClicked() {
        analyticsTracker.trackTap()
        view?.showCancelConfirmation()
    }

    override fun onEditClicked() {
        analyticsTracker.trackTap()
        view?.showEditScreen()
    }

    override fun onCallClicked() {
        analyticsTracker.trackTap()
        view?.callPharmacy()
    }

    override fun onHelpClicked() {
        analyticsTracker.trackTap()
        view?.showHelp()
    }

    override fun onBrandToggled(isBrand: Boolean) {
        val pricingDetails: PricingDetails?
        val newDrug = interactor.getDrugResponse().let {
            if (isBrand) {
                it?.brand
            } else {
                it?.generic
            }
        }
        newDrug?.let { view?.showDrugRequest(it) }
        showDrugRequirements(newDrug)
        newDrug?.drugCoverage?.let { showCoverage(it) }
        interactor.setBrandSelected(isBrand)
        pricingDetails = newDrug?.pricingDetails
        view?.showPricingDetails(pricingDetails)
    }

    override fun onAddToCartClicked() {
        analyticsTracker.trackAddToCart(interactor.getNewRx(), interactor.getTotal())
        checkExistingCartItem(isAddedToCart = true)
    }

    override fun onSaveClicked() {
        analyticsTracker.trackSave(interactor.getNewRx())
        fetchSearchResults()
    }

    override fun onDismissClicked() {
        analyticsTracker.trackDismiss()
        view?.dismissScreen()
    }

    /**
     * Submit and cart controls are shown first so checkDuplicateRx can replace them with the
     * pending state on a match.
     */
    override fun onResumed() {
        view?.showSubmitControls()
        view?.showCartControls()
        checkDuplicateRx()
    }

    /**
     * onNext shows progress, and every callback path hides it. isAddedToCart only chooses which
     * success message appears.
     */
    private fun checkExistingCartItem(isAddedToCart: Boolean) {
        view?.onNext()
        interactor.fetchCartItems(object : ResultCallback<List<CartItem>> {
            override fun onValue(result: List<CartItem>) {
                view?.hideProgress()
                if (result.isEmpty()) {
                    interactor.setCartItemPresent(false)
                    view?.onBack()
                } else {
                    interactor.setCartItemPresent(true)
                    // Only the first cart item's newRx is kept; it is null if that item has none.
                    interactor.setNewRx(result.firstOrNull()?.newRx)
                    if (isAddedToCart) {
                        view?.showAddedToCart()
                    }
                }
                // Must run after setCartItemPresent so the controls reflect the new cart state.
                updateVisibility()
            }

            override fun onNoConnection() {
                view?.hideProgress()
                view?.showNoConnection()
            }

            override fun onError(error: ApiError) {
                view?.hideProgress()
                // 4025: the request is already in the cart
                if (error.errorCode == 4025) {
                    // Code 4025 is handled as success: the item counts as present and the usual
                    // success message shows.
                    interactor.setCartItemPresent(true)
                    updateVisibility()
                    if (isAddedToCart) {
                        view?.showAddedToCart()
                    } else {
                        view?.showSaveSuccess()
                    }
                } else {
                    // Any other error code navigates back without a message.
                    view?.onBack()
                }
            }
        })
    }

    private fun fetchSearchResults() {
        view?.onNext()
        interactor.fetchRequests(object : ResultCallback<List<CartItem>> {
            // Success always clears the cart-present flag, whatever the list holds.
            override fun onValue(result: List<CartItem>) {
                view?.hideProgress()
                interactor.setCartItemPresent(false)
                updateVisibility()
            }

            override fun onNoConnection() {
                view?.hideProgress()
                view?.showNoConnection()
            }

            override fun onError(error: ApiError) {
                view?.hideProgress()
                view?.onBack()
            }
        })
    }

    private fun updateVisibility() {
        if (hasPendingRequest()) {
            view?.showPending()
            view?.showPendingNote()
        } else {
            view?.showSubmitControls()
            view?.showCartControls()
        }
    }

    /**
     * A match needs equal personNumber, ndc and prescriberNpi. Nulls on both sides compare equal.
     * Every match repeats the view calls, because the loop does not stop early.
     */
    private fun checkDuplicateRx() {
        val rx = interactor.getPrescribers()
        val newRx = interactor.getNewRxEntity()
        if (rx != null && newRx != null) {
            rx.forEach {
                if (it.newRx?.personNumber == newRx.personNumber &&
                    it.newRx?.ndc == newRx.ndc &&
                    it.newRx?.prescriberNpi == newRx.prescriberNpi) {
                    view?.showPendingNote()
                    view?.showPending()
                }
            }
        }
    }

    private fun hasPendingRequest(): Boolean {
        return interactor.isPending()
    }

    private fun showDrugRequirements(requestedDrug: MeldeRelDrug?) {
        // A null drug, or any status other than COVERED and NOT_COVERED, shows "not covered" but
        // hides the not-covered-plan section.
        if (requestedDrug?.drugCoverage == DrugPriceCoverage.CoverageStatus.COVERED) {
            view?.showCovered()
        } else {
            view?.showNotCovered()
        }

        if (requestedDrug?.drugCoverage == DrugPriceCoverage.CoverageStatus.NOT_COVERED) {
            view?.showNotCoveredPlan()
        } else {
            view?.hideNotCoveredPlan()
        }

        if (requestedDrug?.stepTherapyRequired == true) {
            view?.showStepTherapy()
        } else {
            view?.hideStepTherapy()
        }

        if (requestedDrug?.priorAuthorizationRequired == true) {
            view?.showPrideVan()
        } else {
            view?.hidePrideVan()
        }
    }

    private fun showRequestType() {
        // The brand label needs both a submitting state and a brand variant; otherwise generic is
        // shown.
        if (interactor.isSubmitting() &&
            interactor.getDrugResponse()?.brand != null) {
            view?.showRequestBrand()
        } else {
            view?.showRequestGeneric()
        }
    }

    private fun showCoverage(coverage: DrugPriceCoverage.CoverageStatus) {
        when {
            // Uses CoverageStatus.isCovered rather than the equality with COVERED used in
            // showDrugRequirements.
            DrugPriceCoverage.CoverageStatus.isCovered(coverage) -> {
                view?.showCoverageActive()
            }
            else -> {
                view?.showCoverageInactive()
            }
        }
    }
}
