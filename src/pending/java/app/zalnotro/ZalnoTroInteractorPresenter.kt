package app.zalnotro

import app.core.mvp.StateHolder

abstract class ZalnoTroInteractorPresenter : StateHolder<Any?>() {

    /**
     * lateinit: it must be assigned before loadData or any other access.
     */
    lateinit var interactor: EsiEligibilityInteractor

    abstract fun loadData()
}
