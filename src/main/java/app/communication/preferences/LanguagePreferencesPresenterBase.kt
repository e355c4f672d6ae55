/*
 * Abstract presenter for choosing and submitting a language; interactor must be assigned before
 * use.
 */
package app.communication.preferences

import app.core.mvp.StateHolder

abstract class LanguagePreferencesPresenterBase<V> : StateHolder<V>() {
    abstract fun onLanguageSelected(language: String)

    abstract fun onSubmit()

    lateinit var interactor: LanguagePreferencesRepository
}
