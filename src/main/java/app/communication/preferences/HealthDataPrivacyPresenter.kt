/*
 * Drives the health data privacy screen by keeping the user's selection in the interactor,
 * checking it against the initial value and the text number, and sending it to the server on save.
 * onIndicatorSelected stores each choice that differs from the initial one. onSave turns the
 * stored indicator into the request string and reports the outcome through the response callbacks.
 * onCancel re-runs the selection check once a text number has appeared. Every view call goes
 * through enableEditing()?, so view calls are skipped while no view is attached.
 */
package app.communication.preferences

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences
import com.fentero.core.data.remote.profile.Preferences.PhiAuthorizationIndicator
import com.fentero.core.data.remote.profile.Preferences.PhiAuthorizationIndicator.EMAIL
import com.fentero.core.data.remote.profile.Preferences.PhiAuthorizationIndicator.EMAIL_AND_TEXT
import com.fentero.core.data.remote.profile.Preferences.PhiAuthorizationIndicator.TEXT

/**
 * Presenter for the health data privacy authorization preference.
 */
class HealthDataPrivacyPresenter(private val analyticsTracker: CheckoutActions) : PhiAuthorizationPresenter<PhiAuthorizationView>() {

    override fun loadPhiAuthorization() {
        enableEditing()?.showPersonalHealthDataInfoBottomSheet()
    }

    override fun hideKeyboard() {
        analyticsTracker.openHealthDataPrivacy()
    }

    override fun onIndicatorSelected(option: PhiAuthorizationIndicator) {
        enableEditing()?.setPhiAuthorization(option)

        // Reselecting the initial value calls disableSaveButton without storing it, so the
        // interactor keeps the last differing choice.
        if (option == interactor.getInitialHealthDataPrivacy()) {
            enableEditing()?.disableSaveButton()
        } else {
            interactor.setHealthDataPrivacy(option)
            // Text-based options need a text number. With initial EMAIL, picking TEXT while the
            // blank flag is set stores TEXT and calls showError, while picking TEXT with a number
            // on file calls onRetry.
            if ((option == EMAIL_AND_TEXT || option == TEXT) &&
                interactor.isTextNumberBlank()) {
                enableEditing()?.showError()
            } else {
                enableEditing()?.onRetry()
            }
        }
    }

    override fun onSave() {
        // May be null or NO_SELECTION; both fall through to NONE below.
        val singleChannelList = interactor.getHealthDataPrivacy()

        // The request carries the indicator as its name; anything else is sent as "NONE"
        val phiPreference = when (singleChannelList) {

            EMAIL_AND_TEXT -> {
                "EMAIL_AND_TEXT"
            }

            EMAIL -> {
                "EMAIL"
            }

            TEXT -> {
                "TEXT"
            }

            else -> "NONE"
        }

        val communicationPreferences = CommunicationPreferencesRequest(healthDataPrivacyPreference =
        phiPreference)

        // Tracked before the request is sent, so it records the attempt even if the update then
        // fails.
        analyticsTracker.trackHealthDataPrivacyChoice(interactor.getHealthDataPrivacy())

        enableEditing()?.onBackPressed()

        interactor.updatePreferences(communicationPreferences, object : ResultCallback<CommunicationPreferencesResponse>() {

            // The repository calls this before it writes the returned indicator to the cache, so
            // the cache still holds the previous value while this runs.
            override fun onValue(result: CommunicationPreferencesResponse) {
                analyticsTracker.trackHealthDataPrivacySubmitted(interactor.getHealthDataPrivacy())

                enableEditing()?.onCancelClicked()
                enableEditing()?.closeScreen()
            }

            override fun onError(error: ApiError) {
                enableEditing()?.onCancelClicked()
                enableEditing()?.onDoneClicked()
            }

            override fun onNoConnection() {
                enableEditing()?.onCancelClicked()
                enableEditing()?.showNetworkError()
            }
        })
    }

    override fun onCancel() {
        interactor.run {
            // Acts only when the blank flag is still set but the cache now holds a non-blank text
            // number. The flag is then cleared, and the current choice is re-applied to the view
            // and re-checked, so a TEXT choice that showed an error can now lead to onRetry.
            if (isTextNumberBlank()) {
                getTextNumber()?.takeIf { !it.isBlank() }?.let {
                    setTextNumberBlank(false)

                    enableEditing()?.setPhiAuthorization(getHealthDataPrivacy())
                    getHealthDataPrivacy()?.let { indicator -> onIndicatorSelected(indicator) }
                }
            }
        }
    }
}
