package app.communication.preferences

import app.core.mvp.StateHolder

abstract class PhoneNumberPresenter<V> : StateHolder<V>() {
    abstract fun onPhoneNumberChanged(phoneNumber: String)

    abstract fun onSubmit()

    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var interactor: LanguagePreferencesRepository
}
