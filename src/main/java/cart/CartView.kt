package cart

import com.fentero.core.data.local.order.Address

/** The shipping address row of the cart (CartViewHolder). */
interface CartView {
    fun hideNoShippingAddress()
    fun showNoShippingAddress()
    fun onAddAddressClicked()
    fun showShippingAddress()
    fun showAddress(address: Address)
    fun hideShippingAddress()
    fun onChangeAddressClicked()
}
