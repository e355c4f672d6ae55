/*
 * Maps interactor state onto the notice sections the view shows. onSet first calls
 * showInitialDetails, then calls one view method for each condition that holds. Add-to-cart is
 * shown only when there are no terms, so a single onSet never shows both terms and add-to-cart.
 */
package app.zalnotro

import app.analytics.ZalnoTroTracking

class ZalnoTroNoticesPresenter(private val tracking: ZalnoTroTracking):
    ZalnoTroInteractorPresenter() {

    override fun hideKeyboard() {
        tracking.trackPageView()
    }

    override fun loadData() {
        view?.onRetry()
    }

    // Resets every section, then shows only the ones that apply.
    override fun onSet() {
        showInitialDetails()

        if (interactor.canClose()) {
            view?.onClose()
        }

        if (interactor.hasAlternatives()) {
            view?.onShowAlternatives()
        }

        if (interactor.isNotAvailable()) {
            view?.onNotAvailable()
        }

        if (interactor.canAddToCart()) {
            if (!interactor.hasTerms()) view?.onAddToCart()
        }

        if (interactor.hasPrescription()) {
            view?.onPrescriptionSelected()
        }

        if (interactor.hasTerms()) {
            view?.onShowTerms()
        }
    }

    /**
     * Calling it alone shows the base sections without applying any interactor condition.
     */
    fun showInitialDetails() {
        view?.onBackPressed()
        view?.onShowCovered()
        view?.onShowPrices()
        view?.onOpenSearch()
        view?.onDismiss()
        view?.onShowDetails()
    }
}
