/*
 * Declares the cart review presenter's contract: a subclass implements each screen event below. It
 * inherits a coroutine scope to launch work in, and reaches the screen through viewCallbacks() and
 * the cart through the interactor.
 */
package app.cart.review

import app.coroutine.DelegatingCoroutineScope
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.remote.cart.OtcCartItemDetails

/**
 * Presenter base of the cart review (ProvidersModule provides CartReviewPresenter as it): the
 * screen is its view ([CartReviewCallbacks], read through viewCallbacks()), the cart's data and
 * actions its interactor ([CartReviewView], read through view()).
 */
abstract class CartReviewPresenterBase : DelegatingCoroutineScope<CartReviewCallbacks>() {

    /**
     * Must be assigned before view() or any subclass code reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: CartReviewView

    /**
     * Java callers see this method as cartReviewView(), not view().
     */
    @JvmName("cartReviewView")
    fun view(): CartReviewView = interactor

    /**
     * Null whenever no screen is attached, so results must be delivered with a null check.
     */
    fun viewCallbacks(): CartReviewCallbacks? = view

    abstract fun onNoItems()
    abstract fun enableAutoRefill()
    abstract fun disableAutoRefillForAll()
    abstract fun deleteCartItem(cartReviewItem: CartReviewItem)
    abstract fun checkPrescriptionRefill(cartReviewItem: CartReviewItem)
    abstract fun refreshPaymentMethod()
    abstract fun onDismissed()
    abstract fun observeIraEnrollment()
    abstract fun toggleTaxExemption()
    abstract fun onPause()
    abstract fun onRetryClicked()
    abstract fun onViewCreated()
    abstract fun onCartUpdated()
    abstract fun selectPaymentMethod()
    abstract fun onPriceDetailsClicked()
    abstract fun onCheckout()
    abstract fun proceedToCheckout()
    abstract fun resetLoadingState()
    abstract fun onAutoRefillToggled(cartReviewItem: CartReviewItem, enabled: Boolean)
    abstract fun onShippingChanged()
    abstract fun onPaymentMethodsClicked()
    abstract fun onAddressClicked()
    abstract fun onInsuranceClicked()
    abstract fun onItemEdit()
    abstract fun onItemTapped()
    abstract fun onReapplyAutoRefill()
    abstract fun onTermsClicked()
    abstract fun onCallCustomerService(customerServicePhoneNumber: String)
    abstract fun removeOtcItem(nonPrescriptionCartItem: OtcCartItemDetails)

    /**
     * The cart review has nothing for the presenter to hide, so the override does nothing.
     */
    override fun hideKeyboard() {}
}
