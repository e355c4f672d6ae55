/*
 * Builds the rows of an order confirmation screen in a RecyclerView, mixing XML view-binding rows
 * with Compose rows hosted in ComposeView. Callers push data in through the setters, in any order.
 * Each setter stores its value and calls rebuildItems, which turns the current fields into a flat
 * list of sealed OrderConfirmationItem rows and refreshes the whole list. Each row carries an
 * integer view type. onCreateViewHolder maps that number to a holder class, and onBindViewHolder
 * dispatches on the holder class. Every user action in the rows is forwarded to the injected
 * OrderConfirmationListener.
 */
package com.fentero.patient.ui.refill

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.RecyclerView
import app.cart.review.OrderConfirmationMedicarePlanSection
import app.cart.review.OrderConfirmationNonPrescriptionItem
import app.cart.review.OrderConfirmationPrescriptionItem
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.core.data.remote.cart.LineOfBusiness
import com.fentero.core.data.remote.cart.SubmittedCartItem
import com.fentero.core.data.remote.cart.SubmittedOtcCartItem
import com.fentero.patient.data.local.account.PaymentResult
import com.weltenia.medcopharmacy.R
import composables.InformationBanner
import ui.composables.clickable
import app.ui.binding.OrderConfirmationHeaderBinding
import app.ui.binding.OrderConfirmationItemFooterBinding
import app.ui.binding.OrderConfirmationItemPaymentSuccessBinding
import app.ui.binding.OrderConfirmationNumberItemBinding
import app.ui.binding.OrderConfirmationPaymentFailureHeaderBinding
import app.ui.binding.OrderConfirmationItemShippingAddressBinding
import app.ui.dividers.DividerPrimary
import app.analytics.FeatureFlags
import java.util.Locale
import app.phone.PhoneNumberFormatter
import pricing.CurrencyFormatter
import app.ui.util.linkifyText
import util.setLinkAccessibilityDescription
import app.ui.theme.LocalAppDimens
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.hide
import app.ui.show

