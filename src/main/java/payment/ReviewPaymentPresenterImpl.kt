/*
 * Drives the payment review screen from paymentState(): it picks which layouts and buttons view()
 * shows and submits payments. A pay action shows a progress dialog and calls payWithPaymentId or
 * payWithPayPal. The callback then goes to handleError, handleCompletion or handlePaymentResponse.
 * Outcomes that may change balances refresh the order and account in paymentState(). Every view()
 * call is null-safe, so with no view attached the state and analytics steps still run but nothing
 * is shown.
 */
package payment

import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import com.fentero.core.data.remote.account.PayBalanceResponse
import com.fentero.core.data.remote.account.PaymentStatus
import app.core.error.ApiError
import java.math.BigDecimal
import app.ui.text.isLessThan
import app.refill.exhaustive

class ReviewPaymentPresenterImpl(private val esiAnalyticsTracker: EsiAnalyticsTracker) : BaseReviewPaymentPresenter() {
    /**
     * Used for errors other than 7400: it reloads order and account data, then shows the generic
     * error dialog.
     */
    private fun resetState() {
        paymentState().refreshOrder()
        paymentState().refreshAccount()
        view()?.showErrorDialog()
    }

    override fun refreshView() {
        updatePaymentView()
        view()?.showPaymentAndBalance(paymentState().getAccountBalance(), paymentState().getPaymentAmount())
        // A negative balance due is shown as account credit, so -12.50 calls
        // showAccountCredit(-12.50). Zero, a positive value or null hides the credit line.
        val amountDue = paymentState().getBalanceDue()
        if (amountDue != null && amountDue.isLessThan(BigDecimal.ZERO)) {
            view()?.showAccountCredit(amountDue)
        } else {
            view()?.hideAccountCredit()
        }
    }

    override fun onStop() {
        esiAnalyticsTracker.trackPaymentScreenStopped()
    }

    override fun onWarningDismissed() {
        esiAnalyticsTracker.logDismiss()
        view()?.navigateToPaymentConfirmation()
    }

    /**
     * Nothing is submitted and no dialog appears when no method is selected or its id is null.
     */
    override fun onPayBillClicked() {
        val paymentId = paymentState().getSelectedPaymentMethod()?.id
        if (paymentId != null) {
            submitPayment(paymentId)
        }
    }

    /**
     * The id is only checked for presence. submitDefaultPayment does not receive it, and the
     * response is handled with a null method id.
     */
    override fun onPayPayPalClicked() {
        paymentState().getSelectedPaymentMethod()?.let {
            if (it.id != null) {
                submitDefaultPayment()
            }
        }
    }

    override fun onFirstButtonClicked() {
        view()?.navigateToChoosePayment()
    }

    override fun onPaymentMethodLayoutClicked() {
        esiAnalyticsTracker.logEditTapped()
        if (paymentState().getSelectedPaymentMethod() != null) {
            view()?.navigateToChangePaymentMethod()
        }
    }

    override fun onPaymentTimeout() {
        if (paymentState().getVerifyOrderData() != null) {
            view()?.navigateToOrderList()
        } else {
            view()?.navigateToHome()
        }
    }

    override fun onSecondButtonClicked() {
        esiAnalyticsTracker.logEditPaymentMethod()
        if (paymentState().getSelectedPaymentMethod() != null) {
            view()?.navigateToChangePaymentMethod()
        }
    }

    /**
     * Both branches dismiss the progress dialog first.
     */
    fun handleError(error: ApiError) {
        view()?.dismissDialog()
        // Error code 7400 gets its own message instead of resetting the payment state
        if (error.errorCode == 7400) {
            view()?.dismissActiveDialog()
        } else {
            resetState()
        }
    }

    /**
     * Runs when there is no connection: no state is refreshed, and the view only dismisses the
     * progress dialog and registers its dialog listener.
     */
    fun handleCompletion() {
        view()?.dismissDialog()
        view()?.registerDialogListener()
    }

