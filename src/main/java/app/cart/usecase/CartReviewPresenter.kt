/*
 * Builds refill data for the cart review screen by combining a cart review response, cart options
 * and loaded prescriptions. cartDetailsLoad stores the callback, options and members, then
 * requests a cart review. On success it stores the response and subscribes to the prescription
 * repository, and the result arrives through onChanged into handleResult. The presenter then
 * unregisters itself, matches cart items or item details to prescriptions, reports through the
 * stored callback and clears its per-request state. Members are not cleared and remain until the
 * next cartDetailsLoad replaces them.
 */
package app.cart.usecase

import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.cart.CartReviewItemDetails
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartItemDetails
import com.fentero.core.data.remote.cart.CartOptions
import com.fentero.core.data.remote.cart.CartReviewResponse
import com.fentero.patient.data.local.refill.RefillData

import app.core.error.ApiError
import app.core.error.Outcome

import app.callbacks.ResultCallback

import app.navigation3.Observer

import app.refill.findPrescriptionForDetails
import app.refill.findPrescriptionForItem

import app.logging.Logger

class CartReviewPresenter (
    private val getPrescriptionsUseCase: PrescriptionCartRepository,
    private val cartReviewUseCase: CartAddressUseCase
) : Observer {

    /**
     * Set only after the review request succeeds; while it is null, sendRefillData falls back to
     * matching plain cart items.
     */
    private var cartReviewResponse: CartReviewResponse? = null
    private var cartOptions: CartOptions? = null
    private var callback: CartReviewCallback? = null
    /**
     * Used to build new-prescription entries for details that match no prescription; clearState
     * leaves this list in place.
     */
    private var members: List<Member>? = null

    interface CartReviewCallback {
        fun onRefillDataReady(refillData: RefillData)
        fun onError(error: ApiError)
        fun onComplete()
    }

    /**
     * Uses the fullest data available. With both a review response and options, it matches item
     * details and calls fromCartOptionsAndCartReview. With options but no response, it matches
     * getPrescriptionsUseCase.cartItems and calls fromCartOptions. With no options, it reports a
     * generic ApiError.
     */
    private fun sendRefillData(prescription: List<Prescription>?) {
        val cartOptions = cartOptions
        val cartReviewResponse = cartReviewResponse
        if (cartReviewResponse != null && cartOptions != null) {
            val prescriptions = matchCartItemDetails(
                prescription, cartReviewResponse.cartItemDetails
            )
            callback?.onRefillDataReady(RefillData.fromCartOptionsAndCartReview(cartOptions, cartReviewResponse, prescriptions))
        } else if (cartOptions != null) {
            val prescriptions = matchCartItems(prescription, getPrescriptionsUseCase.cartItems)
            callback?.onRefillDataReady(RefillData.fromCartOptions(cartOptions, prescriptions))
        } else {
            callback?.onError(ApiError())
        }
        //Clear the state of the presenter after the refill data is calculated for this request.
        clearState()
    }

    override fun onChanged(result: Any?) {
        // The observed value is cast unchecked to an outcome of prescriptions.
        handleResult(result as Outcome<List<Prescription>>?)
    }

    /**
     * After this, results for the finished request reach no listener until cartDetailsLoad sets a
     * new callback.
     */
    fun clearState() {
        callback = null
        cartReviewResponse = null
        cartOptions = null
    }

    /**
     * Each cart item is paired with the prescription found for it, and a null prescription list is
     * treated as empty. Items with no match are logged and skipped, and a null cartItems gives an
     * empty list.
     */
    fun matchCartItems(result: List<Prescription>?, cartItems: List<CartItem>?): List<CartReviewItem> {
        val cartReviewItems: MutableList<CartReviewItem> = ArrayList()
        // match cart items with prescriptions
        if (cartItems != null) {
            for (cartItem in cartItems) {
                val prescription = cartItem.findPrescriptionForItem(result.orEmpty())
                if (prescription == null) {
                    Logger.log("Can't match cart item detail to prescription")
                    continue
                }
                cartReviewItems.add(
                    CartReviewItem(
                        prescription,
                        CartReviewItemDetails.from(cartItem, prescription)
                    )
                )
            }
        }
        return cartReviewItems
    }

    /**
     * A detail becomes an entry when it matches a prescription, or when it is a new prescription
     * whose personNumber matches a stored member. Other details are logged and dropped.
     * cartItemDetails must be non-null, because the not-null assertion throws otherwise.
     */
    fun matchCartItemDetails(result: List<Prescription>?, cartItemDetails: List<CartItemDetails>?): List<CartReviewItem> {
        val cartReviewItems: MutableList<CartReviewItem> = ArrayList()
        // match cart detail items with prescriptions
        for (cartItemDetail in cartItemDetails!!) {
            val prescription = cartItemDetail.findPrescriptionForDetails(result.orEmpty())
            if (prescription != null) {
                cartReviewItems.add(
                    CartReviewItem(
                        prescription,
                        CartReviewItemDetails.from(cartItemDetail)
                    )
                )
            } else if (cartItemDetail.isNewRx) {
                val member = members?.find { cartItemDetail.personNumber == it.personNumber }
                if (member != null) {
                    cartReviewItems.add(
                        CartReviewItem(
                            cartItemDetail.toNewRxPrescription(member), CartReviewItemDetails.from(cartItemDetail)
                        )
                    )
                } else {
                    Logger.log("Can't match cart item detail to member")
                }
            } else {
                Logger.log("Can't match cart item detail to prescription")
            }
        }
        return cartReviewItems
    }

    /**
     * Unregistering first means one subscribe yields at most one handled emission. Done maps to an
     * unknown error. A network-unavailable failure becomes onComplete rather than onError. A null
     * result only clears state.
     */
    fun handleResult(result: Outcome<List<Prescription>>?) {
        getPrescriptionsUseCase.unregisterObserver(this)
        when (result) {
            is Outcome.Value -> {
                sendRefillData(result.value)
            }
            is Outcome.Done -> {
                callback?.onError(ApiError.unknown())
            }
            is Outcome.Failure -> {
                if (result.error != ApiError.networkUnavailable()) {
                    callback?.onError(result.error)
                } else {
                    callback?.onComplete()
                }
            }
            null -> {}
        }
        //Clear the state of the presenter after the refill data is calculated for this request.
        clearState()
    }

    fun triggerSubscribe() {
        subscribe()
    }

    fun storeCartReviewResponse(cartReviewResponse: CartReviewResponse) {
        this.cartReviewResponse = cartReviewResponse
    }

    /**
     * The members, callback and options must be stored before the review request, because the
     * success path reads them only after the prescriptions arrive. Review errors and a lost
     * connection go straight to the passed callback and leave the stored state as it is.
     */
    fun cartDetailsLoad(
        shippingType: Address.AddressType?,
        address: Address?,
        cartOptions: CartOptions,
        cartDetailsCallback: CartReviewCallback,
        members: List<Member>?
    ) {
        this.members = members
        this.callback = cartDetailsCallback
        this.cartOptions = cartOptions
        cartReviewUseCase.updateAddress(shippingType, address, object : ResultCallback<CartReviewResponse>() {
            override fun onValue(result: CartReviewResponse) {
                onResult(result)
            }

            fun onResult(result: CartReviewResponse) {
                storeCartReviewResponse(result)
                // The response is stored before subscribing so that sendRefillData can take the
                // review-response branch.
                triggerSubscribe()
            }

            override fun onError(error: ApiError) {
                cartDetailsCallback.onError(error)
            }

            override fun onNoConnection() {
                cartDetailsCallback.onComplete()
            }
        })
    }

    /**
     * The observer is registered before the load starts so the presenter hears the load's result.
     */
    fun subscribe() {
        getPrescriptionsUseCase.registerSilentObserver(this)
        getPrescriptionsUseCase.loadInitialData()
    }
}
