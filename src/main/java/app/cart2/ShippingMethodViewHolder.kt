/*
 * Binds one shipping-method row in the cart. bind wraps the given method in a
 * ShippingMethodInteractorImpl and hands it to a CartPresenterImpl, which is created lazily. It
 * then stores the expedited flag, attaches this holder as the presenter's view, and refreshes the
 * warning visibility and the accessibility label. Through its ShippingMethodView overrides,
 * showShippingMethod renders the type and price text, onRetry forwards to the adapter listener,
 * and onUpdateContent shows progress. Tapping the change link asks the presenter to load. The same
 * presenter is reused across rebinds, so each bind replaces its interactor.
 */
package app.cart2

import android.view.View
import androidx.core.view.ViewCompat
import app.cart.CartAdapter
import app.navigation3.NodeInfoModifiers
import app.navigation3.ViewRole
import app.ui.binding.ShippingMethodItemBinding
import viewholder.ContainerViewHolder
import app.ui.text.isEqualTo
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingType
import com.weltenia.medcopharmacy.R
import java.math.BigDecimal
import java.util.Locale
import pricing.CurrencyFormatter

class ShippingMethodViewHolder(
    private val binding: ShippingMethodItemBinding,
    private val listener: CartAdapter.CartAdapterListener
) :
    ContainerViewHolder(binding.root),
    ShippingMethodView {

    /**
     * Holds the interactor from the latest bind; onUpdateContent resets it to null.
     */
    private var currentInteractor: ShippingMethodInteractor? = null

    /**
     * Built once per holder from the view's resources, with a fixed US locale rather than the
     * device locale.
     */
    private val priceFormatter: CurrencyFormatter =
        CurrencyFormatter(containerView.resources, Locale.US)

    /**
     * The presenter is created only on first access, then reused for every later bind of this
     * recycled holder.
     */
    private val presenterLazy = lazy {
        createComposables()
    }

    private val presenter: CartPresenter by presenterLazy

    private fun createComposables(): CartPresenter = CartPresenterImpl()

    init {
        // Registered once at construction, so it stays in place across rebinds of the recycled
        // holder.
        binding.textChangeShippingMethod.setOnClickListener { view -> invokeInteractorClick(this, view) }
    }

    /**
     * Reaches the presenter through the given holder and asks it to load.
     */
    private fun invokeInteractorClick(holder: ShippingMethodViewHolder, view: View) {
        with(holder.presenter) {
            load()
        }
    }

    /**
     * Set by bind before attachPresenter runs, so updateVisibility reads the current row's value.
     */
    private var expedited = false

    /**
     * Shows the delivery-date warning only for expedited rows; GONE also frees its layout space.
     */
    private fun updateVisibility() {
        binding.flowShippingDeliveryDateWarning.visibility =
            if (expedited) View.VISIBLE else View.GONE
    }

    /**
     * Joins the link's current text and the header into one spoken label (for example "Change" and
     * "Shipping method" give "Change Shipping method"), and gives the link the Button role for
     * accessibility services.
     */
    private fun updateContentDescription() {
        binding.textChangeShippingMethod.apply {
            val shippingOptionText = text

            val shippingMethodHeader = binding.textShippingMethodHeader.text
            contentDescription = "$shippingOptionText $shippingMethodHeader"

            ViewCompat.setAccessibilityDelegate(
                this,
                NodeInfoModifiers.createRoleDelegate(ViewRole.Button)
            )
        }
    }

    /**
     * Registers this holder as the presenter's view, then refreshes the warning and the label from
     * the state that bind has just stored.
     */
    private fun attachPresenter() {
        with(presenter) {
            set(this@ShippingMethodViewHolder)
            updateVisibility()
            updateContentDescription()
        }
    }

    /**
     * The interactor and the flag are stored before attachPresenter, so anything that attaching
     * sets off sees this row's data; a null method is passed through unchanged.
     */
    fun bind(method: ShippingMethod?, isExpedited: Boolean) {

        val newInteractor = ShippingMethodInteractorImpl(method)
        presenter.interactor = newInteractor
        currentInteractor = newInteractor

        expedited = isExpedited

        attachPresenter()
    }

    /**
     * Retry is delegated to the adapter's listener instead of being handled in the row.
     */
    override fun onRetry() {
        listener.onRetryLoad()
    }

    override fun showShippingMethod(method: ShippingMethod?) {
        val type: ShippingType? = method?.type
        val charge: BigDecimal? = method?.charge

        // A null method gives an empty price. A charge that isEqualTo reports as zero shows the
        // standard-value string instead of an amount. Any other charge goes through the formatter,
        // whose result may be null.
        val price: String? = when {
            method == null -> ""
            charge != null && charge.isEqualTo(BigDecimal.ZERO) ->
                containerView.context.getString(R.string.choose_shipping_method_standard_value)
            else -> priceFormatter.formatOrNull(charge)
        }

        val textShippingMethodDetails = binding.textShippingMethodDetails
        val shippingMethodStringBuilder = StringBuilder()
        // A null type, which includes a null method, leaves the builder empty, so the details text
        // is cleared.
        if (type != null) {
            when (type) {
                // Shows the type's string form, a space, then the price computed above.
                ShippingType.UNKNOWN -> shippingMethodStringBuilder.append("$type $price")

                // Standard always inserts the standard-value string, not the computed price, then
                // a space and its info text.
                ShippingType.STANDARD -> {
                    shippingMethodStringBuilder.apply {
                        append(
                            textShippingMethodDetails.resources.getString(
                                R.string.cart_review_shipping_method_standard,
                                containerView.context.getString(R.string.choose_shipping_method_standard_value),
                            ),
                        )
                            .append(" ")

                        append(textShippingMethodDetails.resources.getString(R.string.cart_review_shipping_method_standard_info_text))
                    }
                }

                // Two-day and one-day put the computed price into their own resource strings, then
                // add a space and their info text.
                ShippingType.TWO_DAY -> {
                    shippingMethodStringBuilder.apply {
                        append(
                            textShippingMethodDetails.resources.getString(R.string.cart_review_shipping_method_two_day, price),
                        )
                            .append(" ")

                        append(textShippingMethodDetails.resources.getString(R.string.cart_review_shipping_method_two_day_info_text))
                    }
                }

                ShippingType.ONE_DAY -> {
                    shippingMethodStringBuilder.apply {
                        append(
                            textShippingMethodDetails.resources.getString(R.string.cart_review_shipping_method_one_day, price),
                        )
                            .append(" ")

                        append(textShippingMethodDetails.resources.getString(R.string.cart_review_shipping_method_one_day_info_text))
                    }
                }
            }
        }
        val shippingMethodText = shippingMethodStringBuilder.toString()

        // Assigned even when empty, so a rebound row never keeps a previous method's text.
        textShippingMethodDetails.text = shippingMethodText
    }

    /**
     * Switches the presenter to its progress state and drops the interactor reference from the
     * last bind.
     */
    override fun onUpdateContent() {
        presenter.showProgress()
        currentInteractor = null
    }
}
