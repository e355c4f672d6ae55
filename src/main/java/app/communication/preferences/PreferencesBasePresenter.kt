package app.communication.preferences

import app.core.mvp.StateHolder

/**
 * Abstract presenter for preferences.
 */
abstract class PreferencesBasePresenter : StateHolder<PrivacyView>() {

    /** Repository for data access */
    lateinit var interactor: PrescriptionPermissionRepository

    /**
     * Subclasses must implement all three; there is no shared default here.
     */
    abstract fun onResume()

    abstract fun loadData()

    abstract fun submit()
}
