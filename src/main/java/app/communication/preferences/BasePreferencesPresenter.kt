/*
 * Declares what a communication-preferences presenter must handle, holding a nullable
 * CommunicationPreferencesView through StateHolder: choosing a default option per channel, benefit
 * statements, going paperless, saving, loading, showing selections and going back, each left to a
 * subclass.
 */
package app.communication.preferences

import app.core.mvp.StateHolder
import com.fentero.core.data.remote.profile.Preferences
import preferences.CommunicationPreferencesView

abstract class BasePreferencesPresenter : StateHolder<CommunicationPreferencesView?>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before any member uses it.
     */
    lateinit var interactor: CommunicationPreferencesPresenter

    abstract fun setDefaultPhoneOption(option: Preferences.DefaultCommunicationOptionSelection)

    abstract fun handleBackNavigation()

    abstract fun setDefaultSmsOption(option: Preferences.DefaultCommunicationOptionSelection)

    abstract fun setExplanationOfBenefits(option: Preferences.ExplanationOfBenefitsOption)

    abstract fun goPaperlessButtonClicked()

    abstract fun setDefaultMailOption(option: Preferences.DefaultCommunicationOptionSelection)

    abstract fun setDefaultEmailOption(option: Preferences.DefaultCommunicationOptionSelection)

    abstract fun save()

    abstract fun getData()

    abstract fun showSelections()
}
