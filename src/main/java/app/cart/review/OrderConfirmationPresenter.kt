/*
 * Drives the order confirmation screen. onSet pushes the interactor's items, confirmation,
 * address, payment outcome and cart item names to the view, then uses the refill and delivery
 * dates either to cancel the order or to offer checkout. The user callbacks record an analytics
 * event, and several also refresh the interactor before moving the view on. onCodeEntered runs
 * inside launchMain, places the order for a plan and sends each kind of result to a different view
 * call. Every view call uses a safe call, so a callback made while no view is attached still
 * reaches the interactor and the tracker.
 */
package app.cart.review

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import config.AppConfig
import app.config2.launchMain
import app.core.error.CallResult
import app.core.error.Outcome
import java.time.LocalDate

class OrderConfirmationPresenter(
    private val appFeatureFlags: FeatureFlags,
    private val esiAnalyticsTracker: CheckoutActions
): BaseInteractorPresenter<CartConfirmationView>() {
    override fun onSet() {
        view?.hideLoading()

        view?.showPrescriptions(interactor.items)
        view?.showConfirmation(interactor.confirmation)
        view?.showAddress(interactor.address)

        val paymentInfo = interactor.paymentInfo
        // A successful payment value is shown as a result and an unsuccessful one as an error,
        // while an Outcome that is not a Value shows nothing.
        if (paymentInfo is Outcome.Value && paymentInfo.value.isSuccess) {
            view?.showPaymentResult(interactor.name, paymentInfo.value)
        } else if (paymentInfo is Outcome.Value) {
            view?.showPaymentError(interactor.name, paymentInfo.value)
        }

        val refillDate = interactor.refillDate
        val deliveryDate = interactor.deliveryDate
        // This is the cutoff four months before today; minusMonths clamps to the last valid day,
        // so a month-end today can land on an earlier day number.
        val beginDate = LocalDate.now().minusMonths(4)

        // A missing refill date cancels the order. Checkout is offered only when the refill date
        // has passed, there is no delivery date or it falls before the cutoff, and the interactor
        // reports eligibility.
        if (refillDate == null) {
            interactor.cancelOrder()
        } else if (refillDate.isBefore(LocalDate.now()) &&
                (deliveryDate == null || deliveryDate.isBefore(beginDate)) &&
                interactor.isEligible) {
            view?.showCheckout()
        }

        if (interactor.cartItems.isNotEmpty()) {
            // Only the drug names reach the view, and the tracker fires only when there is at
            // least one cart item.
            val items = interactor.cartItems.map {
                it.prescription.drug.name
            }

            esiAnalyticsTracker.trackCartItemsShown()
            view?.showItems(items)
        }

        // The enrollment is null until one has loaded; the plan's row then stays as it is.
        if (appFeatureFlags.isM3HubEnabled()) {
            interactor.iraEnrollment?.let { view?.showIraEnrollment(it) }
        }
    }

    override fun hideKeyboard() {
        esiAnalyticsTracker.trackHideKeyboard()
    }

    /**
     * The interactor is refreshed before leaving, so the previous screen sees reloaded data.
     */
    override fun onCreate() {
        interactor.refresh()
        view?.navigateBack()
    }

    override fun onSubmit() {
        esiAnalyticsTracker.trackSubmit()
        view?.showMessage(interactor.name)
    }

    override fun onCancel() {
        esiAnalyticsTracker.trackCancel()
        interactor.refresh()
        view?.navigateBack()
    }

    override fun onCodeEntered(planId: String) {
        launchMain {
            esiAnalyticsTracker.trackEnrollClicked()
            view?.dismissDialog()

            // Each branch clears the errors first, so errors left from an earlier attempt are gone
            // whatever the outcome.
            when (val response = interactor.placeOrder(planId)) {
                is CallResult.Success -> {
                    // The key is appended directly to the configured SSO URL and passed to
                    // showTitle.
                    val ssoKey = response.value?.ssoKey
                    view?.clearErrors()
                    view?.showTitle(AppConfig.endpoints.ssoUrl() + ssoKey)
                }

                // With no network the view shows progress, and any other non-success result falls
                // through to the view's retry.
                CallResult.NetworkUnavailable -> {
                    view?.clearErrors()
                    view?.showProgress()
                }

                else -> {
                    view?.clearErrors()
                    view?.onRetry()
                }
            }
        }
    }

    override fun onEditClicked() {
        esiAnalyticsTracker.trackEditClicked()
        view?.showMessage(interactor.name)
    }

    override fun onContinueClicked() {
        esiAnalyticsTracker.trackContinueClicked()
        interactor.refresh()
        view?.showSuccess()
    }

    override fun onRetry() {
        esiAnalyticsTracker.trackRetry()
        interactor.refresh()
        view?.showEmpty()
    }

    override fun onRefresh() {
        interactor.refresh()
        view?.navigateBack()
    }

    companion object
}
