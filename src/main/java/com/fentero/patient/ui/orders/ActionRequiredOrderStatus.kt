/*
 * Renders the order details status area for an order that needs action from the patient. The
 * constructor reads the status text, the message and two theme colors once. bindStatus then styles
 * a four-step progress bar, fills the header and info text, and shows the shared shipping, method
 * and cancel containers. It then calls one bind helper chosen by orderStatus.actionRequired. Each
 * helper wires either actionRequired.buttonPrimary or the shipping-issue buttons to
 * ActionRequiredClickListener and hides the panels that do not apply. The helpers run after the
 * general show calls, so their hides take effect.
 */
package com.fentero.patient.ui.orders

import android.view.View
import androidx.annotation.StringRes
import app.ui.binding.OrderDetailsFragmentBinding as OrderDetailsBinding
import app.ui.hide
import app.ui.show
import app.ui.text.isEqualTo
import app.ui.text.getThemeAttrData
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderStatus
import com.weltenia.medcopharmacy.R
import java.math.BigDecimal

/**
 * Clicks are handed to clickListener, together with the OrderDetails when the callback takes one;
 * the holder itself only sets texts, colors, visibility and listeners.
 */
class ActionRequiredOrderStatus(
    binding: OrderDetailsBinding,
    orderDetails: OrderDetails,
    private val clickListener: ActionRequiredClickListener
) : OrderDetailsHolder(binding, orderDetails) {
    private val indicatorColor: Int = context.getThemeAttrData(R.attr.orderStatusCanceled)
    private val backgroundColor: Int = context.getThemeAttrData(R.attr.backgroundTile)
    /**
     * Stays 0, which matches the position of the action-required label, the first of the four
     * labels later passed to setStatuses.
     */
    private var currentStatus: Int = 0
    /**
     * Falls back to the processing label when orderStatus carries no detailed status; the same
     * text fills both the header and accessibilityText.
     */
    private val detailedStatus: String =
        orderDetails.orderStatus.detailedStatus ?: resources.getString(R.string.order_details_status_processing)
    private val message: String? = orderDetails.orderStatus.message
    private val accessibilityText: String =
        resources.getString(R.string.order_details_order_status_bar_accessibility_text, detailedStatus)

    override fun bindStatus() = with(binding) {
        layoutOrderDetailsStatus.statusProgressBar.setNodeInnerColor(backgroundColor)
        layoutOrderDetailsStatus.statusProgressBar.setIndicatorColor(indicatorColor)
        layoutOrderDetailsStatus.statusProgressBar.setIndicatorIcon(R.drawable.icon_action_required)
        layoutOrderDetailsStatus.statusSection.setBackgroundColor(backgroundColor)
        layoutOrderDetailsStatus.statusProgressBar.contentDescription = accessibilityText
        layoutOrderDetailsStatus.statusProgressBar.setCurrentStatus(currentStatus)
        layoutOrderDetailsStatus.textStatusSectionHeader.text = detailedStatus

        with(layoutOrderDetailsStatus.textStatusInfo) {

            // With a message present and amountToPay equal to zero by isEqualTo, the check-balance
            // text is shown in place of the message itself.
            if (message != null) {
                show()
                if (BigDecimal.ZERO.isEqualTo(orderDetails.orderStatus.accountBalance?.amountToPay)) {
                    // The label is needed because inside with(textStatusInfo) a bare resources
                    // would resolve to the TextView's own resources.
                    text = this@ActionRequiredOrderStatus.resources.getString(R.string.order_details_check_balance_message)
                } else {
                    text = message
                }
            } else {
                hide()
            }
        }

        layoutOrderDetailsStatus.statusProgressBar.setStatuses(
            context.resources.getString(R.string.order_details_status_action_required),
            context.resources.getString(R.string.order_details_status_processing),
            context.resources.getString(R.string.order_details_status_shipped),
            context.resources.getString(R.string.order_details_status_delivered)
        )

        // These shows run before the per-case helper, so a helper that hides
        // containerShippingAddress overrides them; bindDefault shows it again.
        containerShippingAddress.show()
        containerShippingMethod.show()
        containerCancelOrder.show()

        layoutOrderDetailsSummary.shippingDisclaimerGroup.show()

        // A null or unlisted actionRequired value falls to bindDefault, which shows the
        // unknown-issue panel instead of the primary action button.
        when (orderDetails.orderStatus.actionRequired) {
            OrderStatus.ActionRequired.SHIPPING_ISSUE -> bindShippingIssue()
            OrderStatus.ActionRequired.PAYMENT_REQUIRED -> bindPaymentRequired(orderDetails)
            OrderStatus.ActionRequired.PAYMENT_METHOD_ISSUE -> bindPaymentMethodIssue()
            OrderStatus.ActionRequired.AUTHORIZATION_LIMIT_EXCEEDED -> bindAuthorizationLimit()
            OrderStatus.ActionRequired.RELEASE_PRESCRIPTION -> bindReleasePrescription(orderDetails)
            else -> bindDefault()
        }
    }

    private fun bindPaymentMethodIssue() = with(binding) {
        with(layoutOrderDetailsStatus.actionRequired)
        {
            buttonPrimary.setOnClickListener { clickListener.onChoosePaymentMethod(orderDetails) }
            buttonPrimary.setText(resources.getString(R.string.order_details_choose_payment_method_button_title))
            root.show()
        }
        layoutOrderDetailsStatus.layoutOrderDetailsShippingIssues.root.hide()
        containerShippingAddress.hide()
    }

    /**
     * Same layout as the payment-method case, but the button text and callback ask the patient to
     * approve the order.
     */
    private fun bindAuthorizationLimit() = with(binding) {
        with(layoutOrderDetailsStatus.actionRequired)
        {
            buttonPrimary.setOnClickListener { clickListener.onApproveOrder(orderDetails) }
            buttonPrimary.setText(context.resources.getString(R.string.order_details_approve_payment_button_title))
        }

        containerShippingAddress.hide()
        layoutOrderDetailsStatus.actionRequired.root.show()
        layoutOrderDetailsStatus.layoutOrderDetailsShippingIssues.root.hide()
    }

    /**
     * Fallback for actionRequired values without a dedicated layout: both action panels are
     * hidden, and the call-us button is wired to onViewTracking.
     */
    private fun bindDefault() = with(binding) {
        with(layoutOrderDetailsStatus) {
            layoutOrderDetailsShippingIssues.root.hide()
            actionRequired.root.hide()
            layoutOrderDetailsUnknownIssues.root.show()
            layoutOrderDetailsUnknownIssues.buttonCallUs.setOnClickListener { clickListener.onViewTracking() }
        }
        containerShippingAddress.show()
    }

    /**
     * Puts shippingAddressText inside the shipping-issue panel and hides the separate address
     * container below.
     */
    private fun bindShippingIssue() = with(binding) {
        with(layoutOrderDetailsStatus.layoutOrderDetailsShippingIssues) {
            buttonShippingIssuesConfirm.setOnClickListener { clickListener.onApprovePayment() }
            buttonShippingIssuesChange.setOnClickListener { clickListener.onContactSupport() }
            root.show()
            textShippingIssuesAddress.text = shippingAddressText
        }
        layoutOrderDetailsStatus.actionRequired.root.hide()
        containerShippingAddress.hide()
    }

    /**
     * Button text and tag depend on the balance. For example, an amountToPay of 0 sets the
     * check-balance title and the tag buttonOrderDetailsCheckBalance, while any other amount sets
     * the make-a-payment pair. The tag has to be set before attachButtonListeners, which chooses
     * the callback by that tag.
     */
    private fun bindPaymentRequired(orderDetails: OrderDetails) {
        if (BigDecimal.ZERO.isEqualTo(orderDetails.orderStatus.accountBalance?.amountToPay)) {
            setActionButton(
                R.string.order_details_check_balance_button,
                R.id.buttonOrderDetailsCheckBalance
            )
        } else {
            setActionButton(
                R.string.order_details_make_a_payment_button_title,
                R.id.buttonOrderDetailsMakeAPayment
            )
        }

        with(binding.layoutOrderDetailsStatus) {
            actionRequired.root.show()
            layoutOrderDetailsShippingIssues.root.hide()
            with(actionRequired.buttonPrimary) {
                attachButtonListeners(this)
            }
        }
        binding.containerShippingAddress.hide()
    }

    /**
     * Stores the id resource as the view tag instead of changing the view id, so
     * attachButtonListeners can identify the chosen action by tag.
     */
    private fun setActionButton(@StringRes textRes: Int, buttonId: Int) {
        with(binding.layoutOrderDetailsStatus.actionRequired) {
            buttonPrimary.setText(textRes)
            buttonPrimary.tag = buttonId
        }
    }

    /**
     * findViewWithTag also matches the view it is called on. With buttonPrimary as root, only the
     * lookup whose tag equals the one set by setActionButton returns it, and the other attaches
     * nothing. A tag of buttonOrderDetailsMakeAPayment therefore binds onMakePayment.
     */
    private fun attachButtonListeners(root: View) {
        root.findViewWithTag<View>(R.id.buttonOrderDetailsCheckBalance)?.setOnClickListener {
            clickListener.onCheckBalance(orderDetails)
        }
        root.findViewWithTag<View>(R.id.buttonOrderDetailsMakeAPayment)?.setOnClickListener {
            clickListener.onMakePayment(orderDetails)
        }
    }

    /**
     * The listener passes the orderDetails argument of this method rather than the holder
     * property.
     */
    private fun bindReleasePrescription(orderDetails: OrderDetails) {
        with(binding.layoutOrderDetailsStatus) {
            actionRequired.buttonPrimary.text = context.resources.getString(R.string.order_details_release_prescription)
            actionRequired.root.show()
            layoutOrderDetailsShippingIssues.root.hide()
            actionRequired.buttonPrimary.setOnClickListener {
                clickListener.onReleasePrescription(orderDetails)
            }
        }
        binding.containerShippingAddress.hide()
    }

    /**
     * Callbacks implemented by the host; those taking OrderDetails receive the order this holder
     * or its bind helper was given.
     */
    interface ActionRequiredClickListener {
        fun onMakePayment(orderDetails: OrderDetails)
        fun onCheckBalance(orderDetails: OrderDetails)
        fun onApprovePayment()
        fun onContactSupport()
        fun onChoosePaymentMethod(orderDetails: OrderDetails)
        fun onViewTracking()
        fun onApproveOrder(orderDetails: OrderDetails)
        fun onReleasePrescription(orderDetails: OrderDetails)
    }
}
