package app.communication.preferences

import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse

/**
 * Presenter of the preferred language for printed communication.
 */
class LanguagePreferencesPresenter : LanguagePreferencesPresenterBase<LanguagePreferencesView>() {

    /**
     * Default until the user picks a language. onSubmit sends this value even if
     * onLanguageSelected never ran.
     */
    private var selectedLanguage = "English"

    override fun onSet() {
        // Nothing is shown when no language list is cached.
        interactor.getLanguages()?.let {
            enableEditing()?.showLanguages(it, interactor.getPreferredLanguage())
        }
    }

    override fun hideKeyboard() {
        // Nothing to do here
    }

    override fun onLanguageSelected(selectedLanguage: String) {
        this.selectedLanguage = selectedLanguage
        // A pick that differs from the stored preference calls onRetry. Picking the stored one
        // again calls disableSaveButton.
        if (interactor.getPreferredLanguage() != selectedLanguage) {
            enableEditing()?.onRetry()
        } else {
            enableEditing()?.disableSaveButton()
        }
    }

    override fun onSubmit() {
        // Called before submitting, without waiting for the response.
        enableEditing()?.onBackPressed()

        interactor.submitPreferences(CommunicationPreferencesRequest(
            printedCommunicationsLanguagePreference = selectedLanguage),
            object : ResultCallback<CommunicationPreferencesResponse>() {

                override fun onValue(result: CommunicationPreferencesResponse) {

                    enableEditing()?.disableSaveButton()
                    enableEditing()?.onCancelClicked()
                    enableEditing()?.navigateBack()
                }

                override fun onError(error: ApiError) {
                    enableEditing()?.onCancelClicked()
                    enableEditing()?.onDoneClicked()
                }

                override fun onNoConnection() {
                    enableEditing()?.onCancelClicked()
                    enableEditing()?.showResumeDialog()
                }
            })
    }
}
