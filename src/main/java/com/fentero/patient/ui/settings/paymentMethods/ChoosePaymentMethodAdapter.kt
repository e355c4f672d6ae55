/*
 * Turns a set of screen flags and lists into one flat list of rows for a RecyclerView of payment
 * options, and binds each row to one of six layouts. The screen pushes data in through setters
 * such as setDataCollection, showSavingsCards and setRefreshing. Each setter stores its value and
 * calls refresh, which rebuilds every row with buildRows and redraws the whole list. Rows carry
 * their own click behaviour: either a listener call, or selecting a payment method, which updates
 * selectedPaymentMethod before the listener hears of it. The setters can be called in any order,
 * since each rebuild reads all of the current state.
 */
package com.fentero.patient.ui.settings.paymentMethods

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FeatureFlags
import app.ui.binding.ListItemAddPaymentMethodBinding
import app.ui.binding.ListItemCheckingDisabledPaymentMethodBinding
import app.ui.binding.ListItemMaxPaymentMethodReachedBinding
import app.ui.binding.ListItemPaypalPaymentMethodBinding
import app.ui.binding.PaymentMethodItemBinding
import app.ui.hide
import app.ui.show
import com.fentero.core.data.local.refill.CreditCardType
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMode
import com.fentero.core.data.local.savingscards.DraveRio
import com.weltenia.medcopharmacy.R

/**
 * The rows of the payment methods screen (ChoosePaymentMethodFragment): the member's payment
 * methods (a tap selects one, the pencil edits it), the add-a-card and add-a-checking-account rows
 * (each replaced by its notice once its limit is reached), the savings cards when
 * [isCheckingAccount] (the fragment passes "savings cards are shown here"), the Medicare payment plan
 * row and a progress row. [appFeatureFlags], [showPaymentServices] and
 * [cartContainsNonCoveredPrescriptions] come from the screen's arguments; no row depends on them.
 */
