/*
 * Shows the patient's order list with a search box, pull-to-refresh and payment hand-offs, and
 * acts as the view that OrderActionViewModel drives. Fields are injected in onAttach, views are
 * wired in onViewCreated, and the presenter is attached in onStart and detached in onDestroyView,
 * so its callbacks arrive while a view exists. Presenter callbacks only show, hide or fill views,
 * open dialogs or navigate. The payment flows register fragment-result listeners before navigating
 * and keep VerifyOrderData and payment methods in a fragment-scoped cache. When a chosen payment
 * method comes back, the cached VerifyOrderData is read, so showVerifyData must have run first.
 */
package com.fentero.patient.ui.orders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.host.AppBarPresenter
import androidx.core.os.BundleCompat as BundleParcels
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.order.BillingIssueAccountBalance
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.refill.ChoosePaymentMethodType
import com.weltenia.medcopharmacy.R
import app.ui.binding.OrderListFragmentBinding
import delegates.viewBinding as viewBindingDelegate
import app.ui.disableSelectionActionMode
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.setOnTextChangedInLifecycle
import app.ui.show
import app.analytics.FeatureFlags
import app.navigation4.Navigator2
import orders.ui.OrderActionViewModel
import orders.ui.OrderListFragmentArgs
import orders.ui.OrderPaymentView
import app.profile2.ProfileRepository
import dagger.Lazy
import app.ui.util.getActivityPresenter
import app.common.OrderContentResolver

/**
 * Serves as the presenter's view, the app bar listener, the adapter's click listener and the
 * receiver of results from the payment screens.
 */
