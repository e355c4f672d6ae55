package cart

import com.fentero.core.data.local.order.Address

/** What the cart's shipping address row shows: the address it was bound with, if any (CartViewHolder). */
interface CartInteractor {
    val address: Address?
}
