/*
 * Drives the prescription permission screen: loadData and submit each steer the interactor's
 * selection toward one option, and onResume sends the current selection to the server and reacts
 * to the result. Both steering methods compare against interactor.defaultPermissions, not the
 * current selection, and the request carries the selection as its enum name.
 */
package app.communication.preferences

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences

class PrescriptionPermissionPresenter(
    private val esiAnalyticsTracker: CheckoutActions,
) : PreferencesBasePresenter() {

    override fun hideKeyboard() {
        esiAnalyticsTracker.openPrescriptionPermissions()
    }

    override fun loadData() {
        enableEditing()?.showConsentDialog()
        val options = interactor.defaultPermissions
        val automaticFill = Preferences.PrescriptionPermissionOptions.AUTOMATIC_FILL
        // Example: if defaultPermissions is ASK_ALWAYS, onRetry runs and the selection becomes
        // AUTOMATIC_FILL; if it is already AUTOMATIC_FILL, the save button is disabled and the
        // selection is left as it is.
        if (options == automaticFill) {
            enableEditing()?.disableSaveButton()
        } else {
            enableEditing()?.onRetry()
            interactor.setPermissions(automaticFill)
        }
    }

    override fun submit() {
        enableEditing()?.showPrivacyNotice()
        val options = interactor.defaultPermissions
        val askAlways = Preferences.PrescriptionPermissionOptions.ASK_ALWAYS

        if (options == askAlways) {
            enableEditing()?.disableSaveButton()
        } else {
            enableEditing()?.onRetry()
            interactor.setPermissions(askAlways)
        }
    }

    override fun onResume() {
        val options = interactor.permissions
        // Any other value, including null, becomes an empty string in the request.
        val preferenceValue = when (options) {
            Preferences.PrescriptionPermissionOptions.ASK_ALWAYS -> "ASK_ALWAYS"
            Preferences.PrescriptionPermissionOptions.AUTOMATIC_FILL -> "AUTOMATIC_FILL"
            else -> ""
        }

        val communicationPreferencesRequest = CommunicationPreferencesRequest(
            autoRefillApprovalPreference = preferenceValue
        )
        esiAnalyticsTracker.trackPrescriptionPermissionSubmitted(interactor.permissions)
        enableEditing()?.onBackPressed()
        interactor.submitPermissions(
            communicationPreferencesRequest,
            object : ResultCallback<CommunicationPreferencesResponse>() {
                // Each outcome calls onCancelClicked on the view before its own follow-up call.
                override fun onError(error: ApiError) {
                    enableEditing()?.onCancelClicked()
                    enableEditing()?.onDoneClicked()
                }

                override fun onNoConnection() {
                    enableEditing()?.onCancelClicked()
                    enableEditing()?.showAlert()
                }

                override fun onValue(result: CommunicationPreferencesResponse) {
                    // Enum constants are single instances, so !== here acts as != would. Example:
                    // a default of AUTOMATIC_FILL and a response of ASK_ALWAYS records the choice;
                    // a response of AUTOMATIC_FILL records nothing.
                    if (result.preferences.autoRefillApprovalPreference !== interactor.defaultPermissions) {
                        esiAnalyticsTracker.trackPrescriptionPermissionChoice(
                            result.preferences.autoRefillApprovalPreference
                        )
                    }
                    enableEditing()?.onCancelClicked()
                    enableEditing()?.leaveScreen()
                }
            })
    }

    companion object
}
