/*
 * Abstract delivery-step presenter whose lateinit interactor must be assigned before any call
 * reads it.
 */
package app.melderel

import app.core.mvp.StateHolder

abstract class MeldeRelDeliveryPresenter : StateHolder<Any?>() {

    abstract fun onViewReady()
    abstract fun onSearchTextChanged()
    abstract fun onNextClicked()

    lateinit var interactor: DrugSelectionSource
}
