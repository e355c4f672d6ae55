/*
 * Drives the bank-account payment form screen. Each field edit is mirrored into the interactor,
 * and per-field errors are shown or cleared as values change. A save either re-authorizes an
 * existing e-check method or adds a new bank account, and before it is sent the same
 * FormValidator.instance checks run again over the relevant fields. Callback results hide the
 * progress indicator and then show the saved state, finish the screen, navigate back, or map the
 * API error code to a form error. Leaving the screen compares the interactor's current values with
 * the loaded payment method first.
 */
package app.cart.review

import app.analytics.EsiAnalyticsTracker
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.checks.FormValidator
import app.core.error.ApiError
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMode

class PaymentPresenter(
    private val esiAnalyticsTracker: EsiAnalyticsTracker
) : PaymentInteractorPresenter() {
    /**
     * Validates the account holder name only when the flag is false; a true flag leaves the error
     * display as it is.
     */
    override fun showErrorForBoolean(boolean: Boolean, accountHolderName: String) {
        if (!boolean) {
            showAccountHolderState(accountHolderName)
        }
    }
    override fun showStatusForBoolean(boolean: Boolean, routingNumber: String) {
        if (!boolean) {
            showRoutingNumberState(routingNumber)
        }
    }
    override fun showWarningForBoolean(boolean: Boolean, bankAccountNumber: String) {
        if (!boolean) {
            showBankAccountState(bankAccountNumber)
        }

    }

    /**
     * Clears any name error at once and stores the raw value. Validation runs again at save time
     * through showAllFieldStates.
     */
    override fun showMessage(accountHolderName: String) {
            view?.clearAccountHolderError()
            interactor.accountHolderName = accountHolderName
    }

    override fun showDetail(routingNumber: String) {
            view?.clearRoutingError()
            interactor.routingNumber = routingNumber
    }

    /**
     * Chooses the save path. An existing e-check is re-authorized through authorizePayment;
     * otherwise the entered bank account is added through updatePaymentMethod.
     */
    override fun showRetry() {
        if (interactor.hasECheck) {
            saveECheckPaymentMethod()
        } else {
            savePaymentMethod()
        }
    }

    override fun showTitle(bankAccountNumber: String) {
            view?.clearBankAccountError()
            interactor.bankAccountNumber = bankAccountNumber

    }

    /**
     * This setter yields only AUTOPAY or STANDARD and never EXTENDED_PAY_PROGRAM.
     */
    override fun setEnabledFlag(boolean: Boolean) {
            interactor.paymentMode = if (boolean) {
                PaymentMode.AUTOPAY
            } else {
                PaymentMode.STANDARD
            }
    }

    override fun showSuccess() {
        view?.showSuccessMessage()
    }

    /**
     * The value is stored whatever the error state shows, null included.
     */
    override fun showCode(result: Int?) {
            showAuthorizationLimitState(result)
            interactor.authorizationLimit = result
    }

    override fun setVisibleFlag(boolean: Boolean) {
            showECheckEnabledState(boolean)
            interactor.isECheckEnabled = boolean
    }

    /**
     * Deletes the current payment method while progress is shown. Success navigates back. Error
     * code 6002 shows the duplicate-card message and any other code the generic error. No
     * connection ends in onSaveComplete, which hides progress and finishes the screen.
     */
    override fun clearError() {
        view?.showProgress()
        interactor.deletePaymentMethod(
            object : EmptyCallback() {
                override fun onSuccess() {
                    onRemoveSuccess()
                }

                override fun onError(error: ApiError) {
                    view?.hideProgress()
                    if (error.errorCode == 6002) {
                        view?.showDuplicateCard()
                    } else {
                        view?.showGenericError()
                    }
                }

                override fun onNoConnection() {
                    onSaveComplete()
                }
            }
        )
    }

    /**
     * Null, empty and whitespace-only names all show the error.
     */
    fun showAccountHolderState(result: String?) {
        if (result.isNullOrBlank()) {
            view?.showAccountHolderError()
        } else {
            view?.clearAccountHolderError()
        }
    }

    fun showRoutingNumberState(result: String?) {
        if (FormValidator.instance.isCodeValid(result)){
            view?.clearRoutingError()
        } else {
            view?.showRoutingNumberError()
        }
    }

    fun showBankAccountState(result: String?) {
        if (FormValidator.instance.isLengthValid(result)) {
            view?.clearBankAccountError()
        } else {
            view?.showBankAccountError()
        }
    }

    private fun showAuthorizationLimitState(result: Int?) {
        if (FormValidator.instance.isPositive(result)) {
            view?.clearAuthorizationLimitError()
        } else {
            view?.showAuthorizationLimitError()
        }
    }

    private fun showECheckEnabledState(result: Boolean) {
        if (FormValidator.instance.isFlagSet(result)) {
            view?.clearECheckError()
        } else {
            view?.showECheckError()
        }
    }

    /**
     * Returns whether or not the user has some unsaved changes.
     *
     * @return true if the user has changed fields, false otherwise.
     */
    private fun hasUnsavedChanges(): Boolean {
        // With a loaded method, the form counts as changed when the truncated limit or the mode
        // differs from it, or when e-check is switched off.
        return interactor.paymentMethod?.let {
            it.authorizationLimit.toInt() != interactor.authorizationLimit
                    || it.mode != interactor.paymentMode
                    || !interactor.isECheckEnabled

        } ?: run {
            // With no loaded method, any entered routing or account number, any limit, a
            // non-standard mode or an enabled e-check counts as unsaved. The holder name is not
            // checked, so typing only a name lets the user leave without a prompt.
            !interactor.routingNumber.isNullOrEmpty()
                    || !interactor.bankAccountNumber.isNullOrEmpty()
                    || interactor.authorizationLimit != null
                    || interactor.paymentMode != PaymentMode.STANDARD
                    || interactor.isECheckEnabled
        }
    }

    /**
     * Validates the form and adds the entered bank account
     * as a payment method.
     */
    fun savePaymentMethod() {
        // Marks every field's error state first, so all invalid fields are shown at once even when
        // the save is then skipped.
        showAllFieldStates(
            interactor.accountHolderName,
            interactor.routingNumber,
            interactor.bankAccountNumber,
            interactor.authorizationLimit,
            interactor.isECheckEnabled
        )
        // The name is checked separately because isFormValid receives only the other four values.
        if (!interactor.accountHolderName.isNullOrBlank() && FormValidator.instance.isFormValid(
                interactor.routingNumber,
                interactor.bankAccountNumber,
                interactor.authorizationLimit,
                interactor.isECheckEnabled
            )
        ) {
            // Nothing is sent when the limit is null, so progress is shown only for a real
            // request.
            interactor.authorizationLimit?.let {
                view?.showProgress()
                interactor.updatePaymentMethod(object: ResultCallback<PaymentMethod>() {
                    override fun onValue(value: PaymentMethod) {
                        onSaved(value)
                    }

                    override fun onError(error: ApiError) {
                        handleError(error)
                    }

                    // Loss of connection finishes the screen instead of showing an error.
                    override fun onNoConnection() {
                        onSaveComplete()
                    }

                    // The saved PaymentMethod is ignored; success only shows the saved state.
                    fun onSaved(result: PaymentMethod) {
                        onSaveSuccess()
                    }
                })
            }
        }
    }

    /**
     * Displays different error states if a non-valid form value is entered.
     *
     * @param accountHolderName the value of the account holder name field
     * @param routingNumber the value of the routing number field
     * @param bankAccountNumber the value of the bank account number field
     */
    fun showAllFieldStates(accountHolderName: String?, routingNumber: String?, bankAccountNumber: String?, authorizationLimit: Int?, isECheckEnabled: Boolean) {
        showAccountHolderState(accountHolderName)
        showRoutingNumberState(routingNumber)
        showBankAccountState(bankAccountNumber)
        showAuthorizationLimitState(authorizationLimit)
        showECheckEnabledState(isECheckEnabled)
    }

    /**
     * Validates the options and authorizes the existing e-check payment method.
     */
    fun saveECheckPaymentMethod() {
        // Only the limit and the e-check flag are validated. The name, routing and account fields
        // play no part when re-authorizing an existing method.
        showAuthorizationLimitState(interactor.authorizationLimit)
        showECheckEnabledState(interactor.isECheckEnabled)
        if (FormValidator.instance.isPositive(interactor.authorizationLimit) && FormValidator.instance.isFlagSet(interactor.isECheckEnabled)) {
            view?.showProgress()
            interactor.authorizePayment(object : ResultCallback<PaymentMethod>() {
                override fun onValue(value: PaymentMethod) {
                    onSaved(value)
                }

                override fun onError(error: ApiError) {
                    handleError(error)
                }

                override fun onNoConnection() {
                    onSaveComplete()
                }

                fun onSaved(result: PaymentMethod) {
                    onSaveSuccess()
                }
            })
        }
    }

    /**
     * Navigates back, or asks the user first if there are unsaved changes.
     */
    override fun showLoading() {

        if (hasUnsavedChanges()) {
            view?.showChangesPending()
        } else {
            view?.navigateBack()
        }
    }

    /**
     * Shows the form error that matches the error code.
     *
     * @param error the error that was returned
     */
    private fun handleApiError(error: ApiError) {
        view?.clearFormErrors()
        view?.hideProgress()
        // Codes 6008, 6009 and 6010 map to the bank account, routing number and authorization
        // errors. clearFormErrors runs first, so only the mapped field stays marked.
        when (error.errorCode) {
            6008 -> {
                view?.showBankAccountError()
            }

            6009 -> {
                view?.showRoutingNumberError()
            }

            6010 -> {
                view?.showAuthorizationError()
            }

            else -> {
                view?.showGenericError()
            }
        }
    }

    override fun onSet() {
        view?.showPaymentModes(interactor.authorizationLimits)
        interactor.paymentMethod?.let { paymentMethod ->
            view?.showPaymentMethod(paymentMethod)
        }
        // Autopay eligibility takes precedence over extended pay; with neither, the card form is
        // shown.
        if (interactor.isAutopayEligible) {
            view?.showAutoPayForm()
        } else if (interactor.isExtendedPayEligible) {
            view?.showEditForm()
        } else {
            view?.showCardForm()
        }
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackDismiss()
    }

    override fun hideLoading() {
        // Shows the pay option that matches the selected payment mode.
        if (interactor.paymentMode == PaymentMode.EXTENDED_PAY_PROGRAM) {
            view?.showExtendedPay()
        } else {
            view?.showStandardPay()
        }
    }

    override fun showEmptyState() {
        view?.navigateBack()
    }

    private fun finishSaving() {
        view?.hideProgress()
        view?.finish()
    }

    private fun showSavedSuccess() {
        view?.hideProgress()
        view?.showSaved()
    }

    /**
     * Entry points called by the callbacks. onSaveSuccess keeps the screen open with a saved
     * message, while onSaveComplete closes it.
     */
    fun onSaveSuccess() {
        showSavedSuccess()
    }

    fun onSaveComplete() {
        finishSaving()
    }

    private fun onRemoveSuccess() {
        view?.hideProgress()
        view?.navigateBack()
    }

    /**
     * Sends callback errors through handleApiError's code-to-field mapping.
     */
    fun handleError(error: ApiError) {
        handleApiError(error)
    }
}