class ChoosePaymentMethodAdapter(
    private val resources: Resources,
    private val listener: ChoosePaymentMethodListener,
    private val appFeatureFlags: FeatureFlags,
    private val showPaymentServices: Boolean,
    private val isCheckingAccount: Boolean,
    private val cartContainsNonCoveredPrescriptions: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the rows hand to the screen. */
    interface ChoosePaymentMethodListener {
        /**
         * onManageAccountClicked is fired only by the payment plan notice while planRow is LINK.
         */
        fun onManageAccountClicked()
        fun onAddCreditCardClicked()
        fun onAddDraveRioClicked()
        fun onAddCheckingAccountClicked()
        fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
        fun onPaymentMethodEdit(paymentMethod: PaymentMethod)
        fun onDraveRioInfoClicked()
        fun onDraveRioClicked(draveRio: DraveRio)
    }

    /** The Medicare payment plan row: none, a plan managed through the provider, or a link to manage it. */
    private enum class PlanRow { NONE, PROVIDER, LINK, TEXT }

    /**
     * type picks the layout in onCreateViewHolder and key feeds getItemId. Method and SavingsCard
     * share TYPE_METHOD, so a recycled view can move between the two, and each binder must reset
     * every indicator.
     */
    private sealed class Row(val type: Int, val key: String) {
        class Method(val paymentMethod: PaymentMethod) : Row(TYPE_METHOD, "method:${paymentMethod.id}")
        class PayPal(val paymentMethod: PaymentMethod) : Row(TYPE_PAYPAL, "paypal:${paymentMethod.id}")
        class SavingsCard(val draveRio: DraveRio) : Row(TYPE_METHOD, "savings:${draveRio.id}")
        class Add(val textId: Int, val onClick: () -> Unit) : Row(TYPE_ADD, "add:$textId")
        class Notice(val text: String, val onClick: (() -> Unit)?) : Row(TYPE_NOTICE, "notice:$text")
        class MaxReached(val textId: Int) : Row(TYPE_MAX_REACHED, "max:$textId")
        object Progress : Row(TYPE_PROGRESS, "progress")
    }

    /**
     * These fields are the whole input to buildRows. Changing one directly, without calling
     * refresh, leaves rows out of date until the next setter call.
     */
    private var paymentMethods: List<PaymentMethod> = emptyList()
    private var savingsCards: List<DraveRio> = emptyList()
    /**
     * Starts true, so both add rows appear before the screen decides anything.
     */
    private var showAdd = true
    private var maxCardsReached = false
    private var checkingDisabled = false
    private var showProgress = false
    private var planRow = PlanRow.NONE
    private var errorMessage: String? = null
    /**
     * This is a snapshot rebuilt by refresh. Positions passed to getItemViewType, getItemId and
     * onBindViewHolder index into it.
     */
    private var rows: List<Row> = emptyList()

    /** The method last tapped or set through [updateItem]; null until then. */
    var selectedPaymentMethod: PaymentMethod? = null
        private set

    fun setDataCollection(paymentMethods: List<PaymentMethod>) {
        this.paymentMethods = paymentMethods
        refresh()
    }

    /**
     * A null list is stored as empty, so the savings section still shows its notice and its add
     * row.
     */
    fun showSavingsCards(savingsCards: List<DraveRio>?) {
        this.savingsCards = savingsCards.orEmpty()
        refresh()
    }

    /** Marks [paymentMethod] as the chosen one (null clears the choice). */
    fun updateItem(paymentMethod: PaymentMethod?) {
        selectedPaymentMethod = paymentMethod
        refresh()
    }

    fun setShowProgress(show: Boolean) {
        showProgress = show
        refresh()
    }

    fun setShowAdd(show: Boolean) {
        showAdd = show
        refresh()
    }

    /** The card limit is reached: its notice takes the add-a-card row's place. */
    fun showDeleteDialog() {
        maxCardsReached = true
        refresh()
    }

    /** The checking account limit is reached: its notice takes the add-a-checking-account row's place. */
    fun setShowError(show: Boolean) {
        checkingDisabled = show
        refresh()
    }

    fun showErrorMessage(title: String, message: String) {
        // Title and message share one notice, on two lines, and it goes first in the list.
        errorMessage = "$title\n$message"
        refresh()
    }

    /** The payment plan is managed through the plan provider. */
    fun openAddScreen() {
        planRow = PlanRow.PROVIDER
        refresh()
    }

    /** The member is in the payment plan: its row, a link to manage it when [withLink]. */
    fun setRefreshing(withLink: Boolean) {
        // LINK and TEXT show the same text. Only LINK makes the row clickable.
        planRow = if (withLink) PlanRow.LINK else PlanRow.TEXT
        refresh()
    }

    fun clearManageState() {
        planRow = PlanRow.NONE
        refresh()
    }

    private fun refresh() {
        rows = buildRows()
        // Every change redraws every row. There is no per-item diffing, so a single selection tap
        // rebinds the whole list.
        notifyDataSetChanged()
    }

    private fun buildRows(): List<Row> {
        val result = ArrayList<Row>()
        // Rows are built in a fixed order: error notice, saved methods, the two add slots, the
        // savings section, the plan notice, then progress. For example, two cards with
        // maxCardsReached, checking still allowed, one savings card, isCheckingAccount and planRow
        // LINK give eight rows: Method, Method, MaxReached, Add, Notice, SavingsCard, Add, Notice.
        errorMessage?.let { result += Row.Notice(it, null) }
        // A PayPal method gets its own layout. Every other method goes through bindMethod.
        paymentMethods.forEach { result += if (it.isPayPal()) Row.PayPal(it) else Row.Method(it) }
        // With showAdd false, neither the add rows nor their limit notices appear, whatever
        // maxCardsReached and checkingDisabled hold.
        if (showAdd) {
            result += if (maxCardsReached) Row.MaxReached(R.string.payment_method_max_cards_reached)
            else Row.Add(R.string.payment_method_add_credit_card) { listener.onAddCreditCardClicked() }
            result += if (checkingDisabled) Row.Notice(resources.getString(R.string.payment_method_checking_disabled), null)
            else Row.Add(R.string.payment_method_add_checking_account) { listener.onAddCheckingAccountClicked() }
        }
        if (isCheckingAccount) {
            result += Row.Notice(resources.getString(R.string.payment_method_savings_card_display)) { listener.onDraveRioInfoClicked() }
            savingsCards.forEach { result += Row.SavingsCard(it) }
            result += Row.Add(R.string.payment_method_add_savings_card) { listener.onAddDraveRioClicked() }
        }
        when (planRow) {
            PlanRow.NONE -> Unit
            PlanRow.PROVIDER -> result += Row.Notice(resources.getString(R.string.medicare_plan_manage_payments_through_plan_provider), null)
            PlanRow.LINK -> result += Row.Notice(resources.getString(R.string.medicare_plan_link_medicare_prescription_payment_plan)) { listener.onManageAccountClicked() }
            PlanRow.TEXT -> result += Row.Notice(resources.getString(R.string.medicare_plan_link_medicare_prescription_payment_plan), null)
        }
        if (showProgress) result += Row.Progress
        return result
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].type

    /**
     * RecyclerView only uses these ids when stable ids are enabled. Two rows with equal keys, such
     * as two notices with the same text, yield the same id.
     */
    override fun getItemId(position: Int): Long = rows[position].key.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = when (viewType) {
            TYPE_METHOD -> PaymentMethodItemBinding.inflate(inflater, parent, false).root
            TYPE_PAYPAL -> ListItemPaypalPaymentMethodBinding.inflate(inflater, parent, false).root
            TYPE_ADD -> ListItemAddPaymentMethodBinding.inflate(inflater, parent, false).root
            TYPE_NOTICE -> ListItemCheckingDisabledPaymentMethodBinding.inflate(inflater, parent, false).root
            TYPE_MAX_REACHED -> ListItemMaxPaymentMethodReachedBinding.inflate(inflater, parent, false).root
            else -> ProgressBar(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val row = rows[position]) {
            is Row.Method -> bindMethod(PaymentMethodItemBinding.bind(view), row.paymentMethod)
            is Row.SavingsCard -> bindSavingsCard(PaymentMethodItemBinding.bind(view), row.draveRio)
            is Row.PayPal -> ListItemPaypalPaymentMethodBinding.bind(view).apply {
                textPayPalPaymentMethod.text = resources.getString(R.string.order_details_payment_method_type_paypal)
                // Selection is matched by id, not by object identity, so a freshly loaded list
                // keeps its checkmark.
                if (row.paymentMethod.id == selectedPaymentMethod?.id) imagePayPalCheckmark.show() else imagePayPalCheckmark.hide()
                root.setOnClickListener { select(row.paymentMethod) }
            }
            is Row.Add -> ListItemAddPaymentMethodBinding.bind(view).apply {
                textAddPaymentMethod.setText(row.textId)
                root.setOnClickListener { row.onClick() }
            }
            is Row.Notice -> ListItemCheckingDisabledPaymentMethodBinding.bind(view).apply {
                textCheckingDisabled.text = row.text
                // setOnClickListener makes the view clickable even when given null, so
                // clickability is set afterwards from onClick.
                root.setOnClickListener(row.onClick?.let { onClick -> View.OnClickListener { onClick() } })
                root.isClickable = row.onClick != null
            }
            is Row.MaxReached -> ListItemMaxPaymentMethodReachedBinding.bind(view).textMaxReached.setText(row.textId)
            // The progress row has nothing to bind.
            Row.Progress -> Unit
        }
    }

    private fun bindMethod(binding: PaymentMethodItemBinding, paymentMethod: PaymentMethod) = with(binding) {
        val creditCard = paymentMethod.creditCard
        textPaymentMethod.text = when {
            // A method without a credit card is shown as an eCheck. If it has no eCheck either,
            // the digits are an empty string.
            creditCard != null -> resources.getString(R.string.payment_method_ending_in, cardTypeName(creditCard.type), creditCard.accountLast4Digits)
            else -> resources.getString(
                R.string.payment_method_ending_in,
                resources.getString(R.string.order_details_payment_method_type_echeck),
                paymentMethod.eCheck?.accountLast4Digits.orEmpty()
            )
        }
        imageCreditCardLogo.hide()
        // Every indicator is set on both branches, because recycled views keep whatever the
        // previous row showed.
        if (paymentMethod.id == selectedPaymentMethod?.id) imageSelected.show() else imageSelected.hide()
        if (creditCard?.hasExpired == true) {
            textExpiredCreditCard.show()
            imageExpiredCreditCard.show()
        } else {
            textExpiredCreditCard.hide()
            imageExpiredCreditCard.hide()
        }
        // AUTOPAY and EXTENDED_PAY_PROGRAM are checked separately. Since mode holds a single
        // value, at most one of the two labels shows.
        if (paymentMethod.mode == PaymentMode.AUTOPAY) textAutoPay.show() else textAutoPay.hide()
        if (paymentMethod.mode == PaymentMode.EXTENDED_PAY_PROGRAM) textEpp.show() else textEpp.hide()
        imageEdit.show()
        imageEdit.setOnClickListener { listener.onPaymentMethodEdit(paymentMethod) }
        root.setOnClickListener { select(paymentMethod) }
    }

    /**
     * A savings card is never shown as selected. Both the pencil and the row itself open it
     * through onDraveRioClicked.
     */
    private fun bindSavingsCard(binding: PaymentMethodItemBinding, draveRio: DraveRio) = with(binding) {
        textPaymentMethod.text = draveRio.drugName
        imageCreditCardLogo.hide()
        imageSelected.hide()
        textExpiredCreditCard.hide()
        imageExpiredCreditCard.hide()
        textAutoPay.hide()
        textEpp.hide()
        imageEdit.show()
        imageEdit.setOnClickListener { listener.onDraveRioClicked(draveRio) }
        root.setOnClickListener { listener.onDraveRioClicked(draveRio) }
    }

    private fun select(paymentMethod: PaymentMethod) {
        selectedPaymentMethod = paymentMethod
        // The list is redrawn with the new checkmark before the listener is told, so the listener
        // already sees the updated selectedPaymentMethod.
        refresh()
        listener.onPaymentMethodSelected(paymentMethod)
    }

    /**
     * The when covers each enum constant with no else branch, so adding a card type will not
     * compile until it is named here.
     */
    private fun cardTypeName(type: CreditCardType): String = when (type) {
        CreditCardType.VISA -> "Visa"
        CreditCardType.AMEX -> "American Express"
        CreditCardType.MASTERCARD -> "Mastercard"
        CreditCardType.DISCOVER -> "Discover"
        CreditCardType.DINERS -> "Diners Club"
    }

    private companion object {
        /**
         * These values only need to be distinct. getItemViewType returns them, and
         * onCreateViewHolder maps them to layouts.
         */
        const val TYPE_METHOD = 0
        const val TYPE_PAYPAL = 1
        const val TYPE_ADD = 2
        const val TYPE_NOTICE = 3
        const val TYPE_MAX_REACHED = 4
        const val TYPE_PROGRESS = 5
    }
}
