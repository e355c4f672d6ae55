package app.communication.preferences

import app.core.mvp.StateHolder
import com.fentero.core.data.remote.profile.Preferences

/**
 * The view is nullable. Subclasses get UI events through the abstract handlers below.
 */
abstract class BasePreferencesPresenter : StateHolder<CommunicationPreferencesView?>() {

    /**
     * lateinit: must be assigned before any handler runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: CommunicationPreferencesInteractor

    abstract fun onDefaultCommunicationOptionSelected(selection: Preferences.DefaultCommunicationOptionSelection)

    abstract fun onEditClicked()

    abstract fun onDefaultCommunicationOptionChanged(selection: Preferences.DefaultCommunicationOptionSelection)

    abstract fun onExplanationOfBenefitsOptionSelected(option: Preferences.ExplanationOfBenefitsOption)

    abstract fun onSaveClicked()

    abstract fun onDefaultCommunicationOptionConfirmed(selection: Preferences.DefaultCommunicationOptionSelection)

    abstract fun onDefaultCommunicationOptionSubmitted(selection: Preferences.DefaultCommunicationOptionSelection)

    abstract fun onCloseClicked()

    abstract fun onDismissed()
}
