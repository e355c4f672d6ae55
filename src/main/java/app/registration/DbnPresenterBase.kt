package app.registration

import app.core.mvp.StateHolder

/**
 * Subclasses must assign interactor before any handler runs. Reading it earlier throws
 * UninitializedPropertyAccessException.
 */
abstract class DbnPresenterBase : StateHolder<OhiView>() {
    lateinit var interactor: AboutYouFormState

    abstract fun onBack()
    abstract fun onNext()
    abstract fun onClose()
    abstract fun onRetry()
    abstract fun onSkip()
    abstract fun onDbnEntered(dbn: String)
    abstract fun onCancel()
    abstract fun onEnabledChanged(enabled: Boolean)
    abstract fun onCodeEntered(code: String)
    abstract fun onPasswordChanged(password: String)
    abstract fun onConfirmPasswordChanged(confirmPassword: String)
    abstract fun onCreateAccountClicked()
}
