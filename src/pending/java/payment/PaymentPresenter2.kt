package payment

import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import com.fentero.core.data.remote.account.PayBalanceResponse
import com.fentero.core.data.remote.account.PaymentStatus
import app.core.error.ApiError
import java.math.BigDecimal
import app.ui.text.isLessThan
import app.refill.exhaustive

/**
 * Drives the payment screen from paymentState() and reports screen events to analytics. Every view
 * call is null-safe, so the presenter keeps working when no view is attached.
 */
class PaymentPresenter2(private val esiAnalyticsTracker: EsiAnalyticsTracker) : BasePresenter2() {
    /**
     * Clears the pending payment and its errors and hides loading. Used for every API error except
     * code 7400.
     */
    private fun resetState() {
        paymentState().clearPayment()
        paymentState().clearErrors()
        view()?.hideLoading()
    }

    override fun refreshView() {
        updatePaymentView()
        view()?.showPaymentSummary(paymentState().orderId(), paymentState().memberId())
        val amountDue = paymentState().balance()
        if (amountDue != null && amountDue.isLessThan(BigDecimal.ZERO)) {
            view()?.showAmountDue(amountDue)
        } else {
            view()?.hidePaymentAmount()
        }
    }

    override fun onStop() {
        esiAnalyticsTracker.trackPaymentScreenStopped()
    }

    override fun onDismiss() {
        esiAnalyticsTracker.logDismiss()
        view()?.closeScreen()
    }

    /**
     * Does nothing when no method is selected or its id is null.
     */
    override fun payWithSelectedMethod() {
        val paymentId = paymentState().selectedPaymentMethod()?.id
        if (paymentId != null) {
            submitPayment(paymentId)
        }
    }

    /**
     * Needs a selected method with an id, but pays through the default path without passing that
     * id.
     */
    override fun payWithDefaultMethod() {
        paymentState().selectedPaymentMethod()?.let {
            if (it.id != null) {
                submitDefaultPayment()
            }
        }
    }

    override fun onEditClicked() {
        view()?.openPaymentEditor()
    }

    override fun onEditPaymentMethod() {
        esiAnalyticsTracker.logEditTapped()
        if (paymentState().selectedPaymentMethod() != null) {
            view()?.showEditPayment()
        }
    }

    override fun onConfirmOrder() {
        if (paymentState().verifyOrderData() != null) {
            view()?.showConfirmOrder()
        } else {
            view()?.showOrderMissing()
        }
    }

    override fun onChangeCardClicked() {
        esiAnalyticsTracker.logEditPaymentMethod()
        if (paymentState().selectedPaymentMethod() != null) {
            view()?.showEditPayment()
        }
    }

    fun handleError(error: ApiError) {
        view()?.dismissProgress()
        // Error code 7400 gets its own message instead of resetting the payment state
        if (error.errorCode == 7400) {
            view()?.showLegacyError()
        } else {
            resetState()
        }
    }

    fun handleCompletion() {
        view()?.dismissProgress()
        view()?.showPaymentDone()
    }

    fun handlePaymentResponse(paymentMethodId: String?, response: PayBalanceResponse) {
        // The when is used as an expression, so every PaymentStatus must be handled here. A new
        // status value will not compile until a branch is added.
        when (response.status) {
            PaymentStatus.ACCEPTED -> {
                // The selected method is read after clearPayment(), so the success event is logged
                // only if the selection survives that call.
                paymentState().clearPayment()
                paymentState().clearErrors()
                val paymentMethod = paymentState().selectedPaymentMethod()
                if (paymentMethod != null) {
                    esiAnalyticsTracker.logPaymentSuccess(paymentState().memberId(), paymentMethod, paymentState().orderId())
                }
                // The receipt is always shown on acceptance. Order confirmation is added only when
                // order data exists, with paymentMethodId null for default-method payments.
                val verifyOrderData = paymentState().verifyOrderData()
                if (verifyOrderData != null) {
                    view()?.dismissProgress()
                    view()?.showReceipt(paymentState().memberId(), response.receiptNumber)
                    view()?.showOrderConfirmed(verifyOrderData, paymentMethodId)
                } else {
                    view()?.dismissProgress()
                    view()?.showReceipt(paymentState().memberId(), response.receiptNumber)
                }
            }
            // The payment state is kept here, unlike ACCEPTED and TIMEOUT, which clear it.
            PaymentStatus.DECLINED,
            PaymentStatus.REFERRAL -> {
                view()?.dismissProgress()
                view()?.showDeclined()
            }
            PaymentStatus.TIMEOUT -> {
                view()?.dismissProgress()
                esiAnalyticsTracker.logTimeout()
                paymentState().clearPayment()
                paymentState().clearErrors()
                view()?.showTimeout()
            }
        }.exhaustive
    }

    /**
     * showProgress() is paired with dismissProgress() on every callback outcome, so any new
     * outcome branch must dismiss progress too.
     */
    fun submitPayment(paymentMethodId: String) {
        view()?.showProgress()
        paymentState().payWithMethod(paymentMethodId, object : ResultCallback<PayBalanceResponse>() {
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

    fun submitDefaultPayment() {
        view()?.showProgress()
        paymentState().payWithDefault(object : ResultCallback<PayBalanceResponse>() {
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
     * In editing mode the method returns early, so the card selector and type-specific fields
     * below are skipped.
     */
    fun updatePaymentView() {
        val paymentMethod = paymentState().selectedPaymentMethod()
        if (paymentMethod != null) {
            if (paymentState().isEditing()) {
                view()?.hideCardSelector()
                view()?.showPaymentMethodDetails()
                view()?.hideEcheckDetails()
                view()?.hidePayPalDetails()
                view()?.showEditControls()
                view()?.showPayButton()
                return
            }
            view()?.showCardSelector()
            view()?.hidePaymentMethodDetails()
            view()?.hideEcheckDetails()
            view()?.showEcheckFields()

            if (paymentMethod.isPayPal()) {
                view()?.showPayPalDetails()
                view()?.hideCreditCardDetails()
                view()?.showPayPalLabel()
            } else if (paymentMethod.isCreditCard()) {
                view()?.showCreditCardDetails(paymentMethod.creditCard?.type, paymentMethod.creditCard?.accountLast4Digits)
                view()?.showPaymentMethodDetails()
                view()?.showPayButton()
            } else {
                // A missing eCheck or last-4 value is shown as an empty string.
                view()?.showEcheckDetails(paymentMethod.eCheck?.accountLast4Digits ?: "")
                view()?.showPaymentMethodDetails()
                view()?.showPayButton()
            }
        } else {
            view()?.showPaymentMethodDetails()
            view()?.hideCardSelector()
            view()?.hidePayPalDetails()
            view()?.hidePaymentMethodDetails()
            view()?.hideAllPaymentFields()
            view()?.showPayButton()
        }
    }
}
