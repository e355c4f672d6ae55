/*
 * Base presenter that holds a lateinit OrderNumberProvider interactor and declares submit.
 */
package orders.ui

import app.core.mvp.StateHolder

abstract class InteractorPresenter : StateHolder<Any?>() {
    lateinit var interactor: OrderNumberProvider
    abstract fun submit()
}
