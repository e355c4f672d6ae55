/*
 * Base for presenters using a PrescriptionConsentListener view; the interactor is a
 * ConsentDecisionView and must be set before any action.
 */
package app.presentation

import app.core.mvp.StateHolder

abstract class PrescriptionConsentPresenter: StateHolder<PrescriptionConsentListener>() {

    lateinit var interactor: ConsentDecisionView

    abstract fun onFullConsent()
    abstract fun onRenewalConsent()
    abstract fun onDecline()
}
