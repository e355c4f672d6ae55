/*
 * Feeds a RecyclerView with one row per order. Each row shows the drug, the date it was placed,
 * the status text and icon, an optional detailed status, the Rx number and a member badge, plus at
 * most one action button chosen by the order's required action. Assigning orders goes through
 * OrdersObservableProperty, which refreshes the whole list only when the new list differs from the
 * old one. OrderViewHolder.bind fills every view of a recycled row. Action buttons get a
 * resource-id tag in showActionButton, and attachButtonListeners then finds them by that tag, so
 * it runs after the button is set up.
 */
package com.fentero.patient.ui.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderStatus.ActionRequired.PAYMENT_METHOD_ISSUE
import com.fentero.core.data.local.order.OrderStatus.ActionRequired.PAYMENT_REQUIRED
import com.fentero.core.data.local.order.OrderStatus.ActionRequired.RELEASE_PRESCRIPTION
import com.fentero.core.data.local.order.OrderStatus.Status.ACTION_REQUIRED
import com.fentero.core.data.local.order.OrderStatus.Status.CANCELLED
import com.fentero.core.data.local.order.OrderStatus.Status.CHECK_INVOICE
import com.fentero.core.data.local.order.OrderStatus.Status.DELAYED
import com.fentero.core.data.local.order.OrderStatus.Status.DELIVERED
import com.fentero.core.data.local.order.OrderStatus.Status.IN_PROCESS
import com.fentero.core.data.local.order.OrderStatus.Status.RECEIVED
import com.fentero.core.data.local.order.OrderStatus.Status.SCHEDULED
import com.fentero.core.data.local.order.OrderStatus.Status.SHIPPED
import com.fentero.core.data.local.order.OrderStatus.Status.STOPPED
import com.fentero.core.data.local.order.OrderStatus.Status.UNKNOWN
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import com.weltenia.medcopharmacy.R
import app.ui.binding.OrderListItemBinding
import app.navigation3.LocaleResolver
import app.ui.text.isEqualTo
import app.profile2.ProfileRepository
import app.common.OrderContentResolver
import app.ui.hide
import app.ui.show
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class OrderListAdapter(
  private val orderListItemClickListener: OrderListItemClickListener,
  private val profileRepository: ProfileRepository
) : RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {

  /**
   * Built once per adapter, so the locale from LocaleResolver is fixed when the adapter is
   * constructed. Dates render as the full month name, then the day, then the year.
   */
  private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
    "MMMM d, y",
    LocaleResolver.resolveLocale()
  )
  /**
   * Every assignment runs through OrdersObservableProperty. Assigning a list whose elements equal
   * the current ones, in the same order, causes no redraw.
   */
  var orders: List<Order> by OrdersObservableProperty(emptyList(), this)

  override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
    // Indexes orders directly, so position must be below orders.size, which is the count
    // getItemCount reports.
    holder.bind(orders[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
    return OrderViewHolder(OrderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun getItemCount(): Int = orders.size

  /**
   * Declared inner so that bind can reach the adapter's click listener, profile repository and
   * date formatter.
   */
  inner class OrderViewHolder(private val binding: OrderListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(order: Order) {
      // Replaced on every bind, so a recycled row reports the order it currently shows and not one
      // it showed earlier.
      binding.root.setOnClickListener { orderListItemClickListener.onOrderClick(order) }
      binding.contentImage.setImageResource(getStatusIconRes(order))
      binding.medicineNameText.text = order.drugName
      binding.placedText.text = binding.root.resources.getString(
        R.string.order_list_order_placed,
        order.placedDate.format(dateFormatter)
      )
      binding.statusText.text = OrderContentResolver.getStatusText(order.orderStatus, binding.root.context)
      // The spoken status wraps the visible status text, set just above, in an accessibility
      // string.
      binding.statusText.contentDescription = getAccessibilityText(
        binding.root.context, binding.statusText.text.toString()
      )
      val detailedStatus = order.orderStatus.detailedStatus
      // The detailed status is withheld for UNKNOWN and CHECK_INVOICE even when the order carries
      // one.
      val shouldShowStatus = order.orderStatus.status != UNKNOWN && order.orderStatus.status != CHECK_INVOICE
      if (detailedStatus != null && shouldShowStatus) {
        binding.detailedStatusText.text = detailedStatus
        binding.detailedStatusText.show()
      } else {
        // Hidden explicitly because a recycled row may still show the previous order's detailed
        // status.
        binding.detailedStatusText.hide()
      }
      // The required action picks the button's title, tag and spoken description. Any other value
      // hides the button, so a row shows at most one action.
      when (order.orderStatus.actionRequired) {
        PAYMENT_REQUIRED -> {
          // Offers payment unless isEqualTo reports the amount to pay as equal to zero, in which
          // case the button is hidden.
          if (!BigDecimal.ZERO.isEqualTo(order.orderStatus.accountBalance?.amountToPay)) {
            showActionButton(
              binding,
              binding.root.resources.getString(R.string.order_list_make_a_payment_button_title),
              R.id.buttonOrderListMakeAPayment
            )
            binding.primaryButton.contentDescription = binding.root.context.getString(
              R.string.common_accessibility_make_a_payment, order.drugName
            )
          } else binding.primaryButton.hide()
        }
        RELEASE_PRESCRIPTION -> {
          showActionButton(
            binding,
            binding.root.resources.getString(R.string.order_list_release_prescription_button_title),
            R.id.buttonOrderListReleasePrescription
          )
          binding.primaryButton.contentDescription = binding.root.context.getString(
            R.string.common_accessibility_release_prescription, order.drugName
          )
        }
        PAYMENT_METHOD_ISSUE -> {
          showActionButton(
            binding,
            binding.root.resources.getString(R.string.order_details_choose_payment_method_button_title),
            R.id.buttonOrderListChoosePaymentMethod
          )
          binding.primaryButton.contentDescription = binding.root.context.getString(
            R.string.common_accessibility_choose_payment_method, order.drugName
          )
        }
        else -> {
          binding.primaryButton.hide()
        }
      }
      binding.medicineAmountText.text = order.drugStrength
      // Prefers the displayable Rx number and falls back to the raw Rx number when it is null.
      binding.medicineRxNumberText.text =
        binding.root.resources.getString(
          R.string.common_rx_number,
          order.displayableRxNumber ?: order.rxNumber
        )
      val member: Member? = profileRepository.getMember(order.personNumber)
      val name: PersonName? = profileRepository.getPreferredName(order.personNumber)
      // The badge uses the preferred first name, or an empty string when no preferred name exists.
      // The birth year is added only when a member is found for the person number.
      val nickname = name?.first ?: ""
      if (member != null) {
        binding.memberBadge.setNameAndBirthYear(nickname, member.birthDate.year.toString())
      } else {
        binding.memberBadge.setNameAndBirthYear(nickname)
      }
      // Runs last so that the tag set by showActionButton above is in place when listeners are
      // matched to buttons.
      attachButtonListeners(binding, order)
    }

    private fun getAccessibilityText(context: Context, status: String) =
      context.getString(R.string.order_list_order_status_accessibility_text, status)

    /**
     * An expression when with no else branch, so every Status needs a branch. Statuses are paired
     * onto shared icons, and UNKNOWN reuses the stopped/delayed icon.
     */
    private fun getStatusIconRes(order: Order) = when (order.orderStatus.status) {
      SCHEDULED, RECEIVED -> R.drawable.icon_orders_scheduled
      IN_PROCESS, CHECK_INVOICE -> R.drawable.icon_orders_processing
      SHIPPED, DELIVERED -> R.drawable.icon_orders_shipped_delivered
      STOPPED, DELAYED -> R.drawable.icon_orders_stopped_delayed
      CANCELLED -> R.drawable.icon_orders_canceled
      ACTION_REQUIRED -> R.drawable.icon_action_required
      UNKNOWN -> R.drawable.icon_orders_stopped_delayed
    }
  }

  /**
   * The tag carries the button's resource id. attachButtonListeners later looks the button up by
   * this tag to choose which callback it fires.
   */
  private fun showActionButton(binding: OrderListItemBinding, buttonTitle: String, buttonId: Int) {
    binding.primaryButton.visibility = View.VISIBLE
    binding.primaryButton.text = buttonTitle
    binding.primaryButton.tag = buttonId
  }

  /**
   * Each lookup searches the row's view tree for a view whose tag equals the given id. A lookup
   * that finds nothing returns null, and the safe call then skips that listener.
   */
  private fun attachButtonListeners(binding: OrderListItemBinding, order: Order) {
    binding.root.findViewWithTag<View>(R.id.buttonOrderListMakeAPayment)
      ?.setOnClickListener { orderListItemClickListener.onMakePaymentClick(order) }
    binding.root.findViewWithTag<View>(R.id.buttonOrderListChoosePaymentMethod)
      ?.setOnClickListener { orderListItemClickListener.onChoosePaymentMethodClick(order) }
    binding.root.findViewWithTag<View>(R.id.buttonOrderListReleasePrescription)
      ?.setOnClickListener { orderListItemClickListener.onReleasePrescriptionClick(order) }
  }

  /**
   * Receives taps on the row and on its three possible action buttons, each time with the order
   * bound to that row.
   */
  interface OrderListItemClickListener {
    fun onOrderClick(order: Order)

    fun onMakePaymentClick(order: Order)

    fun onChoosePaymentMethodClick(order: Order)

    fun onReleasePrescriptionClick(order: Order)
  }

  /**
   * The delegate behind orders. afterChange runs after each assignment and receives both the
   * previous and the new list.
   */
  private class OrdersObservableProperty(
    initialValue: List<Order>,
    private val adapter: OrderListAdapter
  ) : ObservableProperty<List<Order>>(initialValue) {
    override fun afterChange(
      property: KProperty<*>,
      oldValue: List<Order>,
      newValue: List<Order>
    ) {
      // Compares by list equality, so a new list instance with equal elements in the same order
      // triggers no refresh. Any difference redraws every row.
      if (oldValue != newValue) adapter.notifyDataSetChanged()
    }
  }
}
