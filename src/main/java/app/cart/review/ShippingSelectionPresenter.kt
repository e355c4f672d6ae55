/*
 * Fills the order summary view from the interactor's prescriptions, total and customer service
 * number, and sends each button press to analytics before navigating or dialing.
 */
package app.cart.review

import app.analytics.CheckoutActions

class ShippingSelectionPresenter(private val esiAnalyticsTracker: CheckoutActions) : CreditCardPresenter() {

	override fun onSet() {
		view?.setOrderFailureTitle()
		view?.showPrescriptions(interactor.prescriptionsInCart)
		view?.showCustomerServicePhone(interactor.getCustomerServicePhoneNumber())
		view?.showPendingBalance(interactor.total)
	}

	override fun hideKeyboard() {
		esiAnalyticsTracker.trackShippingSelectionScreenView()
	}

	/**
	 * Resolves the phone number again at click time instead of reusing the one shown in onSet.
	 */
	override fun onEdit() {
		esiAnalyticsTracker.trackCallCustomerServiceClicked()
		view?.callCustomerService(interactor.getCustomerServicePhoneNumber())
	}

	override fun onConfirm() {
		esiAnalyticsTracker.trackConfirmClicked()
		view?.navigateToOrderHistory()
	}

	override fun onCancel() {
		esiAnalyticsTracker.trackCancelClicked()
		view?.navigateToHome()
	}
}
