package app.zalnotro

import app.analytics.ZalnoTroTracking
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

class ZalnoTroPresenter2 constructor(
  private val zalnoTroTracking :ZalnoTroTracking,
) : ZalnoTroBasePresenter() {
  /**
   * Does nothing when view() is null; otherwise all five interactor values are read before the
   * callback runs.
   */
  override fun onSet() {
    (view() as ZalnoTroQuoteCallback?)?.onAlternativesLoaded(
      interactor.getMember(),
      interactor.getDrug(),
      interactor.getDrugName(),
      interactor.getAlternatives(),
      interactor.getAlternativeResponse()
    )
  }

  override fun hideKeyboard() {
    zalnoTroTracking.onAlternativeOptionsViewed()
  }

  override fun fetchAlternatives(
    alternativePriceQuote :AlternativeMedicationsResponse,
    isGeneric :Boolean,
    alternative :Pharmacy?,
    priceQuote :DrugPriceQuote,
  ) {
    // Conversion runs first, so if it throws, neither the tracking event nor the callback happens.
    val drug = alternativePriceQuote.toZalnoTroDrug()

    if (isGeneric) {
      zalnoTroTracking.onGenericPriceToggleClicked()
    } else {
      zalnoTroTracking.onBrandPriceToggleClicked()
    }

    (view() as ZalnoTroQuoteCallback?)?.onPriceQuoteLoaded(drug, priceQuote)
  }

  /**
   * Takes ndc and name from the alternative and the other descriptive fields from the current
   * drug. Quantity, priceQuote, frequency, rxCode and drugCov are left null.
   */
  fun AlternativeMedicationsResponse.toZalnoTroDrug(): ZalnoTroDrug {
    val alternative = this

    return ZalnoTroDrug(
      ndc = alternative.ndc,
      name = alternative.drugName,
      quantity = null,
      strength = interactor.getDrug().strength,
      form = interactor.getDrug().dosageForm,
      packaged = interactor.getDrug().isPackaged,
      size = interactor.getDrug().metricSize,
      unitOfSize = interactor.getDrug().frequencyOfUse,
      multiSourceCode = interactor.getDrug().isMultiSource,
      priceQuote = null,
      frequency = null,
      drugType = interactor.getDrug().drugType,
      sourceType = interactor.getDrug().drugSourceType,
      rxCode = null,
      drugCov = null
    )
  }
}
