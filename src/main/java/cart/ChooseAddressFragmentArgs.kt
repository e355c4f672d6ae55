package cart

import com.fentero.core.data.local.order.Address

/** The shipping address row's interactor, built per bind from the address (CartViewHolder.bindAddress). */
class ChooseAddressFragmentArgs(override val address: Address?) : CartInteractor
