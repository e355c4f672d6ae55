package app.cart2

/**
 * The cart's shipping method row presenter (ShippingMethodViewHolder creates it): attaching shows
 * the bound method; the change-shipping-method click (load) asks the cart to load again.
 */
class CartPresenterImpl : CartPresenter() {

    override fun onSet() {
        view?.showShippingMethod(interactor.shippingMethod)
    }

    override fun load() {
        view?.onRetry()
    }

    override fun hideKeyboard() {}
}
