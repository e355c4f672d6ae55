/*
 * Builds the order-failure summary list: a header carrying the contact number, one row per
 * prescription, an optional total row, and a footer with two action buttons. Row positions and
 * view types are computed from the prescription list size and from whether orderTotal is set.
 * getItemViewType maps each position to a type code from 0 to 4, and onCreateViewHolder maps each
 * code to a holder class. Each setter changes a shared field and then notifies RecyclerView about
 * the rows that moved or changed. Link and button clicks go to the OrderFailureListener.
 */
package com.fentero.patient.ui.refill

import app.ui.util.linkifyText
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.phone.PhoneNumberFormatter
import app.refill.Checks
import app.ui.binding.OrderFailureItemFooterBinding
import app.ui.binding.OrderFailureItemHeaderBinding
import app.ui.binding.OrderFailureItemPrescriptionBinding
import app.ui.binding.PaymentNotReceivedBinding
import util.setLinkAccessibilityDescription
import com.dynatrace.android.callback.Callback as ClickTracer
import com.fentero.core.data.local.prescription.Prescription
import com.weltenia.medcopharmacy.R
import pricing.CurrencyFormatter
import java.math.BigDecimal

internal class RefillSummaryAdapter(
    private val orderFailureListener: OrderFailureListener,
    private val currencyFormatter: CurrencyFormatter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Number formatted into either header's message; changing it rebinds only position 0.
     */
    private var contactUsPhoneNumber = ""
    /**
     * Null means there is no total row and the plain header is used; a non-null value adds the
     * total row and switches the header to the failed-payment version.
     */
    private var orderTotal: BigDecimal? = null
    /**
     * Prescription i sits at adapter position i + 1, after the header.
     */
    private var prescriptions: List<Prescription> = ArrayList()

    /**
     * Receives the row actions: onContactUsClicked from header links, and onCall and onRetry from
     * the footer buttons.
     */
    interface OrderFailureListener {
        fun onCall()
        fun onRetry()
        fun onContactUsClicked()
    }

    inner class HeaderViewHolder(private val binding: OrderFailureItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindHeader(callUsLink: String) {
            binding.headerMessage.apply {
                text = itemView.context.resources.getString(
                    R.string.order_failure_header_message,
                    PhoneNumberFormatter.formatNumber(callUsLink)
                )
                // Any link in the message ends in onContactUsClicked, whatever its target, because
                // onLinkClicked ignores its argument.
                this.linkifyText { link -> onLinkClicked(link) }
                this.setLinkAccessibilityDescription()
            }
        }

        private fun onLinkClicked(link: String) =
            orderFailureListener.onContactUsClicked()
    }

    /**
     * Reuses the header layout but shows the failed-payment message, and is used as view type 4
     * when orderTotal is set.
     */
    inner class FailedPaymentViewHolder(private val binding: OrderFailureItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(callUsLink: String) {
            binding.headerMessage.apply {
                text = itemView.context.resources.getString(
                    R.string.order_failure_header_message_with_failed_payment,
                    PhoneNumberFormatter.formatNumber(callUsLink)
                )
                this.linkifyText { link -> onLinkClicked(link) }
                this.setLinkAccessibilityDescription()
            }
        }

        private fun onLinkClicked(link: String) =
            orderFailureListener.onContactUsClicked()
    }

    inner class PrescriptionViewHolder(private val binding: OrderFailureItemPrescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPrescription(prescription: Prescription) {
            binding.run {
                drugName.text = prescription.drug.name
                rxNumber.text = root.resources.getString(
                    R.string.common_rx_number, prescription.rxNumber
                )
            }
        }
    }

    inner class TotalViewHolder(private val binding: PaymentNotReceivedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTotal(decimal: BigDecimal?) {
            binding.textPaymentNotReceivedAmount.text = currencyFormatter.formatOrNull(decimal)
        }
    }

    inner class ActionViewHolder(private val binding: OrderFailureItemFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindActions() {
            // The button bound as buttonGoToPrescriptions leads to onCall and buttonDone leads to
            // onRetry; both listeners are set again on every bind.
            binding.buttonGoToPrescriptions.setOnClickListener { view -> handleCallClick(view) }
            binding.buttonDone.setOnClickListener { view -> handleRetryClick(view) }
        }

        private fun requestCall(view: View) {
            orderFailureListener.onCall()
        }

        private fun retryOrder(view: View) {
            orderFailureListener.onRetry()
        }

        // Reports the click to the tracer around the listener call
        private fun handleCallClick(view: View) {
            ClickTracer.onClick_ENTER(view)
            // The finally keeps ENTER and EXIT paired even if the listener throws.
            try {
                requestCall(view)
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }

        // Reports the click to the tracer around the listener call
        private fun handleRetryClick(view: View) {
            ClickTracer.onClick_ENTER(view)
            try {
                retryOrder(view)
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }
    }

    private val headerPosition: Int
        get() = 0

    /**
     * With a total this is the row after the last prescription; without one it equals the last
     * prescription's position, but getItemViewType tests the prescription range first, so no total
     * row is reported.
     */
    private val totalPosition: Int
        get() = prescriptions.size + totalRowCount

    private val totalRowCount: Int
        get() = if (orderTotal != null) 1 else 0

    /**
     * The footer is always last, so n = 3 puts it at 4 without a total and at 5 with one.
     */
    private val footerPosition: Int
        get() = prescriptions.size + 1 + totalRowCount

    /**
     * Header and footer always exist, so an empty prescription list still shows 2 rows.
     */
    override fun getItemCount(): Int = 2 + prescriptions.size + totalRowCount

    override fun getItemViewType(position: Int): Int {
        return when {
            position == headerPosition -> {
                // The header's type depends on orderTotal, which is why setOrderTotal refreshes
                // position 0.
                if (orderTotal != null) 4 else 0
            }
            // Check order matters: the prescription range is tested before totalPosition, which
            // overlaps the last prescription when there is no total. Example with n = 3 and a
            // total: 0 → 4, 1–3 → 1, 4 → 2, 5 → 3.
            position <= prescriptions.size && position >= headerPosition + 1 -> 1
            position == totalPosition -> 2
            position == footerPosition -> 3
            else -> throw IllegalStateException("Unknown position")
        }
    }

    override fun onBindViewHolder(recyclerViewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class, not by position, and prescription rows subtract 1 for the
        // header. Each branch yields Unit, and that result is passed to Checks.exhaustive.
        val bindResult = when (recyclerViewHolder) {
            is HeaderViewHolder -> recyclerViewHolder.bindHeader(contactUsPhoneNumber)
            is PrescriptionViewHolder -> recyclerViewHolder.bindPrescription(
                prescriptions[position - 1]
            )
            is ActionViewHolder -> recyclerViewHolder.bindActions()
            is FailedPaymentViewHolder -> recyclerViewHolder.bindHeader(contactUsPhoneNumber)
            is TotalViewHolder -> recyclerViewHolder.bindTotal(orderTotal)
            else -> throw IllegalArgumentException("Unknown view type")
        }
        Checks.exhaustive(bindResult)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // These codes must match getItemViewType; types 0 and 4 inflate the same header
            // layout.
            0 -> HeaderViewHolder(OrderFailureItemHeaderBinding.inflate(layoutInflater, parent, false))
            1 -> PrescriptionViewHolder(OrderFailureItemPrescriptionBinding.inflate(layoutInflater, parent, false))
            2 -> TotalViewHolder(PaymentNotReceivedBinding.inflate(layoutInflater, parent, false))
            3 -> ActionViewHolder(OrderFailureItemFooterBinding.inflate(layoutInflater, parent, false))
            4 -> FailedPaymentViewHolder(OrderFailureItemHeaderBinding.inflate(layoutInflater, parent, false))
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    fun setContactUsPhoneNumber(contactUsPhoneNumber: String) {
        this.contactUsPhoneNumber = contactUsPhoneNumber
        notifyItemChanged(headerPosition)
    }

    fun setOrderTotal(orderTotal: BigDecimal?) {
        val hadTotal = this.orderTotal != null
        this.orderTotal = orderTotal
        // Rebound because the header switches between types 0 and 4 as the total appears or
        // clears.
        notifyItemChanged(headerPosition)
        // The total row, right after the prescriptions, comes with the first total and goes when
        // the total is cleared.
        when {
            // Presence is unchanged, so the row at totalPosition is rebound in place.
            hadTotal == (orderTotal != null) -> notifyItemChanged(totalPosition)
            // Once the total is cleared, totalPosition already points at the last prescription, so
            // the old slot n + 1 is removed directly; for n = 3 that removes position 4.
            hadTotal -> notifyItemRemoved(prescriptions.size + 1)
            else -> notifyItemInserted(totalPosition)
        }
    }

    fun setPrescriptions(prescription: List<Prescription>) {
        this.prescriptions = prescription
        // Total and footer positions shift with the list size, so every row is refreshed.
        notifyDataSetChanged()
    }

    companion object {
        const val MAX_VISIBLE = 8
    }
}