    /**
     * paymentMethodId is only forwarded to setPaymentRequiredResult, and it is null on the PayPal
     * path. Each status branch dismisses the progress dialog before showing its result dialog.
     */
    fun handlePaymentResponse(paymentMethodId: String?, response: PayBalanceResponse) {
        when (response.status) {
            PaymentStatus.ACCEPTED -> {
                paymentState().refreshOrder()
                paymentState().refreshAccount()
                // Success analytics are skipped when no method is selected, but the success dialog
                // is still shown.
                val paymentMethod = paymentState().getSelectedPaymentMethod()
                if (paymentMethod != null) {
                    esiAnalyticsTracker.logPaymentSuccess(paymentState().getPaymentAmount(), paymentMethod, paymentState().getAccountBalance())
                }
                // With verify-order data, the verify-order data and the method id also go to
                // setPaymentRequiredResult after the receipt dialog.
                val verifyOrderData = paymentState().getVerifyOrderData()
                if (verifyOrderData != null) {
                    view()?.dismissDialog()
                    view()?.showPaymentSuccessDialog(paymentState().getPaymentAmount(), response.receiptNumber)
                    view()?.setPaymentRequiredResult(verifyOrderData, paymentMethodId)
                } else {
                    view()?.dismissDialog()
                    view()?.showPaymentSuccessDialog(paymentState().getPaymentAmount(), response.receiptNumber)
                }
            }
            // Declined and referral share one dialog and leave paymentState() untouched.
            PaymentStatus.DECLINED,
            PaymentStatus.REFERRAL -> {
                view()?.dismissDialog()
                view()?.showPaymentDeclinedDialog()
            }
            // Unlike a decline, a timeout refreshes order and account data before showing its
            // dialog.
            PaymentStatus.TIMEOUT -> {
                view()?.dismissDialog()
                esiAnalyticsTracker.logTimeout()
                paymentState().refreshOrder()
                paymentState().refreshAccount()
                view()?.showPaymentTimeoutDialog()
            }
        }.exhaustive
    }

    /**
     * Errors go to handleError, no connection goes to handleCompletion, and a response goes to
     * handlePaymentResponse with this method id.
     */
    fun submitPayment(paymentMethodId: String) {
        view()?.showProgressDialog()
        paymentState().payWithPaymentId(paymentMethodId, object : ResultCallback<PayBalanceResponse>() {
            override fun onError(error: ApiError) {
                handleError(error)
            }

            override fun onNoConnection() {
                handleCompletion()
            }

            override fun onValue(result: PayBalanceResponse) {
                handlePaymentResponse(paymentMethodId, result)
            }
        })
    }

    /**
     * Follows the same flow as submitPayment but through payWithPayPal, passing null as the method
     * id.
     */
    fun submitDefaultPayment() {
        view()?.showProgressDialog()
        paymentState().payWithPayPal(object : ResultCallback<PayBalanceResponse>() {
            override fun onError(error: ApiError) {
                handleError(error)
            }

            override fun onNoConnection() {
                handleCompletion()
            }

            override fun onValue(result: PayBalanceResponse) {
                handlePaymentResponse(null, result)
            }
        })
    }

    /**
     * Picks one of three layouts: no method, a method with an expired card, or a usable method
     * split into PayPal, credit card or eCheck.
     */
    fun updatePaymentView() {
        val paymentMethod = paymentState().getSelectedPaymentMethod()
        if (paymentMethod != null) {
            // The expired check takes priority over the method type and returns early, so none of
            // the type-specific calls run.
            if (paymentState().hasExpiredCard()) {
                view()?.hidePaymentMethodLayout()
                view()?.showPayBillButton()
                view()?.hideNoPaymentMethod()
                view()?.makePaymentButtonsGone()
                view()?.showPaymentMethodExpiredLayout()
                view()?.hidePayPalButton()
                return
            }
            view()?.showPaymentMethodLayout()
            view()?.hidePaymentMethodExpiredLayout()
            view()?.hideNoPaymentMethod()
            // The buttons are made invisible here, rather than gone as in the other two states.
            view()?.makePaymentButtonsInvisible()

            if (paymentMethod.isPayPal()) {
                view()?.showPayPalPaymentMethod()
                view()?.hidePayBillButton()
                view()?.showPayPalButton()
            } else if (paymentMethod.isCreditCard()) {
                view()?.showCreditCardPaymentMethod(paymentMethod.creditCard?.type, paymentMethod.creditCard?.accountLast4Digits)
                view()?.showPayBillButton()
                view()?.hidePayPalButton()
            } else {
                // Any method that is neither PayPal nor credit card is shown as eCheck, with an
                // empty string when eCheck or its digits are null.
                view()?.showECheckPaymentMethod(paymentMethod.eCheck?.accountLast4Digits ?: "")
                view()?.showPayBillButton()
                view()?.hidePayPalButton()
            }
        } else {
            // With no method, the pay bill button still shows next to the no-method message, and
            // onPayBillClicked then does nothing.
            view()?.showPayBillButton()
            view()?.hidePaymentMethodLayout()
            view()?.makePaymentButtonsGone()
            view()?.hidePaymentMethodExpiredLayout()
            view()?.showNoPaymentMethod()
            view()?.hidePayPalButton()
        }
    }
}
