package mfa

import app.core.mvp.StateHolder

/**
 * Presenter of the factor entry screen (FactorSetupFragment): the screen seeds [state], calls
 * [start], and reports its edits and taps through the handlers below.
 */
abstract class FactorSetupPresenter : StateHolder<FactorSetupView>() {
    abstract fun state(): FactorSetupState

    abstract fun start()

    abstract fun onPhoneChanged(formattedValue: String, maxLength: Int)

    abstract fun onEmailChanged(newEmail: String)

    abstract fun discardChanges()

    abstract fun confirmRemoval()

    abstract fun removeNumber()

    abstract fun submitCode(value: String)
}
