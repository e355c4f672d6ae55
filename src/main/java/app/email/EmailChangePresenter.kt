/*
 * Drives the email change screen from view events. Every view call goes through enableEditing()
 * with a safe call, so it is skipped whenever that returns null. A submitted address is validated
 * first, and only a valid one is sent. The reply hides loading and shows success or an error,
 * navigating back on success.
 */
package app.email

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.profile.ChangeEmailAddressRequest
import com.fentero.core.data.remote.profile.ChangeEmailAddressResponse

class EmailChangePresenter constructor(private val esiAnalyticsTracker: CheckoutActions) : EmailChangeBasePresenter() {

    /**
     * The stored email is shown only when the interactor has one; null leaves the view untouched.
     */
    override fun onSet() {
        val email = interactor.getCurrentEmail()
        if (email != null) enableEditing()?.showEmail(email)
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.openChangeEmail()
    }

    /**
     * Only true has an effect, clearing the email field; false does nothing.
     */
    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            enableEditing()?.clearEmailField()
        }
    }

    /**
     * clearEmailField runs on every text change, before save is toggled.
     */
    override fun onSearchTextChanged(text: String) {
        enableEditing()?.clearEmailField()
        // An empty field disables save, and any text enables it.
        if (text.isNotEmpty()) enableEditing()?.enableSave()
        else enableEditing()?.disableSave()
    }

    override fun onEmailSubmitted(newEmailAddress: String) {
        // The click is tracked before validation, so invalid submissions are counted too.
        esiAnalyticsTracker.trackChangeEmailClick()
        if (interactor.isValidEmail(newEmailAddress)) {
            submitEmailChange(newEmailAddress)
        } else {
            // An invalid address never reaches the interactor; the invalid-address error is shown
            // instead.
            enableEditing()?.showInvalidEmail()
        }
    }

    private fun submitEmailChange(emailAddress: String) {
        // Loading is shown before the request and hidden on every outcome; the success path then
        // navigates back.
        enableEditing()?.showLoading()
        val request = ChangeEmailAddressRequest(emailAddress)
        interactor.changeEmail(request, object : ResultCallback<ChangeEmailAddressResponse>() {
            override fun onValue(result: ChangeEmailAddressResponse) {
                enableEditing()?.hideLoading()
                // Submission is tracked only on confirmed success, not on error or no connection.
                esiAnalyticsTracker.trackChangeEmailSubmitted()
                enableEditing()?.showSaved()
                enableEditing()?.navigateBack()
            }
            override fun onError(error: ApiError) {
                enableEditing()?.hideLoading()
                enableEditing()?.showGenericError()
            }
            override fun onNoConnection() {
                enableEditing()?.hideLoading()
                enableEditing()?.showNetworkError()
            }
        })
    }
}
