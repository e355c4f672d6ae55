/*
 * Shows a cart-review list: one header row, a row per prescription item, a row per
 * non-prescription item, and then five section rows that exist only while the cart holds at least
 * one item. The position getters work out each section's row from the two list sizes.
 * getItemViewType maps a position to a number from 0 to 7, and onCreateViewHolder maps the same
 * number to a holder, so the two tables must stay in step. bindViewHolder hands each holder the
 * adapter's shared state. The setters change that state and then notify either the rows that read
 * it or the whole list.
 */
package app.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import viewholder.ContainerViewHolder
import app.cart.nonprescription.NonPrescriptionCartItemViewHolder
import app.cart.paymentsummary.ShippingViewHolder
import app.cart.review2.CartHeaderViewHolder
import app.cart.review3.CartPrescriptionViewHolder
import app.cart2.ShippingMethodViewHolder
import app.checkout.payment.PaymentMethodViewHolder
import app.navigation4.Navigator2
import app.profile2.ProfileRepository
import app.refill.cart.CartFooterViewHolder
import app.ui.binding.CartItemFooterBinding
import app.ui.binding.CartItemHeaderBinding
import app.ui.binding.CartItemOtcProductBinding
import app.ui.binding.CartItemPaymentMethodBinding
import app.ui.binding.CartItemPaymentSummaryBinding
import app.ui.binding.CartItemPrescriptionBinding
import app.ui.binding.CartItemShippingAddressBinding
import app.ui.binding.ShippingMethodItemBinding
import app.refill.exhaustive
import cart.CartViewHolder
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.prescription.PrescriptionType
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.remote.cart.OtcCartDrug
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import java.math.BigDecimal

/**
 * The adapter uses these dependencies only to build view holders; profileRepository is also passed
 * to prescription rows at bind time.
 */
