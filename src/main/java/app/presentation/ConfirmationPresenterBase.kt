/*
 * Abstract presenter base for the overdue-balance view. It holds a RefillPriceSource that is set
 * after construction and leaves load, submit and cancel handling to subclasses.
 */
package app.presentation

import app.core.mvp.StateHolder
import com.fentero.patient.ui.dialog.OverdueBalanceMandatoryView

abstract class ConfirmationPresenterBase : StateHolder<OverdueBalanceMandatoryView>() {
    private lateinit var interactor: RefillPriceSource

    /**
     * Throws UninitializedPropertyAccessException until setInteractor has been called, so the
     * interactor must be wired before any subclass reads it.
     */
    fun getInteractor(): RefillPriceSource {
        return if (::interactor.isInitialized) {
            interactor
        } else {
            throw UninitializedPropertyAccessException("lateinit property interactor has not been initialized")
        }
    }

    fun setInteractor(value: RefillPriceSource) {
        interactor = value
    }

    abstract fun onLoad()

    abstract fun onSubmit()

    abstract fun onCancel()
}
