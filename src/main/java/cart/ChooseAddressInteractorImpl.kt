package cart

/**
 * The cart's shipping address row presenter (CartViewHolder creates it): attaching shows the bound
 * address, or the no-address group when there is none; the add-address button and the
 * change-address text go back to the row's listener.
 */
class ChooseAddressInteractorImpl : CartPresenter() {

    override fun onSet() {
        val address = interactor.address
        if (address != null) {
            (value as CartView?)?.hideNoShippingAddress()
            (value as CartView?)?.showShippingAddress()
            (value as CartView?)?.showAddress(address)
        } else {
            (value as CartView?)?.hideShippingAddress()
            (value as CartView?)?.showNoShippingAddress()
        }
    }

    override fun onSecondaryAction() {
        (value as CartView?)?.onAddAddressClicked()
    }

    override fun onCancel() {
        (value as CartView?)?.onChangeAddressClicked()
    }

    override fun hideKeyboard() {}
}
