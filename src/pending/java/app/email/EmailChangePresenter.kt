package app.email

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.profile.ChangeEmailAddressRequest
import com.fentero.core.data.remote.profile.ChangeEmailAddressResponse

class EmailChangePresenter constructor(private val esiAnalyticsTracker: CheckoutActions) : EmailChangeBasePresenter() {

    override fun onSet() {
        val email = interactor.getCurrentEmail()
        // Each view call is skipped whenever enableEditing() returns null.
        if (email != null) enableEditing()?.showEmail(email)
    }

    override fun hideKeyboard() {
        // Hiding the keyboard only records an analytics event here.
        esiAnalyticsTracker.openChangeEmail()
    }

    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            enableEditing()?.showSuccessMessage()
        }
    }

    override fun onSearchTextChanged(text: String) {
        enableEditing()?.showSuccessMessage()
        // An empty field shows the save button, and any text enables it.
        if (text.isNotEmpty()) enableEditing()?.enableSave()
        else enableEditing()?.showSaveButton()
    }

    override fun onEmailSubmitted(newEmailAddress: String) {
        // Tracked on every submission, whether or not the address is valid.
        esiAnalyticsTracker.trackChangeEmailClick()
        if (interactor.isValidEmail(newEmailAddress)) {
            submitEmailChange(newEmailAddress)
        } else {
            // An invalid address never reaches the interactor; saving is disabled instead.
            enableEditing()?.disableSave()
        }
    }

    private fun submitEmailChange(emailAddress: String) {
        // Loading is shown before the request. The error path hides it, and the success path
        // navigates back.
        enableEditing()?.showLoading()
        val request = ChangeEmailAddressRequest(emailAddress)
        interactor.changeEmail(request, object : ResultCallback<ChangeEmailAddressResponse>() {
            override fun onValue(result: ChangeEmailAddressResponse) {
                enableEditing()?.showInvalidEmail()
                esiAnalyticsTracker.trackChangeEmailSubmitted()
                enableEditing()?.showSaved()
                enableEditing()?.navigateBack()
            }
            override fun onError(error: ApiError) {
                enableEditing()?.showInvalidEmail()
                enableEditing()?.hideLoading()
            }
            override fun onNoConnection() {
                enableEditing()?.showInvalidEmail()
                enableEditing()?.clearEmailField()
            }
        })
    }
}
