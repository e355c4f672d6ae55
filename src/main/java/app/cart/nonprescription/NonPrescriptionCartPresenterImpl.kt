package app.cart.nonprescription

/**
 * The cart's over-the-counter item row presenter (NonPrescriptionCartItemViewHolder creates it):
 * attaching shows the bound item; removing hands the item back to the row's listener.
 */
internal class NonPrescriptionCartPresenterImpl : NonPrescriptionCartPresenter() {

    override fun onSet() {
        (value as CartItemView?)?.populateDrugInfo(interactor.getCartItem())
    }

    override fun removeFromCart() {
        (value as CartItemView?)?.onCartItemClicked(interactor.getCartItem())
    }

    override fun hideKeyboard() {}
}
