package app.communication.preferences

import app.core.mvp.StateHolder
import com.fentero.core.data.remote.profile.Preferences

abstract class PhiAuthorizationPresenter<V> : StateHolder<V>() {

    /**
     * Must be assigned before any method uses it, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: HealthDataPrivacyRepositoryContract

    abstract fun loadPhiAuthorization()

    abstract fun onIndicatorSelected(value: Preferences.PhiAuthorizationIndicator)

    abstract fun onSave()

    abstract fun onCancel()
}
