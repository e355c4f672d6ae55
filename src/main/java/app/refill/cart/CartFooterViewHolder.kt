/*
 * Renders the cart footer inside a list row and passes its taps on. Button clicks go to a lazily
 * created presenter. setCartState wraps the cart data in a CartReviewState, hands it to that
 * presenter and binds this view, so the presenter can call the view methods that swap the checkout
 * buttons, toggle sections and show messages. Several of those view methods forward straight to
 * the adapter listener. When the OTC flag is on, a Compose entry point is added to the footer
 * once, at construction.
 */
package app.refill.cart

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.analytics.FeatureFlags
import app.cart.CartAdapter.CartAdapterListener
import app.cart.SelbeToEntryPoint
import app.ui.binding.CartItemFooterBinding
import app.ui.common.CircleBadgeSpan
import app.ui.hide
import app.ui.disable
import app.ui.enable
import app.ui.setDebouncedClick
import app.ui.show
import viewholder.ContainerViewHolder
import app.ui.text.getThemeAttrData
import app.ui.theme.MobilePatientAndroidTheme
import app.navigation3.DateFormatter
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingMethod
import com.weltenia.medcopharmacy.R
import java.math.BigDecimal

internal class CartFooterViewHolder(
    private val binding: CartItemFooterBinding,
    private val cartAdapterListener: CartAdapterListener,
    private val appFeatureFlags: FeatureFlags
) : ContainerViewHolder(binding.root), CartFooterView {

    /**
     * There is one presenter for the holder's whole life, shared across rebinds. Its lateinit
     * interactor is only assigned in setCartState, so any click handler that reads it depends on
     * setCartState having run.
     */
    private val presenter: CartFooterPresenter by lazy { createPresenter() }

    /**
     * Null until setCartState runs, and null again after onUpdateContent.
     */
    private var reviewState: CartState? = null

    init {
        binding.buttonPlaceOrder.setDebouncedClick { onPlaceOrderButtonClicked() }
        binding.buttonPayPal.setDebouncedClick { onPayPalButtonClicked() }
        binding.layoutAvailablePrescription.reviewAvailableButton.setDebouncedClick { onReviewButtonClicked() }
        // The flag is read only once here, so rebinding the holder never adds or removes the entry
        // point.
        if (appFeatureFlags.isOtcEnabled()) {
            showSelbeToEntryPointSection()
        }
    }

    private fun createPresenter(): CartFooterPresenter = CartFooterPresenterImpl()

    private fun onReviewButtonClicked() {
        presenter.onReviewAvailableClicked()
    }

    private fun onPayPalButtonClicked() {
        presenter.onPayPalClicked()
    }

    private fun onPlaceOrderButtonClicked() {
        presenter.onPlaceOrderClicked()
    }

    private fun onSelbeToEntryClicked() {
        presenter.onSelbeToClicked()
    }

    @Composable
    private fun renderSelbeToSection() {
        MobilePatientAndroidTheme {
            renderSelbeToEntryPoint()
        }
    }

    @Composable
    private fun renderSelbeToEntryPoint() {
        SelbeToEntryPoint { onSelbeToEntryClicked() }
    }

    /**
     * After either this method or showPayPalButton, exactly one of the two checkout buttons is
     * visible.
     */
    override fun showPlaceOrderButton() {
        binding.buttonPayPal.hide()
        binding.buttonPlaceOrder.show()
    }

    override fun showPayPalButton() {
        binding.buttonPayPal.show()
        binding.buttonPlaceOrder.hide()
    }

    override fun disablePlaceOrderButton() {
        binding.buttonPlaceOrder.disable()
    }

    public override fun enablePlaceOrderButton() {
        binding.buttonPlaceOrder.enable()
    }

    fun setCartState(
        prescriptionCartItemList: List<CartReviewItem>,
        nonPrescriptionCartItemList: List<OtcCartItemDetails>,
        totalQty: Int,
        shippingMethod: ShippingMethod?,
        paymentMethod: PaymentMethod?,
        total: BigDecimal?,
        isCheckoutAllowed: Boolean
    ) {
        // The state is rebuilt on every call, so a recycled row never keeps the previous cart's
        // data.
        reviewState = CartReviewState(totalQty, prescriptionCartItemList, nonPrescriptionCartItemList, paymentMethod, shippingMethod, total, isCheckoutAllowed)
        // The interactor is set before bindPresenter so the presenter already holds the new state
        // when this view is attached.
        presenter.interactor = reviewState!!
        bindPresenter()
    }

    override fun bindPresenter() {
        presenter.set(this)
    }

    private fun showSelbeToEntryPointSection() {
        binding.apply {
            dividerSelbeTo.show()
            lySelbeToComposeView.apply {
                // The composition is disposed when the view tree's lifecycle is destroyed, not
                // when the row detaches, so a recycled row keeps its composition.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { renderSelbeToSection() }
                show()
            }
        }
    }

    override fun onContinueClicked() {
        cartAdapterListener.onShowHelp()
    }

    /**
     * Hides the footer divider and the available-prescription layout, while the Compose entry
     * point and its divider stay as they are.
     */
    override fun hideSelbeToSection() {
        binding.dividerFooterSection.hide()
        binding.layoutAvailablePrescription.root.hide()
    }

    override fun onAddPrescriptionClicked() {
        cartAdapterListener.onAddCoupon()
    }

    override fun onRemoveItemsClicked() {
        cartAdapterListener.onRemoveCoupon()
    }

    override fun showAdditionalPrescriptionsMessage(count: Int) {
        binding.layoutAvailablePrescription.apply {
            // The count is put into the message, then its first occurrence is located so the badge
            // spans exactly those digits. For example, a count of 12 found at index 9 gives the
            // span 9 to 11.
            val string = additionalPrescriptionsText.context.getString(R.string.cart_review_additional_prescriptions_message, count.toString())
            val spannableString = SpannableStringBuilder(string)
            val startIndex = spannableString.indexOf(count.toString().trim())
            val endIndex = startIndex + count.toString().length

            // With inclusive ends on both sides, text inserted at either edge of the digits also
            // takes the badge.
            spannableString.setSpan(
                CircleBadgeSpan(
                    backgroundColor = additionalPrescriptionsText.context.getThemeAttrData(R.attr.circularTextSpanBackground),
                    textColor = additionalPrescriptionsText.context.getThemeAttrData(R.attr.circularTextSpanForeground),
                    horizontalPadding = additionalPrescriptionsText.context.resources.getDimensionPixelSize(R.dimen.spacing_small)
                ),
                startIndex, endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            additionalPrescriptionsText.setText(spannableString, TextView.BufferType.SPANNABLE)
            // Shows the whole available-prescription block again, undoing a hideSelbeToSection for
            // that layout.
            root.show()
        }
    }

    override fun onCartDetailClicked() {
        cartAdapterListener.onSelectPayment()
    }

    override fun showRenewDisclaimer() {
        // The year comes from DateFormatter.currentYear at the moment this method runs.
        binding.textFooter.text = binding.textFooter.context.getString(R.string.cart_renew_review_disclaimer, DateFormatter.currentYear)
    }

    /**
     * Drops the local state only. The presenter's interactor still points to the old state until
     * the next setCartState.
     */
    override fun onUpdateContent() {
        presenter.showProgress()
        reviewState = null
    }
}
