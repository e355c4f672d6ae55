/*
 * Passes the interactor's member, drug, zip or name data and alternatives to a
 * ZalnoTroQuoteCallback view, and turns a chosen alternative medication into a drug for
 * price-quote display. fetchAlternatives converts the alternative with toZalnoTroDrug, records a
 * home-delivery or retail tile click, then hands the drug and quote to the view. The interactor
 * must be set before onSet or fetchAlternatives runs, because both read from it.
 */
package app.zalnotro

import app.analytics.ZalnoTroTracking
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

class ZalnoTroAlternativeMedicationDetailsPresenter constructor(
  private val zalnoTroTracking :ZalnoTroTracking,
) : ZalnoTroBasePresenter() {
  /**
   * Does nothing when view is null; otherwise all five interactor values are read before the
   * callback runs.
   */
  override fun onSet() {
    (view as ZalnoTroQuoteCallback?)?.onAlternativesLoaded(
      interactor.getMember(),
      interactor.getDrug(),
      interactor.getDrugName(),
      interactor.getAlternatives(),
      interactor.getAlternativeResponse()
    )
  }

  /**
   * Only records that alternative options were viewed; it makes no view call.
   */
  override fun hideKeyboard() {
    zalnoTroTracking.onAlternativeOptionsViewed()
  }

  override fun fetchAlternatives(
    alternativePriceQuote :AlternativeMedicationsResponse,
    isGeneric :Boolean,
    alternative :Pharmacy?,
    priceQuote :DrugPriceQuote,
  ) {
    // Conversion runs before tracking, so if reading the current drug throws, no tile click is
    // recorded.
    val drug = alternativePriceQuote.toZalnoTroDrug()

    // A true isGeneric records a home-delivery tile click and a false one records a retail click;
    // in both cases the view then gets the quote, or nothing happens if the view is null.
    if (isGeneric) {
      zalnoTroTracking.onHomeDeliveryPharmacyTileClicked()
    } else {
      zalnoTroTracking.onRetailPharmacyTileClicked()
    }

    (view as ZalnoTroQuoteCallback?)?.onPriceQuoteLoaded(drug, priceQuote)
  }

  /**
   * Takes ndc, name and generic name from the alternative and the other descriptive fields from
   * the current drug; it has no generic NDC.
   */
  fun AlternativeMedicationsResponse.toZalnoTroDrug(): ZalnoTroDrug {
    val alternative = this

    // interactor.getDrug() is called once for each of the eight copied fields rather than once in
    // total.
    return ZalnoTroDrug(
      ndc = alternative.ndc,
      fullName = alternative.drugName,
      name = alternative.drugName,
      strength = interactor.getDrug().strength,
      dosageForm = interactor.getDrug().dosageForm,
      isPackaged = interactor.getDrug().isPackaged,
      metricSize = interactor.getDrug().metricSize,
      frequencyOfUse = interactor.getDrug().frequencyOfUse,
      isMultiSource = interactor.getDrug().isMultiSource,
      genericName = alternative.genericName,
      genericNdc = null,
      drugType = interactor.getDrug().drugType,
      drugSourceType = interactor.getDrug().drugSourceType
    )
  }
}
