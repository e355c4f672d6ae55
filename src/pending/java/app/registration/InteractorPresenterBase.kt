package app.registration

import app.core.mvp.StateHolder

abstract class InteractorPresenterBase : StateHolder<DialogView>() {
    /**
     * Must be assigned before any handler uses it; reading earlier throws.
     */
    lateinit var interactor: StepInteractor

    abstract fun onNextClicked()
    abstract fun onBackClicked()
    abstract fun onHelpClicked()
}
