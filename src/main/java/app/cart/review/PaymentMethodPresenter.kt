/*
 * Routes payment-screen events by the payment method type the interactor reports. It either calls
 * actions on the held value or records analytics. The held value is cast to PaymentActions, and
 * each call is skipped when it is null. PayPal does nothing in either type-based event.
 */
package app.cart.review

import app.analytics.EsiAnalyticsTracker
import com.fentero.core.data.local.refill.PaymentMethod.PaymentMethodType

class PaymentMethodPresenter(private val analyticsTracker: EsiAnalyticsTracker) : BaseSchedulingPresenter() {
    override fun onSet() {
        when (interactor.getSelectedPaymentMethodType()) {
            // For a credit card, delete runs before save, in that order. A checking account only
            // closes.
            PaymentMethodType.CREDIT_CARD -> {
                (value as PaymentActions?)?.onDeleteClicked()
                (value as PaymentActions?)?.onSaveClicked()
            }

            PaymentMethodType.CHECKING_ACCOUNT -> (value as PaymentActions?)?.onCloseClicked()
            PaymentMethodType.PAYPAL -> {}
        }
    }

    /**
     * This override only records which payment type is selected and does no keyboard handling
     * itself.
     */
    override fun hideKeyboard() {
        when (interactor.getSelectedPaymentMethodType()) {
            PaymentMethodType.CREDIT_CARD -> analyticsTracker.trackCreditCardSelected()
            PaymentMethodType.CHECKING_ACCOUNT -> analyticsTracker.trackCheckingAccountSelected()
            PaymentMethodType.PAYPAL -> {}
        }
    }

    override fun onContinueClicked() {
        (value as PaymentActions?)?.onCancelClicked()
        (value as PaymentActions?)?.onRetryClicked()
    }

    override fun onClearClicked() {
        (value as PaymentActions?)?.onConfirmClicked()
        (value as PaymentActions?)?.onRetryClicked()
    }

    /**
     * Reloading state only triggers the retry action.
     */
    override fun onReloadState() {
        (value as PaymentActions?)?.onRetryClicked()
    }
}
