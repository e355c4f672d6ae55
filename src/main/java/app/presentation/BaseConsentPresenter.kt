/*
 * Base for consent presenters; interactor is lateinit and must be set before onContinue or
 * submitConsent run.
 */
package app.presentation

import app.core.mvp.StateHolder

abstract class BaseConsentPresenter: StateHolder<ConfirmListener2>() {
    lateinit var interactor: EnrollmentDecisionProvider

    abstract fun onContinue()

    abstract fun submitConsent()
}
