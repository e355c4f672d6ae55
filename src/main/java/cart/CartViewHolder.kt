/*
 * Binds the shipping-address row of the cart to a presenter that is created lazily, and implements
 * the view callbacks that presenter drives. Click listeners set in init go through companion
 * helpers that wrap each presenter call in ClickTracer enter/exit: the add button calls
 * onSecondaryAction and the change link calls onCancel. bindAddress wraps the address in a
 * ChooseAddressFragmentArgs, gives it to the presenter as its interactor, then attaches this
 * holder via set and refreshes the change link's accessibility. Add and change callbacks reaching
 * the view are forwarded to the adapter listener.
 */
package cart

import androidx.core.view.ViewCompat
import android.view.View
import app.cart.CartAdapter
import app.navigation3.NodeInfoModifiers
import app.navigation3.ViewRole
import app.ui.binding.CartItemShippingAddressBinding
import app.ui.hide
import app.ui.show
import com.fentero.core.data.local.order.Address
import viewholder.ContainerViewHolder
import com.dynatrace.android.callback.Callback as ClickTracer

class CartViewHolder(
    private val binding: CartItemShippingAddressBinding,
    private val cartAdapterListener: CartAdapter.CartAdapterListener
) : ContainerViewHolder(binding.root), CartView {

    companion object {
        private fun onSecondaryClick(
            holder: CartViewHolder,
            v: View
        ) {
            // ENTER and EXIT are paired through try/finally, so the trace is closed even when the
            // presenter call throws.
            ClickTracer.onClick_ENTER(v)
            try {
                holder.getPresenter().onCancel()
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }

        private fun onPrimaryClick(
            holder: CartViewHolder,
            v: View
        ) {
            ClickTracer.onClick_ENTER(v)
            try {
                holder.getPresenter().onSecondaryAction()
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }

        private fun createPresenter(): CartPresenter {
            return ChooseAddressInteractorImpl()
        }
    }

    /**
     * Built on the first getPresenter call and kept for the holder's lifetime, so later binds
     * reuse the same presenter.
     */
    private val presenterInstance by lazy { 
        CartViewHolder.createPresenter() 
    }

    /**
     * Interactor from the latest bindAddress call, cleared again by onUpdateContent.
     */
    private var addressItem: CartInteractor? = null

    fun getPresenter(): CartPresenter {
        return presenterInstance
    }

    fun attachPresenter() {
        getPresenter().set(this)
        updateContentDescription()
    }

    /**
     * The interactor is assigned before attachPresenter so that it is already in place when
     * set(this) runs.
     */
    fun bindAddress(address: Address?) {
        val interactor = ChooseAddressFragmentArgs(address)
        getPresenter().interactor = interactor
        addressItem = interactor
        attachPresenter()
    }

    /**
     * Joins the link text and the header text with a space, e.g. "Change" and "Shipping Address"
     * give "Change Shipping Address"; the delegate makes accessibility services announce the link
     * as a button.
     */
    private fun updateContentDescription() {
        val shippingAddressChange = binding.textChangeShippingAddress
        shippingAddressChange.setContentDescription(
            "${shippingAddressChange.text} ${binding.textShippingAddressHeader.text}"
        )
        ViewCompat.setAccessibilityDelegate(
            shippingAddressChange,
            NodeInfoModifiers.createRoleDelegate(ViewRole.Button)
        )
    }

    override fun hideNoShippingAddress() {
        binding.groupNoShippingAddress.hide()
    }

    override fun showNoShippingAddress() {
        binding.groupNoShippingAddress.show()
    }

    override fun onAddAddressClicked() {
        cartAdapterListener.onShowPricing()
    }

    override fun showShippingAddress() {
        binding.groupShippingAddress.show()
    }

    override fun showAddress(address: Address) {
        // Military addresses fill both lines with their own display values, and the early return
        // keeps the standard lines from overwriting them.
        if (address.isMilitaryAddress) {
            binding.textShippingAddressLineOne.text = address.displayMilitaryAddressLine1
            binding.textShippingAddressLineTwo.text = address.displayMilitaryAddressLine2
            return
        }

        binding.textShippingAddressLineOne.text = address.displayStandardAddressLine1
        binding.textShippingAddressLineTwo.text = address.displayStandardAddressLine2
    }

    override fun hideShippingAddress() {
        binding.groupShippingAddress.hide()
    }

    override fun onChangeAddressClicked() {
        cartAdapterListener.onSelectShipping()
    }

    /**
     * Only the holder's copy is cleared; the presenter's interactor field still holds the last
     * value.
     */
    override fun onUpdateContent() {
        getPresenter().showProgress()
        addressItem = null
    }

    /**
     * Both listeners capture this holder and pass it to the companion helpers, which look up the
     * presenter at click time.
     */
    init {
        binding.buttonAddShippingAddress.setOnClickListener { view ->
            onPrimaryClick(this, view)
        }
        binding.textChangeShippingAddress.setOnClickListener { view ->
            onSecondaryClick(this, view)
        }
    }
}
