package app.refill.cart

/** The cart list's footer row (CartFooterViewHolder) as its presenter drives it. */
internal interface CartFooterView {
    fun showPlaceOrderButton()
    fun showPayPalButton()
    fun disablePlaceOrderButton()
    fun enablePlaceOrderButton()
    fun bindPresenter()
    fun onContinueClicked()
    fun hideSelbeToSection()
    fun onAddPrescriptionClicked()
    fun onRemoveItemsClicked()
    fun showAdditionalPrescriptionsMessage(count: Int)
    fun onCartDetailClicked()
    fun showRenewDisclaimer()
}
