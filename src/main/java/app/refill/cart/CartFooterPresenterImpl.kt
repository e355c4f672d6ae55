package app.refill.cart

/**
 * The cart list's footer row presenter (CartFooterViewHolder creates it): attaching shows the
 * place-order or PayPal button for the bound payment method, enabled only when the cart can be
 * checked out, the count of further prescriptions that could be added, and the renewal
 * disclaimer; the footer's buttons go back to the row's listener through the view.
 */
internal class CartFooterPresenterImpl : CartFooterPresenter() {

    private val footerView: CartFooterView?
        get() = value as CartFooterView?

    override fun onSet() {
        if (interactor.paymentMethod?.isPayPal() == true) footerView?.showPayPalButton() else footerView?.showPlaceOrderButton()

        if (interactor.isCheckoutAllowed() && !interactor.hasExpiredCreditCard() && interactor.areAllItemsValid() && interactor.matchesState()) {
            footerView?.enablePlaceOrderButton()
        } else {
            footerView?.disablePlaceOrderButton()
        }

        if (interactor.totalItemCount > 0) footerView?.showAdditionalPrescriptionsMessage(interactor.totalItemCount) else footerView?.hideSelbeToSection()

        if (interactor.prescriptionCartItemList.any { it.prescription.isRenewable }) footerView?.showRenewDisclaimer()
    }

    override fun onReviewAvailableClicked() {
        footerView?.onAddPrescriptionClicked()
    }

    override fun onPlaceOrderClicked() {
        footerView?.onContinueClicked()
    }

    override fun onPayPalClicked() {
        footerView?.onCartDetailClicked()
    }

    override fun onSelbeToClicked() {
        footerView?.onRemoveItemsClicked()
    }

    override fun hideKeyboard() {}
}
