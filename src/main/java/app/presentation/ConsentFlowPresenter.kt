/*
 * Presenter contract holding a ConfirmListener view, with a flow step and decline or full-consent
 * actions; interactor must be set before use.
 */
package app.presentation

import app.core.mvp.StateHolder

abstract class ConsentFlowPresenter: StateHolder<ConfirmListener>() {

    lateinit var interactor: EnrollmentDecisionSource

    abstract fun getFlowStep() : Int
    abstract fun onDecline()
    abstract fun onFullConsent()
}
