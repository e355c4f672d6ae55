package app.registration

import app.core.mvp.StateHolder

internal abstract class MoreAboutYouPresenterBase : StateHolder<Any?>() {
    /**
     * Must be assigned before any handler uses it; reading earlier throws.
     */
    lateinit var interactor: MoreAboutYouInteractor

    abstract fun onNextClicked()
    abstract fun onBackClicked()
    abstract fun onEditClicked()
    abstract fun onSubmitClicked()
}
