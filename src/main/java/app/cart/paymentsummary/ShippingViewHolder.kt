/*
 * The presenter setters only store values in plain fields, and the composable passed to setContent
 * reads those fields when it composes. The fields are not Compose state, so a setter that runs
 * after composition does not redraw the row. The next bindSummary's setContent picks the new value
 * up.
 */
package app.cart.paymentsummary

import app.result.None
import app.result.Option
import app.result.Some
import app.ui.binding.CartItemPaymentSummaryBinding
import app.ui.theme.MobilePatientAndroidTheme
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import pricing.CurrencyFormatter
import viewholder.ContainerViewHolder
import java.math.BigDecimal
import java.util.Locale

/**
 * The cart list's payment summary row (CartAdapter's summary position): CartSummaryPresenter works
 * the summary out of the bound items, shipping method and total (PaymentSummaryState), and the row
 * shows it in its CartPaymentSummarySection: the order price, the shipping charge, what is billed
 * when the order ships and on the Medicare payment plan, and the total due.
 */
class ShippingViewHolder(private val binding: CartItemPaymentSummaryBinding) : ContainerViewHolder(binding.root), CartSummaryView {

    /**
     * Created on the first bindSummary and kept for the holder's life, so a recycled row reuses
     * one presenter and only swaps its interactor.
     */
    private val presenter: InteractorHolder by lazy { CartSummaryPresenter() }
    /**
     * Built once per holder, with Locale.US passed in rather than the device locale.
     */
    private val priceFormatter = CurrencyFormatter(containerView.resources, Locale.US)

    /**
     * bindSummary never resets these fields, so on a recycled row a value stays from the previous
     * bind unless the presenter calls its setter again.
     */
    private var shippingMethod: ShippingMethod? = null
    private var orderTotal: BigDecimal? = null
    private var totalDue: BigDecimal = BigDecimal.ZERO
    private var billedWhenShips: Option<String> = None
    private var medicarePlan: Option<String> = None

    fun bindSummary(
        prescriptionCartItems: List<CartReviewItem>,
        nonPrescriptionCartItems: List<OtcCartItemDetails>,
        shippingMethod: ShippingMethod?,
        total: BigDecimal?,
        isPrepaid: Boolean
    ) {
        // Replaced before set(this), so the presenter holds this bind's items, shipping method and
        // total when the view is attached.
        presenter.interactor = PaymentSummaryState(prescriptionCartItems, nonPrescriptionCartItems, shippingMethod, total, isPrepaid)
        presenter.set(this)
        binding.root.setContent {
            MobilePatientAndroidTheme {
                // Qualified with this@ShippingViewHolder because the bindSummary parameter of the
                // same name shadows the field. The charge comes from setShippingMethod, and it is
                // zero when there is no method or no charge.
                val shippingCharge = this@ShippingViewHolder.shippingMethod?.charge ?: BigDecimal.ZERO
                // With orderTotal 25.00 and a charge of 5.00, the order price is 25.00 minus 5.00
                // = 20.00, shipping is 5.00 and the total is 25.00. A null orderTotal counts as
                // zero.
                CartPaymentSummarySection(
                    prescriptionOrderPrice = priceFormatter.format((orderTotal ?: BigDecimal.ZERO).subtract(shippingCharge)),
                    shippingPrice = priceFormatter.format(shippingCharge),
                    currentAccountBalancePrice = None,
                    pastDueBalancePrice = None,
                    billedWhenOrderShipsPrice = billedWhenShips,
                    medicarePaymentPlanPrice = medicarePlan,
                    totalPrice = priceFormatter.format(orderTotal ?: BigDecimal.ZERO),
                    onMedicarePrescriptionPaymentPlanInfoIconClick = {}
                )
            }
        }
    }

    override fun setTotal(total: BigDecimal?) {
        orderTotal = total
    }

    override fun setAmountDue(amountDue: BigDecimal) {
        totalDue = amountDue
    }

    override fun setPrepaidTotal(prepaidTotal: BigDecimal) {
        totalDue = prepaidTotal
    }

    override fun setShippingFee(shippingFee: BigDecimal) {
        billedWhenShips = Some(priceFormatter.format(shippingFee))
    }

    override fun hideShipping() {
        billedWhenShips = None
    }

    override fun setTax(tax: BigDecimal) {
        medicarePlan = Some(priceFormatter.format(tax))
    }

    override fun hideTax() {
        medicarePlan = None
    }

    override fun setShippingMethod(method: ShippingMethod?) {
        shippingMethod = method
    }

    /**
     * Discount and the note have no place in this row, so these calls are ignored.
     */
    override fun setDiscount(discount: BigDecimal?) {}

    override fun showEnGuideNote() {}

    override fun hideEnGuideNote() {}

    override fun showZeroTotal() {
        totalDue = BigDecimal.ZERO
    }

    override fun onUpdateContent() {
        presenter.showProgress()
    }
}
