package app.mfa

import app.core.mvp.StateHolder

abstract class SetupPresenter : StateHolder<Any?>() {
    /**
     * Subclasses read this in start and in the toggle handlers, so it must be assigned first;
     * reading it earlier throws.
     */
    lateinit var interactor: SetupInteractor

    abstract fun onBiometricToggled(isSet: Boolean)

    abstract fun onFingerprintToggled(isSet: Boolean)
}
