/*
 * Base for sign-in presenters. Subclasses implement each screen event as an abstract callback.
 * Three overrides route DelegatingCoroutineScope hooks onto those callbacks: onSet goes to
 * onAttach, onClear to onDetach, and hideKeyboard to onScreenShown.
 */
package app.esi.login

import app.coroutine.DelegatingCoroutineScope
import app.login.SsoView
import javax.crypto.Cipher

/**
 * Presenter of the sign-in screen. The screen assigns interactor before attaching; attaching runs
 * onAttach (detaching onDetach), and each attach reports the screen view through onScreenShown.
 */
abstract class SsoBasePresenter : DelegatingCoroutineScope<SsoView>() {
    /**
     * Because this is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException, so it must be set before any callback that uses it
     * runs.
     */
    lateinit var interactor: SsoInteractor

    abstract fun onEmergencyMessage(em: com.fentero.core.data.local.emergency.EmergencyMessage)
    abstract fun onUrlClicked(url: String)
    abstract fun onCredentialsEntered(username: String, password: String)
    abstract fun onCipherReady(cipher: Cipher)
    abstract fun onAuthResult(username: String, password: String)
    abstract fun onEmailSelected()
    abstract fun onSmsSelected()
    abstract fun onResend()
    abstract fun onToggleRememberMe(allowed: Boolean)
    abstract fun onTermsAccepted()
    abstract fun onSubmit()
    abstract fun onRetry()
    abstract fun onFingerprintPrompt()
    abstract fun onFingerprintSuccess()
    abstract fun onFingerprintError()
    abstract fun onPasswordToggle(allowed: Boolean)
    abstract fun onCancel()
    abstract fun onScreenShown()
    abstract fun onStart()
    abstract fun onStop()
    abstract fun onAttach()
    abstract fun onDetach()

    /**
     * These are expression bodies that only delegate, so the overrides add no behaviour of their
     * own and subclasses put the work in the abstract callbacks.
     */
    override fun hideKeyboard() = onScreenShown()

    override fun onSet() = onAttach()

    override fun onClear() = onDetach()
}
