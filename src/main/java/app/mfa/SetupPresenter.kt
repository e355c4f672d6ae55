package app.mfa

import app.core.mvp.StateHolder

abstract class SetupPresenter : StateHolder<Any?>() {
    /**
     * Subclasses read this in start and in the toggle handlers, so it must be assigned first;
     * reading it earlier throws.
     */
    lateinit var interactor: SetupInteractor

    abstract fun start()

    abstract fun onBiometricToggled(isSet: Boolean)

    abstract fun onFingerprintToggled(isSet: Boolean)

    /** The view is attached: the presenter shows the step the interactor's flags call for. */
    override fun onSet() {
        if (view != null) start()
    }
}
