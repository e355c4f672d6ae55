/*
 * Declares the Rx number step's handlers and its lateinit SearchInput interactor, which must be
 * assigned before any handler uses it.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class RxNumberPresenterBase : StateHolder<Any?>() {
    lateinit var interactor: SearchInput

    abstract fun onNextClicked()
    abstract fun onBackClicked()
    abstract fun onRxNumberChanged(rxNumber: String)
    abstract fun onAccordionToggled()

    /** The SSN screen's name for [onRxNumberChanged]. */
    fun onSsnChanged(ssn: String) = onRxNumberChanged(ssn)
}
