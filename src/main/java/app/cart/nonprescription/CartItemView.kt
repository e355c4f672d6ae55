/*
 * NonPrescriptionCartPresenterImpl calls populateDrugInfo on attach and onCartItemClicked on
 * removal, each with the interactor's item.
 */
package app.cart.nonprescription

import com.fentero.core.data.remote.cart.OtcCartItemDetails

/** A non-prescription cart row (NonPrescriptionCartItemViewHolder). */
interface CartItemView {
    fun onCartItemClicked(nonPrescriptionCartItem: OtcCartItemDetails)
    fun populateDrugInfo(nonPrescriptionCartItem: OtcCartItemDetails)
}
