package app.cart.nonprescription

import com.fentero.core.data.remote.cart.OtcCartItemDetails

/** The one non-prescription cart item a row shows (NonPrescriptionCartItemInteractor). */
interface CartItemInteractor {
    fun getCartItem(): OtcCartItemDetails
}
