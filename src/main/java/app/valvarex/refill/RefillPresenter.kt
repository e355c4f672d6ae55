/*
 * Loads cart options, then cart details, and turns the outcome into view calls for the refill
 * screen. A public entry shows the loading indicator, and every path that ends the flow hides it
 * before showing a refill, an error, a prompt or checkout. The cart options callback hands its
 * value to a block, so the address chosen by the caller reaches the details request. Two error
 * codes get special handling: 3005 while loading options leads to a person number prompt, and 4012
 * while loading details falls back to refill data built from the options alone.
 */
package app.valvarex.refill

import app.callbacks.ResultCallback
import app.cart.usecase.CartLoadUseCase
import app.cart.usecase.CartReviewPresenter
import app.core.error.ApiError
import app.profile2.ProfileRepository
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.remote.cart.CartOptions
import com.fentero.patient.data.local.refill.RefillData
import java.math.BigDecimal

class RefillPresenter(
    private val view: RefillView,
    private val profileRepository: ProfileRepository,
    private val getCartOptionsUseCase: CartLoadUseCase,
    private val getCartDetailsUseCase: CartReviewPresenter
) {

    interface RefillView {
        fun showLoading()
        fun hideLoading()
        fun showRefill(refillData: RefillData)
        fun showAccountBalanceDialog(amount: BigDecimal, refillData: RefillData)
        fun showOverdueBalance(amount: BigDecimal, refillData: RefillData)
        fun showCartError()
        fun navigateToCheckout()
        fun showPersonNumberPrompt(personNumber: String)
    }

    fun refillWithoutAddress() {
        fetchCartOptions(address = null)
    }

    fun fetchCartOptions(address: Address? = null) {
        view.showLoading()

        // The loading indicator stays up across both requests and is hidden only by the details
        // callback or an options failure.
        requestCartOptions { cartOptions ->
            fetchCartDetails(cartOptions, address)
        }
    }

    private fun presentRefill(refillData: RefillData) {
        view.showRefill(refillData)
    }

    private fun requestCartOptions(block: (CartOptions) -> Unit) {
        getCartOptionsUseCase.loadCart(RefillCartOptionsCallback(block))
    }

    private fun fetchCartDetails(cartOptions: CartOptions, address: Address?) {
        val defaultShippingAddressType = cartOptions.addresses.defaultShippingAddressType
        val members = profileRepository.getMembers()

        getCartDetailsUseCase.cartDetailsLoad(
            defaultShippingAddressType,
            address,
            cartOptions,
            object : CartReviewPresenter.CartReviewCallback {
                override fun onRefillDataReady(refillData: RefillData) {
                    view.hideLoading()

                    // An empty prescription list skips the balance checks and shows the refill as
                    // it is.
                    if (refillData.prescriptionCartItems.isEmpty()) {
                        presentRefill(refillData)
                        return
                    }

                    val accountBalance = refillData.payment.accountBalance

                    // A mandatory overdue balance wins over a positive account balance; a null or
                    // zero balance with no overdue amount shows the refill directly.
                    if (refillData.hasMandatoryOverdueBalance) {
                        view.showOverdueBalance(refillData.payment.requiredPaymentAmount, refillData)
                    } else if (accountBalance != null && accountBalance > BigDecimal.ZERO) {
                        view.showAccountBalanceDialog(accountBalance, refillData)
                    } else {
                        presentRefill(refillData)
                    }
                }

                // Completion without refill data goes straight to checkout.
                override fun onComplete() {
                    view.hideLoading()
                    view.navigateToCheckout()
                }

                override fun onError(error: ApiError) {
                    view.hideLoading()
                    if (error.errorCode == 4012) {
                        // Builds refill data from the cart options already loaded, with an empty
                        // list, so the screen still shows without details.
                        val data = RefillData.fromCartOptions(cartOptions, emptyList())
                        presentRefill(data)
                    } else {
                        view.showCartError()
                    }
                }
            },
            members
        )
    }

    private inner class RefillCartOptionsCallback(
        private val block: (CartOptions) -> Unit
    ) : ResultCallback<CartOptions>() {
        override fun onValue(value: CartOptions) {
            handleCartOptions(value)
        }

        /**
         * With no connection the user is still sent to checkout instead of seeing an error.
         */
        override fun onNoConnection() {
            view.hideLoading()

            view.navigateToCheckout()
        }

        override fun onError(error: ApiError) {
            view.hideLoading()

            if (error.errorCode == 3005) {
                val member = profileRepository.getLoggedInMember()
                // The prompt needs the logged-in member's person number; with no member or no
                // number the cart error shows instead.
                when (val personNumber = member?.personNumber) {
                    null -> view.showCartError()
                    else -> view.showPersonNumberPrompt(personNumber)
                }
            } else {
                view.showCartError()
            }
        }

        fun handleCartOptions(result: CartOptions) {
            block(result)
        }

    }
}
