/*
 * Presenter that drives a view from the interactor and view it inherits, calling every view method
 * through a null check so nothing happens when no view is attached. fetchQuote shows loading and
 * registers a ResultCallback with the interactor; each branch hides progress, then reports a lost
 * connection, an error, or success with a tracking event. onSet sends the interactor's member,
 * drug, drug name, alternatives, quotes and loading flag to the view in one call. showQuote
 * chooses which drug to display and logs which tile was clicked. The other overrides forward a
 * flag or log an event.
 */
package app.zalnotro

import app.analytics.ZalnoTroTracking
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote

class ZalnoTroAlternativesPresenter(private val tracking: ZalnoTroTracking):
    ZalnoTroQuotePresenter() {

    override fun hideKeyboard() {
        tracking.onAlternativeOptionsViewed()
    }

    override fun fetchQuote() {
        view?.showLoading()
        // The list passed to onValue is not read; on success the enabled state comes from
        // interactor.isLoading().
        interactor.bindListener(object: ResultCallback<List<*>>() {
            override fun onNoConnection() {
                view?.hideProgress()
                view?.showNoConnectionError()
            }

            override fun onError(error: ApiError) {
                view?.hideProgress()
                view?.onError()
            }

            override fun onValue(result: List<*>) {
                view?.hideProgress()
                tracking.trackAlternativesLoaded()
                view?.setEnabled(interactor.isLoading())
            }
        })
    }

    override fun onSet() {
        view?.showQuoteResult(
            interactor.member,
            interactor.drug,
            interactor.drugName,
            interactor.alternatives,
            interactor.quotes,
            interactor.isLoading())
    }

    override fun showQuote(isAlternative: Boolean, drugPriceQuote: DrugPriceQuote?) {
        // Uses the drug's alternative only when isLoading() is true and an alternative exists; for
        // example, with isLoading() false the interactor's own drug is shown even if an
        // alternative exists.
        var drug = interactor.drug.getAlternative()
        if (!interactor.isLoading() || drug == null) {
            drug = interactor.drug
        }

        if (isAlternative)
            tracking.onHomeDeliveryPharmacyTileClicked()
        else
            tracking.onRetailPharmacyTileClicked()

        view?.showPriceQuote(drug, drugPriceQuote)
    }

    override fun onHomeDeliverySelected(isHomeDefault: Boolean) {
        view?.setLoading(isHomeDefault)
    }

    override fun onOutsidePlanSelected(isOutsidePlan: Boolean) {
        interactor.setBusy(isOutsidePlan)
    }

    override fun onContinue() {
        tracking.trackContinueClicked()
        view?.showDetails()
    }
}