class OrderListFragment : Fragment(), AppBarPresenter.Listener, OrderPaymentView,
    OrderListAdapter.OrderListItemClickListener, FragmentResultListener {

    /**
     * Set by injectOrderListFragment in onAttach; reading any of these earlier fails because they
     * are lateinit.
     */
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    lateinit var orderListAdapter: OrderListAdapter
    lateinit var navigator: Navigator2
    lateinit var presenter: OrderActionViewModel
    lateinit var dialogManager: DialogManager
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    lateinit var profileRepository: ProfileRepository
    lateinit var featureFlags: FeatureFlags

    /**
     * Navigation arguments; invoiceNumber is read once in onViewCreated.
     */
    val args by navArgs<OrderListFragmentArgs>()

    /**
     * Resolved through the Dagger Lazy, so the app bar presenter is fetched on first access rather
     * than at injection.
     */
    val appBarPresenter
        get() = lazyAppBarHelper.get() as AppBarPresenter


    override fun onAttach(context: Context) {
        // Injection must come before the adapter is built, because the adapter takes
        // profileRepository.
        getActivityPresenter()?.injectOrderListFragment(this)
        orderListAdapter = OrderListAdapter(
            orderListItemClickListener = this,
            profileRepository = profileRepository,
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is released here and not in onStop, so it stays attached from onStart
        // until the view is torn down.
        presenter.detach()
        // Clearing the adapter lets the RecyclerView drop its reference to orderListAdapter, which
        // lives as long as the fragment.
        binding.recyclerViewOrdersList.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        appBarPresenter.addListener(this)
        // The scroll-to-top observer only runs between onStart and onStop, matching the unregister
        // call there.
        orderListAdapter.registerAdapterDataObserver(observer)
        presenter.attach(this)
    }

    override fun onStop() {
        appBarPresenter.removeListener(this)
        orderListAdapter.unregisterAdapterDataObserver(observer)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCancelSearch.setOnClickListener { presenter.loadOrders() }
        // Each text change is handed to the presenter; the listener is tied to the view lifecycle,
        // not the fragment.
        binding.editSearch.setOnTextChangedInLifecycle(viewLifecycleOwner) {
            presenter.showOrderError(it)
        }

        binding.editSearch.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }
        // Turns off the text selection action mode on the search field.
        binding.editSearch.disableSelectionActionMode()

        val invoiceNumber = args.invoiceNumber
        // Only a non-blank invoice number is forwarded, so an empty or whitespace-only argument
        // leaves the list unfiltered by this path.
        if (invoiceNumber.isBlank().not()) {
            // Passes the invoice number to the same presenter call the search box uses.
            presenter.showOrderError(invoiceNumber)
        }

        binding.recyclerViewOrdersList.let {
            // Disables the list's nested scrolling.
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = orderListAdapter
        }

        // Both swipe layouts trigger the same clearOrders call, whether the list or the empty view
        // is showing.
        binding.refreshOrdersList.setOnRefreshListener {
            presenter.clearOrders()
        }

        binding.refreshEmptyView.let {
            it.setOnRefreshListener {
                presenter.clearOrders()
            }
        }

        binding.refreshOrdersList.setColorSchemeResources(R.color.tempermint)
        binding.refreshEmptyView.setColorSchemeResources(R.color.tempermint)

        // Sets the title here as well as in onUpdate, so it appears on first display and after
        // each app bar update.
        setupAppBar()
    }

    /**
     * The app bar tells its listeners when it is set up again; the list puts its own title back.
     */
    override fun onUpdate() = setupAppBar()

    private fun setupAppBar() {
        appBarPresenter.collapse()
        appBarPresenter.setTitle(getString(R.string.order_list_title))
        appBarPresenter.prepareAnimation()
    }

    /**
     * Shows the empty view with the no-orders message; hideOrderDetails uses the same views with
     * the service-error text.
     */
    override fun clearErrors() {
        binding.textError.text = resources.getString(R.string.order_list_no_orders)
        binding.refreshEmptyView.show()
        binding.textError.show()
    }

    override fun showSuccess() {
        binding.textSearch.hide()
        binding.orderSearch.hide()
    }

    override fun showNoPayment() {
        binding.refreshEmptyView.hide()
        binding.textError.hide()
    }

    override fun showPaymentForm() {
        binding.textSearch.show()
        binding.orderSearch.show()
    }

    override fun hidePaymentForm() {
        dialogManager.dismissPaymentForm(parentFragmentManager)
    }

    override fun clearPaymentForm() {
        binding.recyclerViewOrdersList.hide()
    }

    override fun onCancel() {
        hideKeyboard()
        binding.editSearch.clearFocus()
        binding.orderList.requestFocus()
    }

    /**
     * Stops both refresh indicators, covering whichever swipe layout is visible.
     */
    override fun onPaymentSaved() {
        binding.refreshOrdersList.isRefreshing = false
        binding.refreshEmptyView.isRefreshing = false
    }

    override fun hideSpinner() {
        // Turns both refresh indicators on.
        binding.refreshOrdersList.isRefreshing = true
        binding.refreshEmptyView.isRefreshing = true
    }

    override fun showSpinner() {
        binding.recyclerViewOrdersList.show()
    }

    override fun hideOrderDetails() {
        binding.textError.text = resources.getString(R.string.order_list_service_error)
        binding.textError.show()
        binding.refreshEmptyView.show()
    }

    override fun onPaymentApproved() {
        hideKeyboard()
        binding.editSearch.text.clear()
        binding.editSearch.clearFocus()
        binding.orderList.requestFocus()
    }

    override fun onPaymentDeclined() {
        binding.refreshEmptyView.hide()
    }

    /**
     * Puts the text in the search box and moves the cursor to its end; for "1234" the selection
     * goes to index 4.
     */
    override fun showPaymentError(searchText: String) {
        binding.editSearch.setText(searchText)
        binding.editSearch.setSelection(binding.editSearch.text.toString().length)
    }

    override fun showBillingIssue() {
        binding.refreshEmptyView.show()
        binding.layoutEmptySearch.root.show()
        // Each call replaces the button's previous click listener, so repeated calls do not stack
        // retries.
        binding.layoutEmptySearch.buttonTrySearchAgain.setOnClickListener {
            presenter.loadOrders()
        }
    }

    override fun dismissPayment() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showOrderList(orders: MutableList<Order>) {
        // The adapter receives the presenter's list itself, not a copy made here.
        orderListAdapter.orders = orders
    }

    override fun showBillingDetails(
        accountBalance: BillingIssueAccountBalance,
        paymentMethods: PaymentMethods,
        verifyOrderData: VerifyOrderData,
    ) {
        // Registered before navigating so the payment screen's result under this key reaches
        // onFragmentResult; a new registration replaces any earlier listener for the key.
        parentFragmentManager.setFragmentResultListener(
            KEY_PAYMENT_REQUIRED_REQUEST_KEY,
            this,
            this,
        )
        navigator.navigateToOrderListPayment(
            accountBalance = accountBalance.totalBalance,
            paymentAmount = accountBalance.amountToPay,
            paymentMethods = paymentMethods,
            minimumPayment = null,
            verifyOrderData = verifyOrderData,
        )
    }

    override fun showVerifyData(verifyOrderData: VerifyOrderData) {
        // Stores the rx, pharmacy and invoice numbers under a fragment-scoped key;
        // onFragmentResult reads them back when a payment method is chosen.
        fragmentScopedCacheManager.createCache(
            scope = this,
            key = ORDER_LIST_VERIFY_PAYMENT_CACHE_KEY,
            defaultValue = VerifyOrderData(
                rxNumber = verifyOrderData.rxNumber,
                pharmacyNumber = verifyOrderData.pharmacyNumber,
                invoiceNumber = verifyOrderData.invoiceNumber,
            ),
        )
    }

    override fun setPaymentMethods(paymentMethods: PaymentMethods) {
        fragmentScopedCacheManager.createCache(
            scope = this,
            key = PAYMENT_METHODS_CACHE_KEY,
            defaultValue = PaymentMethodsCacheData(
                paymentMethods = paymentMethods.paymentMethods ?: emptyList(),
                savingsCards = paymentMethods.savingsCards,
                selectedPaymentMethodId = paymentMethods.defaultPaymentMethodId,
                tempSelectedPaymentMethodId = paymentMethods.defaultPaymentMethodId
            )
        )
        parentFragmentManager.setFragmentResultListener(
            KEY_CHOOSE_PAYMENT_REQUEST_KEY_ORDER_LIST,
            this,
            this
        )

        // Passes this destination's id as requester so the chooser knows which screen asked.
        navigator.navigateToChoosePaymentMethod(
            choosePaymentMethodType = ChoosePaymentMethodType.CHOOSE_PAYMENT,
            requesterUserID = R.id.orderListFragment,
        )
    }

    /**
     * Each adapter click maps to one presenter action; the presenter decides what that action
     * does.
     */
    override fun onReleasePrescriptionClick(order: Order) {
        presenter.approveOrder(order)
    }

    override fun onMakePaymentClick(order: Order) {
        presenter.cancelOrder(order)
    }

    override fun onChoosePaymentMethodClick(order: Order) {
        presenter.showOrder(order)
    }

    override fun onOrderClick(order: Order) {
        presenter.reorder(order)
    }

    override fun showDetails(orderDetails: OrderDetails) {
        navigator.navigateToOrderReturn(orderDetails)
    }

    override fun onRetry() {
        dialogManager.showErrorDialog()
    }

    override fun showPaymentOptions() {
        dialogManager.showErrorDialog()
    }

    override fun onSubmit() {
        dialogManager.showSubmitDialog()
    }

    override fun onNetworkError() {
        binding.layoutEmptySearch.root.hide()
    }

    override fun showRefreshing() {
        dialogManager.showLoadingDialog()
    }

    /**
     * Returns null when the fragment has no context, e.g. after detaching.
     */
    override fun getStatusLabel(orderStatus: OrderStatus): String? {
        return context?.let { OrderContentResolver.getStatusText(orderStatus, it) }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == KEY_CHOOSE_PAYMENT_REQUEST_KEY_ORDER_LIST) {
            // If the result carries no PaymentMethod under this key, nothing happens.
            BundleParcels.getParcelable(
                result,
                KEY_CHOOSE_PAYMENT_ORDER_LIST,
                PaymentMethod::class.java
            )?.let { paymentMethod ->
                val cache = fragmentScopedCacheManager.getCache<Any>(
                    this,
                    ORDER_LIST_VERIFY_PAYMENT_CACHE_KEY
                )
                // Casts the cached value to VerifyOrderData, relying on showVerifyData having
                // stored it for this fragment.
                presenter.applyPaymentMethod(paymentMethod, cache.get() as VerifyOrderData)
            }
        } else if (requestKey == KEY_PAYMENT_REQUIRED_REQUEST_KEY) {
            // requireNotNull throws IllegalArgumentException if the result lacks the
            // VerifyOrderData parcel or the payment id string.
            presenter.verifyAndSubmit(
                requireNotNull(
                    BundleParcels.getParcelable(
                        result,
                        KEY_VERIFY_ORDER_DATA,
                        VerifyOrderData::class.java
                    )
                ),
                requireNotNull(result.getString(KEY_PAYMENT_ID)),
            )
        }
    }

    // Scrolls the order list back to the top whenever its data changes
    private val observer = object : RecyclerView.AdapterDataObserver() {
        // onChanged fires on whole-data-set notifications such as notifyDataSetChanged, not on
        // item-range updates, so only full refreshes jump back to the top.
        override fun onChanged() {
            super.onChanged()
            binding.recyclerViewOrdersList.scrollToPosition(0)
        }
    }

    companion object {
        /**
         * Request keys tell onFragmentResult which flow a result belongs to; the other keys name
         * entries inside the result Bundle or the cache.
         */
        private const val KEY_PAYMENT_REQUIRED_REQUEST_KEY = "KEY_PAYMENT_REQUIRED_REQUEST_KEY"
        private const val KEY_CHOOSE_PAYMENT_REQUEST_KEY_ORDER_LIST = "KEY_CHOOSE_PAYMENT_REQUEST_KEY_ORDER_LIST"
        private const val KEY_CHOOSE_PAYMENT_ORDER_LIST = "KEY_CHOOSE_PAYMENT_ORDER_LIST"
        private const val KEY_VERIFY_ORDER_DATA = "KEY_VERIFY_ORDER_DATA"
        private const val KEY_PAYMENT_ID = "KEY_PAYMENT_ID"
        private const val ORDER_LIST_VERIFY_PAYMENT_CACHE_KEY = "ORDER_LIST_VERIFY_PAYMENT_CACHE_KEY"
        private const val PAYMENT_METHODS_CACHE_KEY = "PAYMENT_METHODS_CACHE_KEY"
    }

    /**
     * Assigned in onCreateView and read by every view callback, so those callbacks expect the view
     * to exist.
     */
    var binding: OrderListFragmentBinding by viewBindingDelegate()
}
