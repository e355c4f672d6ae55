/*
 * Contract for quote presenters bound to a ZalnoTroQuoteScreen: fetching, continuing, the
 * home-delivery and outside-plan choices, and showing a possibly null quote through the lateinit
 * interactor.
 */
package app.zalnotro

import app.core.mvp.StateHolder
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote

abstract class ZalnoTroQuotePresenter : StateHolder<ZalnoTroQuoteScreen>() {

    lateinit var interactor: ZalnoTroQuoteView

    abstract fun fetchQuote()

    abstract fun onContinue()

    abstract fun onHomeDeliverySelected(isHomeDelivery: Boolean)

    abstract fun onOutsidePlanSelected(isOutsidePlan: Boolean)

    abstract fun showQuote(isHomeDelivery: Boolean, drugPriceQuote: DrugPriceQuote?)
}