class CartAdapter(
  private val appFeatureFlags: FeatureFlags,
  private val cartAdapterListener: CartAdapterListener,
  private val profileRepository: ProfileRepository,
  private val navigator: Navigator2,
  private val esiAnalyticsTracker: CheckoutActions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  companion object DefaultsHolder

  /**
   * Backs rows 1 through size; a prescription's row is always its index plus 1, which the bind,
   * remove and update methods rely on.
   */
  private val prescriptionItems = ArrayList<CartReviewItem>()

  /**
   * Setting false sorts the list in place, stably, by prescriptionType and refreshes only the rows
   * whose item moved. For example, [y1, x1, y2] with x ordered before y becomes [x1, y1, y2], so
   * rows 1 and 2 are refreshed and row 3 is not. Setting true leaves the order as it is and
   * refreshes only the MAIL_CASH rows.
   */
  var sortedByType = true
    set(value) {
      field = value
      // Counts rows from 1, the first prescription row, as it walks prescriptionItems.
      var adapterPosition = 1
      if (!value) {
        val originalOrder = prescriptionItems.toList()

        prescriptionItems.sortBy { it.prescription.prescriptionType }

        prescriptionItems.forEachIndexed { index, prescription ->
          if (prescription != originalOrder[index]) {
            notifyItemChanged(adapterPosition)
          }
          adapterPosition++
        }
      } else {
        prescriptionItems.forEach {
          if (getItemViewType(adapterPosition) == 1 && it.prescription.prescriptionType == PrescriptionType.MAIL_CASH) {
            notifyItemChanged(adapterPosition)
          }
          adapterPosition++
        }
      }
    }

  private val nonPrescriptionItems = ArrayList<OtcCartItemDetails>()
  var subtotal: BigDecimal? = null
  private var showDiscount: Boolean = false
  private var shippingCost: BigDecimal? = null
  private var estimatedTax: BigDecimal? = null
  /**
   * This is never reassigned in this class, so the header is always row 0 and the other row
   * formulas assume that.
   */
  private var headerPosition: Int = 0
  private var cartLoaded: Boolean = false
  private var shippingMethod: ShippingMethod? = null
  private var showAutoRefill: Boolean = false

  /**
   * The footer binds this value. With an empty cart, cartFooterPosition computes to 0, which is
   * the header row.
   */
  var quantityLimit: Int = 0
    set(value) {
      field = value
      notifyItemChanged(cartFooterPosition)
    }

  private var shippingAddress: Address? = null

  private var paymentMethod: PaymentMethod? = null

  /**
   * An empty cart has exactly one row, the header. For example, 2 prescriptions and 1 OTC item
   * give 2 + 1 + 1 + 5 = 9 rows.
   */
  override fun getItemCount(): Int = prescriptionItems.size + 1 +
      nonPrescriptionItems.size + prescriptionSectionCount + addressSectionCount + paymentSectionCount +
      shippingSectionCount + cartFooterCount

  /**
   * The conditions are tested in order, so with an empty cart, where every section position is 0,
   * position 0 still resolves to the header. With 2 prescriptions and 1 OTC item: row 0 is the
   * header, rows 1–2 are type 1, row 3 is type 2, and rows 4 to 8 are types 3 to 7.
   */
  override fun getItemViewType(position: Int): Int {
    //Deals with prescriptions index having a 0 based index.
    val lastItemPosition = prescriptionItems.size + nonPrescriptionItems.size

    return when {
      position == headerPosition -> 0
      position <= prescriptionItems.size && headerPosition + 1 <= position -> 1
      headerPosition + 1 + prescriptionItems.size <= position && position <= lastItemPosition -> 2
      position == firstDividerPosition -> 3
      position == addressPosition -> 4
      position == paymentMethodDividerPosition -> 5
      position == shippingPosition -> 6
      position == cartFooterPosition -> 7
      else -> throw IllegalStateException("Unknown position")
    }
  }

  val hasCovidTestKit: Boolean
    get() = prescriptionItems.any { it.prescription.isCovidTestKit }

  /**
   * Matches the product by equals and returns an index into nonPrescriptionItems, not an adapter
   * position, or -1 when there is no match.
   */
  fun indexOfOtcDrug(drug: OtcCartDrug): Int =
    nonPrescriptionItems.map(OtcCartItemDetails::otcProduct).indexOf(drug)

  fun indexOfPrescription(prescription: Prescription): Int =
    prescriptionItems.map(CartReviewItem::prescription).indexOf(prescription)

  /**
   * This count and the four below are identical: 1 while either list has an item and 0 when both
   * are empty, so the five section rows appear and disappear together.
   */
  val prescriptionSectionCount: Int
    get() {
      return if (prescriptionItems.isEmpty() && nonPrescriptionItems.isEmpty()) {
        0
      } else {
        1
      }
    }

  val paymentSectionCount: Int
    get() {
      return if (prescriptionItems.isEmpty() && nonPrescriptionItems.isEmpty()) {
        0
      } else {
        1
      }
    }

  val shippingSectionCount: Int
    get() {
      return if (prescriptionItems.isEmpty() && nonPrescriptionItems.isEmpty()) {
        0
      } else {
        1
      }
    }

  val addressSectionCount: Int
    get() {
      return if (prescriptionItems.isEmpty() && nonPrescriptionItems.isEmpty()) {
        0
      } else {
        1
      }
    }

  val cartFooterCount: Int
    get() {
      return if (prescriptionItems.isEmpty() && nonPrescriptionItems.isEmpty()) {
        0
      } else {
        1
      }
    }

  /**
   * This is the row right after the last item, p + n + 1. The getters below add one section each,
   * giving the address at p+n+2, the payment method at p+n+3, shipping at p+n+4 and the footer at
   * p+n+5.
   */
  val firstDividerPosition: Int
    get() = prescriptionItems.size + nonPrescriptionItems.size + prescriptionSectionCount

  val paymentMethodDividerPosition: Int
    get() = prescriptionItems.size +
            nonPrescriptionItems.size +
            prescriptionSectionCount +
            addressSectionCount +
            paymentSectionCount

  val addressPosition: Int
    get() = prescriptionItems.size + nonPrescriptionItems.size + prescriptionSectionCount + addressSectionCount

  val shippingPosition: Int
    get() = prescriptionItems.size +
            nonPrescriptionItems.size +
            prescriptionSectionCount +
            addressSectionCount +
            paymentSectionCount +
            shippingSectionCount

  /**
   * Dispatches on the holder's class rather than the view type. Each item row maps back to its
   * list by subtracting the header row and, for OTC rows, the prescription rows too: with 2
   * prescriptions, row 3 reads nonPrescriptionItems[0].
   */
  private fun bindViewHolder(holder: ContainerViewHolder, position: Int) {
    when (holder) {
      is CartHeaderViewHolder -> holder.updateCart(prescriptionItems, nonPrescriptionItems, showAutoRefill, cartLoaded)
      is CartPrescriptionViewHolder -> {
        val cartReviewItem = prescriptionItems[position - 1]
        holder.bindCartItem(cartReviewItem, profileRepository, shippingMethod, sortedByType, showAutoRefill)
      }
      is NonPrescriptionCartItemViewHolder -> holder.bindCartItem(nonPrescriptionItems[position - 1 - prescriptionItems.size])
      is ShippingViewHolder -> holder.bindSummary(
          prescriptionItems, nonPrescriptionItems, shippingMethod, subtotal, showDiscount
      )
      is CartViewHolder -> holder.bindAddress(shippingAddress)
      is PaymentMethodViewHolder -> {
        holder.bindCheckoutSummary(
            prescriptionItems, shippingMethod, paymentMethod, subtotal, shippingAddress != null,
            shippingCost, estimatedTax
        )
      }
      is ShippingMethodViewHolder -> {
        holder.bind(shippingMethod, hasCovidTestKit)
      }
      is CartFooterViewHolder -> {
        holder.setCartState(
            prescriptionItems, nonPrescriptionItems, quantityLimit, shippingMethod,
            paymentMethod, subtotal, shippingAddress != null
        )
      }
      else -> throw IllegalArgumentException("Unknown view type")
    }.exhaustive
  }

  /**
   * Empty payloads go to RecyclerView's default, which calls the two-argument onBindViewHolder for
   * a full bind. Otherwise only the first payload is checked: the value 1 on a prescription row
   * resets just its auto-refill checkbox, treating null as false. Any other payload leaves the row
   * unchanged.
   */
  private fun bindPartialUpdate(holder: ContainerViewHolder, position: Int, payloads: MutableList<Any>) {
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads)
      return
    }

    if (payloads[0] == 1 && holder is CartPrescriptionViewHolder) {
      val item: CartReviewItem = prescriptionItems[position - 1]
      holder.setAutoRefillChecked(item.cartItemDetails.shouldEnrollInAutoRefill ?: false)
    }
  }

  /**
   * Both bind overrides cast to ContainerViewHolder, so every holder created below must be one.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
    bindViewHolder(holder as ContainerViewHolder, position)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
      bindPartialUpdate(holder as ContainerViewHolder, position, payloads)

  /**
   * Each case must match the number getItemViewType returns for that row; an unknown number
   * throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val holder = when (viewType) {
      0 -> {
        val view = CartItemHeaderBinding.inflate(inflater, parent, false)
        CartHeaderViewHolder(view, cartAdapterListener, appFeatureFlags)
      }
      1 -> {
        val view = CartItemPrescriptionBinding.inflate(inflater, parent, false)
        CartPrescriptionViewHolder(
            appFeatureFlags, view, cartAdapterListener, profileRepository,
            navigator, esiAnalyticsTracker
        )
      }
      2 -> {
        val view = CartItemOtcProductBinding.inflate(inflater, parent, false)
        NonPrescriptionCartItemViewHolder(view, cartAdapterListener, profileRepository)
      }
      3 -> {
        val view = CartItemPaymentSummaryBinding.inflate(inflater, parent, false)
        ShippingViewHolder(view)
      }
      4 -> {
        val view = CartItemShippingAddressBinding.inflate(inflater, parent, false)
        CartViewHolder(view, cartAdapterListener)
      }
      5 -> {
        val view = CartItemPaymentMethodBinding.inflate(inflater, parent, false)
        PaymentMethodViewHolder(view, cartAdapterListener, appFeatureFlags)
      }
      6 -> {
        val view = ShippingMethodItemBinding.inflate(inflater, parent, false)
        ShippingMethodViewHolder(view, cartAdapterListener)
      }
      7 -> {
        val view = CartItemFooterBinding.inflate(inflater, parent, false)
        CartFooterViewHolder(view, cartAdapterListener, appFeatureFlags)
      }
      else -> throw IllegalStateException("Unknown view type")
    }

    return holder
  }

  /**
   * The holder runs updateContent first; then the default result, false, is returned, so
   * RecyclerView does not reuse the view.
   */
  override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
    return onFailedToRecycleHolder(holder as ContainerViewHolder)
  }

  private fun onFailedToRecycleHolder(holder: ContainerViewHolder): Boolean {
    holder.updateContent()
    return super.onFailedToRecycleView(holder)
  }

  private fun recycleViewHolder(holder: ContainerViewHolder) {
    holder.updateContent()
    super.onViewRecycled(holder)
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    return recycleViewHolder(holder as ContainerViewHolder)
  }

  /**
   * The item is found by its product, and nothing happens if it is absent. Its row is the header
   * plus all prescription rows plus the list index: with 2 prescriptions, OTC index 0 sits at row
   * 3.
   */
  fun removeNonPrescriptionItem(nonPrescriptionCartItem: OtcCartItemDetails) {
    val drugIndex = indexOfOtcDrug(nonPrescriptionCartItem.otcProduct)
    if (drugIndex > -1) {
      val position = prescriptionItems.size + 1 + drugIndex
      nonPrescriptionItems.removeAt(drugIndex)
      notifyItemRemoved(position)
      notifyItemChanged(headerPosition)

      // When the cart becomes empty, each removal at row 1 pulls the next section up into row 1.
      // Five calls therefore drop rows 1 to 5, leaving only the header, which matches the new
      // count of 1. Otherwise the getters compute the new positions from the already-shrunk list.
      if (prescriptionItems.isEmpty() && nonPrescriptionItems.isEmpty()) {
        notifyItemRemoved(headerPosition + 1)
        notifyItemRemoved(headerPosition + 1)
        notifyItemRemoved(headerPosition + 1)
        notifyItemRemoved(headerPosition + 1)
        notifyItemRemoved(headerPosition + 1)
      } else {
        notifyItemChanged(firstDividerPosition)
        notifyItemChanged(cartFooterPosition)
      }
    }
  }

  /**
   * Follows the same steps as removeNonPrescriptionItem, except the row is the list index plus 1.
   */
  fun removePrescriptionItem(cartReviewItem: CartReviewItem) {
    val drugIndex = indexOfPrescription(cartReviewItem.prescription)
    if (drugIndex > -1) {
      val position = drugIndex + 1
      prescriptionItems.removeAt(drugIndex)
      notifyItemRemoved(position)
      notifyItemChanged(headerPosition)

      if (prescriptionItems.isEmpty() && nonPrescriptionItems.isEmpty()) {
        notifyItemRemoved(headerPosition + 1)
        notifyItemRemoved(headerPosition + 1)
        notifyItemRemoved(headerPosition + 1)
        notifyItemRemoved(headerPosition + 1)
        notifyItemRemoved(headerPosition + 1)
      } else {
        notifyItemChanged(firstDividerPosition)
        notifyItemChanged(cartFooterPosition)
      }
    }
  }

  // Replaces the matching prescription item and refreshes its row with the given payload
  fun updatePrescriptionItem(prescriptionCartItem: CartReviewItem, payload: Any?) {
    // The entry holding an equal prescription is replaced, so the new item may carry changed
    // details. A null payload reaches bindPartialUpdate as an empty list, which gives a full bind.
    val itemIndex = indexOfPrescription(prescriptionCartItem.prescription)
    if (itemIndex >= 0 && itemIndex < prescriptionItems.size) {
      prescriptionItems[itemIndex] = prescriptionCartItem
      notifyItemChanged(itemIndex + 1, payload)
      notifyItemChanged(headerPosition)
    }
  }

  /**
   * Adds all five section counts, so for a non-empty cart the footer is the last row, at
   * getItemCount() - 1.
   */
  private val cartFooterPosition: Int
    get() = prescriptionItems.size + nonPrescriptionItems.size + prescriptionSectionCount + addressSectionCount + paymentSectionCount + shippingSectionCount + cartFooterCount

  /**
   * Copies both lists into the adapter's own lists, so later changes to the caller's lists are not
   * seen. Every row is then redrawn, because all positions depend on both sizes.
   */
  fun setCartItems(prescriptionList: List<CartReviewItem>, nonPrescriptionList: List<OtcCartItemDetails>) {
    prescriptionItems.clear()
    nonPrescriptionItems.clear()

    prescriptionItems.addAll(prescriptionList)
    nonPrescriptionItems.addAll(nonPrescriptionList)

    notifyDataSetChanged()
  }

  fun markCartLoaded() {
    cartLoaded = true
    notifyDataSetChanged()
  }

  /**
   * Refreshes only the row at firstDividerPosition, which is bound by ShippingViewHolder.
   */
  fun setSubtotal(subtotal: BigDecimal?, showDiscount: Boolean) {
    this.subtotal = subtotal
    this.showDiscount = showDiscount
    notifyItemChanged(firstDividerPosition)
  }

  fun setTotals(shippingCost: BigDecimal?, estimatedTax: BigDecimal?) {
    this.shippingCost = shippingCost
    this.estimatedTax = estimatedTax
    notifyDataSetChanged()
  }

  fun setShippingAddress(shippingAddress: Address?) {
    this.shippingAddress = shippingAddress
    notifyItemChanged(addressPosition)
  }

  fun setShippingMethod(shippingMethod: ShippingMethod?) {
    this.shippingMethod = shippingMethod
    notifyItemChanged(shippingPosition)
  }

  fun setPaymentMethod(paymentMethod: PaymentMethod?) {
    this.paymentMethod = paymentMethod
    notifyItemChanged(paymentMethodDividerPosition)
  }

  /**
   * The header and every prescription row bind this flag, so the whole list is redrawn.
   */
  fun setShowAutoRefill(showAutoRefill: Boolean) {
    this.showAutoRefill = showAutoRefill
    notifyDataSetChanged()
  }

  /**
   * These are callbacks the adapter passes to its view holders; the adapter itself calls none of
   * them.
   */
  interface CartAdapterListener {
    fun onCheckout()
    fun onSelectShipping()
    fun onSelectPayment()
    fun onEditPayment()
    fun onEditAddress()
    fun onPrescriptionToggled(cartReviewItem: CartReviewItem, checked: Boolean)
    fun onPrescriptionRemoved(cartReviewItem: CartReviewItem)
    fun onPrescriptionDetails(cartReviewItem: CartReviewItem)
    fun onOtcRemoved(otcCartItem: OtcCartItemDetails)
    fun onAddCoupon()
    fun onRemoveCoupon()
    fun onShowPricing()
    fun onShowTerms()
    fun onShowHelp()
    fun onShowMessage(message: String)
    fun onRetryLoad()
  }
}
