/*
 * Base for compare-prices presenters; interactor must be assigned before use.
 */
package prescription.refill

import app.core.mvp.StateHolder

abstract class InteractorPresenter : StateHolder<ComparePricesView>() {

    lateinit var interactor: PricingInteractor

    abstract fun load()
}
