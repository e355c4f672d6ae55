/*
 * Handles editing the text-message number: onSet shows the stored number, and savePhoneNumber
 * sends a new one through the interactor and updates the view from the outcome, recording
 * analytics on open, on click and on success.
 */
package app.communication.preferences

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.profile.EditTextNumberRequest
import com.fentero.core.data.remote.profile.EditTextNumberResponse

class TextNumberEditPresenter(
    private val esiAnalyticsTracker: CheckoutActions,
) : EditPhoneNumberBasePresenter() {

    override fun onSet() {
        val number = interactor.phoneNumber
        // Nothing reaches the view when no number is stored.
        number?.let { enableEditing()?.setLanguage(number) }
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.openChangeTextNumber()
    }

    override fun savePhoneNumber(textNumber: String) {
        esiAnalyticsTracker.trackChangeTextNumberClick()
        enableEditing()?.onBackPressed()
        val request = EditTextNumberRequest(textNumber)
        interactor.submitTextNumber(request, object : ResultCallback<EditTextNumberResponse>() {
            // Every outcome starts with onCancelClicked; errors then call onDoneClicked and a lost
            // connection calls showNetworkError.
            override fun onError(error: ApiError) {
                enableEditing()?.onCancelClicked()
                enableEditing()?.onDoneClicked()
            }

            override fun onNoConnection() {
                enableEditing()?.onCancelClicked()
                enableEditing()?.showNetworkError()
            }

            override fun onValue(result: EditTextNumberResponse) {
                enableEditing()?.onCancelClicked()
                // The submission event is recorded only on success, before hideError and then
                // showError run.
                esiAnalyticsTracker.trackChangeTextNumberSubmitted()
                enableEditing()?.hideError()
                enableEditing()?.showError()
            }
        })
    }
}