class OrderConfirmationAdapter(
    private val orderConfirmationListener: OrderConfirmationListener,
    private val appFeatureFlags: FeatureFlags
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by updatePaymentInfo, which also stores the payment result. The failure row that
     * reads this value is only built when a failed result exists, so the value is assigned before
     * that row can bind.
     */
    lateinit var customerServicePhoneNumber: String
    private var paymentResult: PaymentResult? = null
    private var shippingAddress: Address? = null
    private var orderConfirmation: CartOrderConfirmation? = null
    /**
     * Starts with UNKNOWN delegation status, so the payment plan row is in the list but renders
     * nothing until setIraEnrollment supplies a known status.
     */
    private var iraEnrollment: IraEnrollment = defaultEnrollment
    private var cartReviewItems: List<CartReviewItem> = mutableListOf()

    /**
     * Backing list for getItemCount, getItemViewType and binding. Every setter clears and refills
     * it, so no row survives from an earlier rebuild.
     */
    private val items = mutableListOf<OrderConfirmationItem>()

    companion object {
        // A shared fallback enrollment whose UNKNOWN status falls into the empty else branch of
        // PaymentPlanContent.
        private val defaultEnrollment = IraEnrollment(IraEnrollment.DelegationStatus.UNKNOWN, "", false)
    }

    fun setCartReviewItems(cartReviewItems: List<CartReviewItem>) {
        this.cartReviewItems = cartReviewItems
        rebuildItems()
    }

    fun setIraEnrollment(iraEnrollmentInfo: IraEnrollment) {
        iraEnrollment = iraEnrollmentInfo
        rebuildItems()
    }

    fun setCartOrderConfirmation(cartOrderConfirmation: CartOrderConfirmation) {
        orderConfirmation = cartOrderConfirmation
        rebuildItems()
    }

    fun updatePaymentInfo(customerServicePhoneNumber: String, paymentResult: PaymentResult) {
        this.paymentResult = paymentResult
        this.customerServicePhoneNumber = customerServicePhoneNumber
        rebuildItems()
    }

    fun setShippingAddress(shippingAddress: Address) {
        this.shippingAddress = shippingAddress
        rebuildItems()
    }

    /**
     * Every setter rebuilds the whole list from the current fields and refreshes it, so the setters
     * can be called in any order, also once the list is shown. Row order: header, confirmation
     * number, optional GLP banner, prescriptions, OTC items, address, payment plan message, footer,
     * then the payment success row last.
     */
    private fun rebuildItems() {
        // Example: a failed payment, two prescriptions, one OTC item, no GLP item and an address
        // set give 8 rows. These are the failure header, the confirmation number, 2 prescription
        // rows, 1 OTC row, the address, the plan message and the footer, with no success row.
        items.clear()

        // True when no payment result is set yet or it succeeded, so the plain header is shown
        // until a failure is actually known.
        if (paymentResult?.isSuccess != false) {
            items.add(OrderConfirmationItem.Header)
        } else {
            // The result cannot be null here, because a null result makes the condition above true
            // and takes the first branch.
            items.add(OrderConfirmationItem.HeaderWithPaymentFailure(paymentResult!!))
        }

        // Destructuring takes the first two components of CartOrderConfirmation. Changing the
        // order of those components would change what these names hold.
        orderConfirmation?.let { (confirmationNumber, submittedCartItems) ->
            items.add(OrderConfirmationItem.ConfirmationNumber(confirmationNumber))
            // The same flag also decides whether prescription rows show the pharmacy name (see
            // PrescriptionContent).
            if (appFeatureFlags.isPharmacyNameEnabled()) {
                // Only show the GLP educational banner when an item is filled by the EnGuide pharmacy
                val hasGlpItem = submittedCartItems.any { item ->
                    item.lineOfBusiness == LineOfBusiness.EVERNORTH_ENGUIDE_PHARMACY_CHD
                }
                if (hasGlpItem) items.add(OrderConfirmationItem.GlpEducationalBanner)
            }
        }
        // Prescription rows go in submission order, after the optional banner and before any OTC
        // rows.
        orderConfirmation?.submittedCartItems?.let {
            items.addAll(it.map { submittedCartItem ->
                OrderConfirmationItem.PrescriptionItem(submittedCartItem)
            })
        }
        orderConfirmation?.submittedOtcCartItems?.let { otcItems ->
            items.addAll(otcItems.map { nonPrescriptionItem ->
                OrderConfirmationItem.NonPrescriptionItem(nonPrescriptionItem)
            })
        }

        // With no address set, the row is simply omitted and the plan message follows the last
        // item row.
        shippingAddress?.let {
            items.add(OrderConfirmationItem.ShippingAddress(it))
        }
        // Always added, even when the enrollment status makes it render nothing.
        items.add(OrderConfirmationItem.MedicarePrescriptionPaymentPlanMessage)
        items.add(OrderConfirmationItem.Footer)
        // A success row is added only for a known successful result. With no result yet, neither
        // the failure header nor this row appears.
        if (paymentResult?.isSuccess == true && paymentResult != null) {
            items.add(OrderConfirmationItem.PaymentSuccess(paymentResult!!))
        }
        // Rebinds every row, because the list is replaced wholesale rather than diffed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The number comes from the sealed item's constructor argument and must match a branch in
     * onCreateViewHolder, or creation throws.
     */
    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, not by view type. If the item at the position is not the
        // expected subtype, the safe cast returns early and the holder keeps whatever it last
        // showed.
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is OrderConfirmationPrescriptionViewHolder -> {
                val item = items[position] as? OrderConfirmationItem.PrescriptionItem ?: return
                holder.bindItems(item.submittedCartItem)
            }
            is OrderConfirmationNonPrescriptionViewHolder -> {
                val item = items[position] as? OrderConfirmationItem.NonPrescriptionItem ?: return
                holder.bindItems(item.nonPrescriptionItem)
            }
            is ConfirmationNumberViewHolder -> {
                val item = items[position] as? OrderConfirmationItem.ConfirmationNumber ?: return
                // Scans the whole list for the banner object, so the divider under the number
                // hides exactly when a banner row was built.
                holder.bind(item.confirmationNumber, items.contains(OrderConfirmationItem.GlpEducationalBanner))
            }
            is OrderConfirmationGlpEducationalBannerViewHolder -> holder.bindItems()
            is ShippingAddressViewHolder -> {
                val item = items[position] as? OrderConfirmationItem.ShippingAddress ?: return
                holder.bind(item.shippingAddress)
            }
            is OrderConfirmationMedicarePrescriptionPaymentPlanViewHolder -> holder.bindItems()
            is PaymentFailureViewHolder -> {
                val item = items[position] as? OrderConfirmationItem.HeaderWithPaymentFailure ?: return
                holder.bind(customerServicePhoneNumber, item.paymentResult)
            }
            is PaymentSuccessViewHolder -> {
                val item = items[position] as? OrderConfirmationItem.PaymentSuccess ?: return
                holder.bind(item.paymentResult)
            }
            is OrderDetailsViewHolder -> holder.bind()
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Numbers are grouped here, not listed in screen order. Screen order comes only from
            // the order in which rebuildItems adds rows.
            0 -> HeaderViewHolder(OrderConfirmationHeaderBinding.inflate(inflater, parent, false))

            1 -> PaymentFailureViewHolder(OrderConfirmationPaymentFailureHeaderBinding.inflate(inflater, parent, false))

            // Compose rows get a fresh ComposeView with no XML layout. Their content is set on
            // every bind.
            4 -> OrderConfirmationPrescriptionViewHolder(ComposeView(parent.context))

            5 -> OrderConfirmationNonPrescriptionViewHolder(ComposeView(parent.context))

            2 -> ConfirmationNumberViewHolder(OrderConfirmationNumberItemBinding.inflate(inflater, parent, false))
            3 -> OrderConfirmationGlpEducationalBannerViewHolder(ComposeView(parent.context))
            6 -> ShippingAddressViewHolder(OrderConfirmationItemShippingAddressBinding.inflate(inflater, parent, false))

            7 -> OrderDetailsViewHolder(OrderConfirmationItemFooterBinding.inflate(inflater, parent, false))

            8 -> PaymentSuccessViewHolder(OrderConfirmationItemPaymentSuccessBinding.inflate(inflater, parent, false))

            9 -> OrderConfirmationMedicarePrescriptionPaymentPlanViewHolder(ComposeView(parent.context))

            else -> {
                throw IllegalStateException("Unknown view type")
            }
        }
    }

    inner class HeaderViewHolder(binding: OrderConfirmationHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
        }
    }

    inner class ConfirmationNumberViewHolder(private val binding: OrderConfirmationNumberItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(orderConfirmationNumber: String, hasGlpBanner: Boolean) {
            // The confirmation number is substituted into a formatted string resource.
            binding.textConfirmationNumber.text = itemView.resources.getString(R.string.order_confirmation_confirmation_number, orderConfirmationNumber)
            // The GLP banner follows the confirmation number, so the divider is not needed then
            if (hasGlpBanner) {
                binding.dividerBelowConfirmation.hide()
            } else {
                binding.dividerBelowConfirmation.show()
            }
        }
    }

    inner class OrderConfirmationPrescriptionViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
        fun bindItems(item: SubmittedCartItem) {
            // Calling setContent again on rebind replaces the previous composition, so a recycled
            // holder shows only the new item.
            composeView.setContent {
                MobilePatientAndroidTheme { PrescriptionContent(item) }
            }
        }

        @Composable
        private fun PrescriptionContent(item: SubmittedCartItem) {
            Surface {
                // The flag is read during composition, so the row reflects its value at bind time.
                OrderConfirmationPrescriptionItem(
                    submittedCartItem = item,
                    showPharmacyName = appFeatureFlags.isPharmacyNameEnabled()
                )
            }
        }
    }

    inner class OrderConfirmationNonPrescriptionViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
        fun bindItems(item: SubmittedOtcCartItem) {
            composeView.setContent {
                MobilePatientAndroidTheme {
                    Surface {
                        OrderConfirmationNonPrescriptionItem(
                            drugName = item.drugName,
                            quantity = item.quantity,
                        )
                    }
                }
            }
        }
    }

    inner class ShippingAddressViewHolder(private val binding: OrderConfirmationItemShippingAddressBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(shippingAddress: Address) {
            binding.addressLabelText.text =
                itemView.context.resources.getString(R.string.order_confirmation_address_label)

            // Military addresses use their own pair of display lines. Otherwise the standard pair
            // fills the same two text views.
            if (shippingAddress.isMilitaryAddress) {
                binding.addressLine1Text.text = shippingAddress.displayMilitaryAddressLine1
                binding.addressLine2Text.text = shippingAddress.displayMilitaryAddressLine2
            } else {
                binding.addressLine1Text.text = shippingAddress.displayStandardAddressLine1
                binding.addressLine2Text.text = shippingAddress.displayStandardAddressLine2
            }
        }
    }

    inner class PaymentFailureViewHolder(private val binding: OrderConfirmationPaymentFailureHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(customerServicePhoneNumber: String, paymentResult: PaymentResult) {
            // Amounts are formatted with a fixed US locale, not the device locale.
            val currencyFormatter = CurrencyFormatter(itemView.resources, Locale.US)
            // The customer service number is formatted, then inserted into the failure message.
            binding.paymentFailedMessageText.text = itemView.context.resources.getString(
                R.string.order_confirmation_payment_failure_message,
                PhoneNumberFormatter.formatNumber(
                    customerServicePhoneNumber
                )
            )
            // The callback is passed to linkifyText and is what runs when the link in the message
            // is tapped.
            binding.paymentFailedMessageText.linkifyText { orderConfirmationListener.onPhoneNumberClick() }
            binding.paymentFailedMessageText.setLinkAccessibilityDescription()
            // Shows the balance from the failed payment as the amount still owed.
            binding.amountToPayText.text = currencyFormatter.format(paymentResult.balance)
            binding.payBillButton.setOnClickListener {
                // Retrying is left to the listener. The adapter only learns the outcome through a
                // later updatePaymentInfo.
                orderConfirmationListener.onRetryClick()
            }
        }
    }

    inner class PaymentSuccessViewHolder(private val binding: OrderConfirmationItemPaymentSuccessBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(paymentResult: PaymentResult) {
            val currencyFormatter = CurrencyFormatter(itemView.resources, Locale.US)
            // Without a receipt number, both the receipt text and its divider are hidden instead
            // of showing an empty label.
            paymentResult.receiptNumber?.let {
                binding.textPaymentConfirmationNumber.text = itemView.resources.getString(R.string.cart_confirmation_confirmation_number, it)
            } ?: run {
                binding.textPaymentConfirmationNumber.hide()
                binding.dividerBelowPaymentConfirmation.hide()
            }
            // The balance field of the successful result is shown as the amount paid.
            binding.textAmountPaid.text = currencyFormatter.format(paymentResult.balance)
            binding.buttonPaymentSuccessClose.setOnClickListener {
                orderConfirmationListener.onPaymentReceiptClick()
            }
        }
    }

    inner class OrderConfirmationMedicarePrescriptionPaymentPlanViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
        fun bindItems() {
            composeView.setContent {
                PaymentPlanContent()
            }
        }

        @Composable
        private fun PaymentPlanContent() {
            val context = LocalContext.current
            // Enrollment is read from the adapter field at composition. FULL_ENROLLED and
            // CLIENT_ENROLLED each show a message, and every other status leaves the row empty.
            when (iraEnrollment.delegationStatus) {
                IraEnrollment.DelegationStatus.FULL_ENROLLED -> {
                    MobilePatientAndroidTheme {
                        FullyDelegatedMessage(context)
                    }
                }

                IraEnrollment.DelegationStatus.CLIENT_ENROLLED -> {
                    MobilePatientAndroidTheme {
                        ClientManagedMessage(context)
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

        @Composable
        private fun ClientManagedMessage(context: Context) {
            val clientManagedMessage = context.getString(
                R.string.medicare_plan_order_confirmation_client_managed_message
            )
            // A null click action is passed, so the client-managed message is not tappable.
            OrderConfirmationMedicarePlanSection(clientManagedMessage, null)
        }

        @Composable
        private fun FullyDelegatedMessage(context: Context) {
            val fullyDelegatedMessage = context.getString(
                R.string.medicare_plan_order_confirmation_fully_delegated_message
            )
            // Only the fully delegated message is tappable, and tapping it reports the enrolled
            // plan id to the listener.
            OrderConfirmationMedicarePlanSection(fullyDelegatedMessage) { onPlanClick() }
        }

        private fun onPlanClick() {
            // Reads the enrollment current at click time, not at bind time.
            orderConfirmationListener.onPlanSelected(iraEnrollment.planId)
        }
    }

    inner class OrderConfirmationGlpEducationalBannerViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
        fun bindItems() {
            composeView.setContent {
                GlpBannerContent()
            }
        }

        @Composable
        private fun GlpBannerContent() {
            MobilePatientAndroidTheme {
                GlpBannerCard()
            }
        }

        @Composable
        private fun GlpBannerCard() {
            Surface {
                GlpBannerBody()
            }
        }

        @Composable
        private fun GlpBannerBody() {
            Column {
                val appDimens = LocalAppDimens.current
                // The information banner gets one clickable link string, which opens the
                // learn-more action.
                InformationBanner(
                    Modifier.padding(appDimens.defaultPadding),
                    stringResource(R.string.order_confirmation_confirmation_glp1_medication_message),
                    listOf(
                        stringResource(R.string.order_confirmation_confirmation_glp1_medication_link)
                            .clickable { handleLearnMoreClick() }
                    ),
                )
                // The banner draws its own divider below.
                DividerPrimary(
                    Modifier.padding(horizontal = appDimens.defaultPadding)
                )
            }
        }

        private fun handleLearnMoreClick() {
            orderConfirmationListener.onLearnMoreClick()
        }
    }

    inner class OrderDetailsViewHolder(private val binding: OrderConfirmationItemFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The bold part is a separate string resource inserted as the format argument of the
            // main message.
            binding.textOrderDetailMessage.text = itemView.resources.getString(R.string.order_confirmation_order_details_message, itemView.resources.getString(R.string.order_confirmation_order_details_message_bold))
            binding.buttonDone.setOnClickListener {
                orderConfirmationListener.onOrderDetailsClick()
            }
            binding.buttonOrderDetails.setOnClickListener {
                orderConfirmationListener.onOrderHelpClick()
            }
        }
    }

    /**
     * The constructor argument is the RecyclerView view type. Each value must be unique and have a
     * matching branch in onCreateViewHolder. Data objects and data classes give value equality,
     * which the contains check for the banner relies on.
     */
    sealed class OrderConfirmationItem(val viewType: Int) {
        data object Header : OrderConfirmationItem(0)
        data class HeaderWithPaymentFailure(val paymentResult: PaymentResult) : OrderConfirmationItem(1)
        data class ConfirmationNumber(val confirmationNumber: String) : OrderConfirmationItem(2)
        data object GlpEducationalBanner : OrderConfirmationItem(3)
        data class PrescriptionItem(val submittedCartItem: SubmittedCartItem) : OrderConfirmationItem(4)
        data class NonPrescriptionItem(val nonPrescriptionItem: SubmittedOtcCartItem) : OrderConfirmationItem(5)
        data class ShippingAddress(val shippingAddress: Address) : OrderConfirmationItem(6)
        data object MedicarePrescriptionPaymentPlanMessage : OrderConfirmationItem(9)

        data object Footer : OrderConfirmationItem(7)
        data class PaymentSuccess(val paymentResult: PaymentResult) : OrderConfirmationItem(8)
    }

    /**
     * Receives every tap from the rows. The adapter does no navigation itself.
     */
    interface OrderConfirmationListener {
        fun onOrderDetailsClick()
        fun onPaymentReceiptClick()
        fun onLearnMoreClick()
        fun onOrderHelpClick()
        fun onRetryClick()
        fun onPhoneNumberClick()
        fun onPlanSelected(planId: String)
    }
}
