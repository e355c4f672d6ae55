/*
 * Renders the payment-method block of the cart review list and acts as the PaymentMethodView for a
 * presenter created lazily per holder. bindCheckoutSummary packs the row's values into a
 * CheckoutSummary, hands it to the presenter as its interactor, then attaches this view. After
 * that, the presenter drives the show and hide methods below. Taps on the row's buttons go to the
 * presenter, and the presenter's add, change and remove requests are forwarded to the cart adapter
 * listener.
 */
package app.checkout.payment

import android.view.View
import app.analytics.FeatureFlags
import androidx.core.view.ViewCompat
import app.cart.CartAdapter
import app.navigation3.NodeInfoModifiers
import app.navigation3.ViewRole
import app.ui.binding.CartItemPaymentMethodBinding
import app.ui.hide
import viewholder.ContainerViewHolder
import app.ui.show
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingMethod
import com.weltenia.medcopharmacy.R
import java.math.BigDecimal
import payment.CreditCardIconMapper

class PaymentMethodViewHolder(
  private val binding: CartItemPaymentMethodBinding,
  private val cartAdapterListener: CartAdapter.CartAdapterListener,
  private val appFeatureFlags: FeatureFlags
) : ContainerViewHolder(binding.root),
  PaymentMethodView {
  /**
   * Created on first access and kept for the holder's lifetime, so rebinding reuses one presenter
   * and only swaps its interactor.
   */
  val presenter: BasePaymentPresenter by lazy { PaymentInteractorImpl(appFeatureFlags) }

  /**
   * Summary most recently handed to the presenter; onUpdateContent sets it back to null.
   */
  private var checkoutSummary: PaymentInteractor? = null

  fun bindCheckoutSummary(
    prescriptionCartItems: List<CartReviewItem>,
    shippingMethod: ShippingMethod?,
    paymentMethod: PaymentMethod?,
    discount: BigDecimal?,
    eligible: Boolean,
    subtotal: BigDecimal?,
    tax: BigDecimal?,
  ) {

    val checkoutSummary = CheckoutSummary(
      prescriptionCartItems,
      shippingMethod,
      paymentMethod,
      discount,
      eligible,
      subtotal,
      tax
    )

    // Must run before attachPresenter. The interactor is lateinit, and reading it before
    // assignment throws UninitializedPropertyAccessException.
    presenter.interactor = checkoutSummary

    this.checkoutSummary = checkoutSummary
    attachPresenter()
  }

  /**
   * Registers this view with the presenter, then refreshes the change link's accessibility text;
   * bindCheckoutSummary calls it on every bind.
   */
  fun attachPresenter() {
    presenter.set(this)
    updateChangeButtonDescription()
  }

  /**
   * Hides the change link, the details line and both payment-plan views, but leaves the header
   * text and icon visible, unlike hidePaymentHeader.
   */
  override fun hidePaymentDetails() {
    with(binding) {
      textChangePaymentMethod.hide()
      textPaymentMethodDetails.hide()
      dividerMedicarePrescriptionPaymentPlan.hide()
      textPaymentMethodMedicarePrescriptionPaymentPlan.hide()
    }
  }

  private fun updateChangeButtonDescription() {
    with(binding) {
      // Joins the change link's text with the header text, so screen readers announce which
      // section the link changes rather than the bare link text.
      textChangePaymentMethod.contentDescription =
        "${textChangePaymentMethod.text} ${textPaymentMethodHeader.text}"

      // Installs the delegate built for ViewRole.Button, so accessibility services present this
      // text view as a button.
      ViewCompat.setAccessibilityDelegate(
        textChangePaymentMethod,
        NodeInfoModifiers.createRoleDelegate(ViewRole.Button)
      )
    }
  }

  override fun showNoPaymentRequired() {
    binding.groupNoPaymentRequired.show()
  }

  override fun showMedicarePaymentPlan() {
    with(binding) {
      dividerMedicarePrescriptionPaymentPlan.show()
      textPaymentMethodMedicarePrescriptionPaymentPlan.show()
    }
  }

  override fun showExpiredButton() {
    binding.paymentMethodExpiredButtonLayout.show()
  }

  override fun hideNoPaymentRequired() {
    binding.groupNoPaymentRequired.hide()
  }

  override fun hidePaymentHeader() {
    with(binding) {
      imageIconPaymentMethod.hide()
      textPaymentMethodHeader.hide()
      textPaymentMethodDetails.hide()
      textChangePaymentMethod.hide()
    }
  }

  override fun onPaymentAddRequested() {
    cartAdapterListener.onEditPayment()
  }

  override fun hideExpiredWithoutButton() {
    binding.groupPaymentMethodExpiredWithoutButton.hide()
  }

  override fun showPaymentHeader() {
    with(binding) {
      imageIconPaymentMethod.show()
      textPaymentMethodHeader.show()
      textPaymentMethodDetails.show()
      textChangePaymentMethod.show()
    }
  }

  override fun hideMedicarePaymentPlan() {
    with(binding) {
      dividerMedicarePrescriptionPaymentPlan.hide()
      textPaymentMethodMedicarePrescriptionPaymentPlan.hide()
    }
  }

  /**
   * Picks the details text and leading icon by payment type. PayPal and credit card are checked in
   * that order, and any other method falls through to the eCheck display.
   */
  override fun showPaymentMethod(paymentMethod: PaymentMethod) {
    when {
      paymentMethod.isPayPal() -> {
        binding.textPaymentMethodDetails.setText(R.string.order_details_payment_method_type_paypal)
        binding.textPaymentMethodDetails.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.icon_paypal_thumbnail,
          0,
          0,
          0
        )
      }

      paymentMethod.isCreditCard() -> {
        // Formats the card type's display name and last four digits; when creditCard is null, both
        // format arguments are null.
        binding.textPaymentMethodDetails.text =
          binding.textPaymentMethodDetails.resources.getString(
            R.string.common_credit_card_display,
            paymentMethod.creditCard?.type?.displayName,
            paymentMethod.creditCard?.accountLast4Digits
          )

        paymentMethod.creditCard?.let { creditCard ->
          val cardIcon = CreditCardIconMapper.cardIconResId(creditCard.type)
          binding.textPaymentMethodDetails.setCompoundDrawablesWithIntrinsicBounds(
            cardIcon,
            0,
            0,
            0
          )
        } ?: kotlin.run {
          // Clears the leading icon so one left by an earlier call for another method does not
          // remain when there is no card.
          binding.textPaymentMethodDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
      }

      else -> {
        binding.textPaymentMethodDetails.text =
          binding.textPaymentMethodDetails.resources.getString(
            R.string.common_echeck_display,
            paymentMethod.eCheck?.accountLast4Digits
          )
        // Clears any icon left from a PayPal or card display, since the eCheck display has none.
        binding.textPaymentMethodDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      }
    }
  }

  override fun onPaymentChangeRequested() {
    cartAdapterListener.onEditAddress()
  }

  override fun showExpiredWithoutButton() {
    binding.groupPaymentMethodExpiredWithoutButton.show()
  }

  override fun onPaymentRemoveRequested() {
    cartAdapterListener.onShowTerms()
  }

  override fun hideNoPaymentMethod() {
    binding.groupNoPaymentMethodWithoutButton.hide()
  }

  /**
   * Shows progress through the presenter and drops the stored summary until the next
   * bindCheckoutSummary.
   */
  override fun onUpdateContent() {
    presenter.showProgress()
    checkoutSummary = null
  }

  override fun showAddButton() {
    binding.addPaymentMethodButtonLayout.show()
  }

  override fun showNoPaymentMethod() {
    binding.groupNoPaymentMethodWithoutButton.show()
  }

  override fun hideExpiredButton() {
    binding.paymentMethodExpiredButtonLayout.hide()
  }

  override fun hideAddButton() {
    binding.addPaymentMethodButtonLayout.hide()
  }

  private fun invokeSelectPaymentMethod(it: View) {
    presenter.onSelectPaymentMethod()
  }

  private fun invokeAddPaymentMethod(it: View) {
    presenter.onAddPaymentMethod()
  }

  private fun invokeChangePaymentMethod(it: View) {
    presenter.onChangePaymentMethod()
  }

  /**
   * Listeners are set once at construction. Each tap only calls a presenter callback, and the
   * presenter then decides which show or hide methods run.
   */
  init {
    binding.buttonAddPaymentMethod.setOnClickListener { invokeSelectPaymentMethod(it) }
    binding.buttonPaymentMethodExpired.setOnClickListener { invokeChangePaymentMethod(it) }
    binding.textChangePaymentMethod.setOnClickListener { invokeAddPaymentMethod(it) }
  }
}
