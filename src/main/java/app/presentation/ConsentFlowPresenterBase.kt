package app.presentation

import app.core.mvp.StateHolder

/**
 * Presenter of the drug (DoD) consent sheet: three choices in its renewal form and three in its
 * refill form, one per button.
 */
abstract class ConsentFlowPresenterBase : StateHolder<PrescriptionConsentCallbacks>() {

    /**
     * Set by the sheet before the presenter is attached; reading it earlier throws.
     */
    lateinit var interactor: EnrollmentConsentPresenter
        private set

    fun setInteractor(value: EnrollmentConsentPresenter) {
        interactor = value
    }

    // Renewal form of the sheet
    abstract fun renewContinue()
    abstract fun renewSkip()
    abstract fun renewDoNotRefill()

    // Refill form of the sheet
    abstract fun continueRefill()
    abstract fun stopRefill()
    abstract fun doNotRefill()
}
