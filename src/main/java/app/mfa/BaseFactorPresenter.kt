package app.mfa

import app.core.mvp.StateHolder

/**
 * Base of the two-step verification settings presenter (FactorSetupPresenter): the enrolled
 * factors are loaded each time a view is attached, and the screen's taps come in through the
 * handlers below.
 */
abstract class BaseFactorPresenter : StateHolder<Any?>() {
    abstract val interactor: FactorInteractor

    abstract fun start()

    abstract fun onLearnMoreClicked()

    abstract fun onAddEmailClicked()

    abstract fun onAddMobileClicked()

    abstract fun onAddPhoneClicked()

    abstract fun onBackClicked()

    override fun onSet() {
        if (view != null) start()
    }

    override fun hideKeyboard() {}
}
