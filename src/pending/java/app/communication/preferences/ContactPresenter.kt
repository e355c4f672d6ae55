package app.communication.preferences

import app.core.mvp.StateHolder

abstract class ContactPresenter<V> : StateHolder<V>() {

    /**
     * Must be assigned before onTextNumberChanged uses it, or access throws.
     */
    lateinit var interactor: PhoneNumberEditor

    abstract fun onTextNumberChanged(value: String)
}
