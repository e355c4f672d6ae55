package app.zalnotro

import app.core.mvp.StateHolder

abstract class ZalnoTroInteractorPresenter : StateHolder<ZalnoTroViewCallbacks>() {

    /**
     * lateinit: it must be assigned before loadData or any other access.
     */
    lateinit var interactor: EsiEligibilityInteractor

    abstract fun loadData()

    /**
     * The coverage limits the dialog was opened with. Each question the presenter asks is the
     * limit whose group the matching view callback shows (onClose shows the days-supply group,
     * onShowAlternatives the fills group, onNotAvailable the quantity group, onAddToCart the prior
     * authorization group, onShowTerms the clinical review group, onPrescriptionSelected the step
     * therapy group); the state holds them in that constructor order.
     */
    fun setEligibilityState(state: ZalnoTroEligibilityState) {
        interactor = object : EsiEligibilityInteractor {
            override fun canClose() = state.isOutsidePlan()
            override fun hasAlternatives() = state.isCovered()
            override fun isNotAvailable() = state.isLimited()
            override fun canAddToCart() = state.isWithinLimit()
            override fun hasTerms() = state.isNotAvailable()
            override fun hasPrescription() = state.isRetailOnly()
        }
    }
}
