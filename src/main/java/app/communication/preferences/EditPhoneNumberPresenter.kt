package app.communication.preferences

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.profile.EditPhoneNumberRequest
import com.fentero.core.data.remote.profile.EditPhoneNumberResponse

/**
 * Presenter for editing the phone number.
 * Shows the current value from the interactor in the view and submits the new phone number.
 */
class EditPhoneNumberPresenter(private val analyticsTracker: CheckoutActions) : ContactPresenter<EmailEditor>() {

    /**
     * Does nothing when the interactor returns null, so the view keeps what it already shows.
     */
    override fun onSet() {
        interactor.phoneNumber?.let {
            enableEditing()?.setEmail(it)
        }
    }

    override fun hideKeyboard() {
        analyticsTracker.openChangePhoneNumber()
    }

    override fun onTextNumberChanged(phoneNumber: String) {
        analyticsTracker.trackChangePhoneClick()

        val editPhoneNumberRequest = EditPhoneNumberRequest(phoneNumber)

        // Called before the request is sent, without waiting for its result.
        enableEditing()?.onBackPressed()

        // Every view call goes through enableEditing()?, so no view call is made when no view is
        // attached, e.g. if the response arrives after the view is gone.
        interactor.submitPhoneNumber(editPhoneNumberRequest, object : ResultCallback<EditPhoneNumberResponse>() {

            override fun onValue(result: EditPhoneNumberResponse) {
                enableEditing()?.onCancelClicked()
                analyticsTracker.trackChangePhoneSubmitted()
                enableEditing()?.hideError()
                enableEditing()?.showError()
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
}
