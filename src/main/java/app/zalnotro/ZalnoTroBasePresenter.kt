/*
 * Base for presenters over state of type Any? that read a ZalnoTroDetailsSource; subclasses
 * implement fetchAlternatives, and the lateinit interactor must be assigned before it is used.
 */
package app.zalnotro

import app.core.mvp.StateHolder
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.Pharmacy

abstract class ZalnoTroBasePresenter : StateHolder<Any?>() {

    lateinit var interactor: ZalnoTroDetailsSource

    abstract fun fetchAlternatives(responses: AlternativeMedicationsResponse, isHomeDelivery:Boolean, pharmacy: Pharmacy?, drugPriceQuote: DrugPriceQuote)
}
