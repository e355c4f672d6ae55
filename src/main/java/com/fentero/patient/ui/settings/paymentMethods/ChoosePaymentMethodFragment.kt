/*
 * Shows the user's payment methods in a list and relays events between the list adapter, the
 * presenter (PaymentMethodViewModel), the navigator and the dialog manager. onAttach injects the
 * dependencies, builds a PaymentMethodSelector over a fragment-scoped cache and hands it to the
 * presenter. onViewCreated installs the ChoosePaymentMethodAdapter, and the presenter is attached
 * in onStart and detached in onDestroyView. In between, the presenter drives the screen through
 * the ChoosePaymentMethodView callbacks, most of which forward to the adapter or the navigator.
 * The save button submits the adapter's selected method, and removePaymentMethod posts a fragment
 * result chosen by the caller's destination id.
 */
package com.fentero.patient.ui.settings.paymentMethods

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.FeatureFlags
import app.ui.util.FragmentHelper
import app.payment.ChoosePaymentMethodFragmentArgs
import app.payment.ChoosePaymentMethodView
import app.payment.PaymentMethodSelector
import app.payment.PaymentMethodViewModel
import app.payment.savingscards.PaymentMethodRepository
import app.navigation4.Navigator2
import app.ui.host.AppBarPresenter
import app.ui.hide
import app.ui.show
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.openCustomTab
import app.m3p.SsoErrorDialog
import account.balance.AccountBalanceViewModel
import dagger.Lazy
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.savingscards.DraveRio
import com.fentero.core.ui.dialog.AlertDialogFragment
import app.ui.binding.ChoosePaymentMethodFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioFragment
import com.fentero.patient.ui.refill.ChoosePaymentMethodType
import com.weltenia.medcopharmacy.R
import javax.inject.Inject
import com.dynatrace.android.callback.Callback as ClickTracer

/**
 * Serves as the presenter's view, the alert dialog listener, the adapter row listener and the
 * DraveRio update listener, so all of these call back into this one instance.
 */
class ChoosePaymentMethodFragment : Fragment(),
    ChoosePaymentMethodView,
    AlertDialogFragment.AlertDialogListener,
    ChoosePaymentMethodAdapter.ChoosePaymentMethodListener,
    UpdateDraveRioFragment.ResultListener {

    /**
     * Assigned in onCreateView; every later binding access assumes the view has been created.
     */
    private var binding: ChoosePaymentMethodFragmentBinding by viewBinding()

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    /**
     * Set in onAttach from fragmentScopedCacheManager and handed to the PaymentMethodSelector;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentMethodsCache: Cache<PaymentMethodsCacheData>

    @Inject
    lateinit var paymentMethodRepository: PaymentMethodRepository

    @Inject
    lateinit var appFeatureFlags: FeatureFlags

    @Inject
    lateinit var presenter: PaymentMethodViewModel

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var navigator: Navigator2

    /**
     * Wrapped in dagger.Lazy so the app bar presenter is resolved on the first access to appBar,
     * not at injection time.
     */
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var accountRepository: AccountBalanceViewModel

    private val args: ChoosePaymentMethodFragmentArgs by navArgs()

    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    /**
     * For example, when the caller passed View.NO_ID the result is
     * R.id.choosePaymentMethodFragment; otherwise it is the caller's id. This value picks the
     * branch in removePaymentMethod and is forwarded to every add or edit navigation.
     */
    private val sourceId: Int
        get() {
            return if (args.navigateBackToDestinationId != View.NO_ID) {
                args.navigateBackToDestinationId
            } else {
                R.id.choosePaymentMethodFragment
            }
        }

    /**
     * Replaces the SSO dialog's composition with empty content before hiding it, so the dialog
     * shown by dismiss stops rendering. It runs as that dialog's close handler.
     */
    private fun hideComposeContent() {
        binding.ssoErrorDialog.apply {
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.setContent {}
            hide()
        }
    }


    override fun onManageAccountClicked() {
        presenter.refreshList()
    }

    override fun onDismissed() {
        presenter.onRefresh()
    }

    override fun onAddCreditCardClicked() {
        presenter.loadPaymentMethods()
    }

    override fun onAddDraveRioClicked() {
        presenter.onAddCheckingClick()
    }

    override fun onAddCheckingAccountClicked() {
        presenter.onAddCreditCardClick()
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        presenter.onRemovePaymentMethod(paymentMethod)
    }

    override fun onPaymentMethodEdit(paymentMethod: PaymentMethod) {
        presenter.onEditPaymentMethod(paymentMethod)
    }

    override fun onDraveRioInfoClicked() {
        dialogManager.showDraveRioInfo()
    }

    override fun showLoading() {
        getListAdapter().setShowProgress(true)
    }

    override fun hideLoading() {
        getListAdapter().setShowProgress(false)
    }

    override fun showAddPaymentMethod() {
        getListAdapter().setShowAdd(true)
    }

    fun hideAddPaymentMethod() {
        // The adapter is installed only in onViewCreated, so this check avoids the cast failure
        // that getListAdapter would raise before then.
        if (binding.listPaymentMethods.adapter is ChoosePaymentMethodAdapter) {
            getListAdapter().setShowAdd(false)
        }
    }

    override fun showRetry() {
        appBar.setTitle(getString(R.string.cart_flow_choose_payment_title))
    }

    override fun showEmptyState() {
        getListAdapter().clearManageState()
    }

    /**
     * Opens the add-payment screen with no method given, passing the two enrolment flags and
     * sourceId through unchanged.
     */
    override fun setSavingsVisibility(
        isOtherPaymentEnrolledInAutopay: Boolean,
        isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean
    ) {
        navigator.navigateToAddPayment(
            null,
            isOtherPaymentEnrolledInAutopay,
            isOtherPaymentEnrolledInExtendedPaymentPlan,
            sourceId
        )
    }

    override fun showError() {
        getListAdapter().setShowError(true)
    }

    fun hideError() {
        getListAdapter().setShowError(false)
    }

    override fun showNoNetwork() {
        navigator.navigateToAddDraveRio()
    }

    override fun showProgress() {
        dialogManager.showLoadingDialog()
    }

    /** The payment plan's sign-on found no connection. */
    override fun enableEditing() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun showPaymentMethodDetails(
        paymentMethod: PaymentMethod,
        isOtherPaymentEnrolledInAutopay: Boolean,
        isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean
    ) {
        navigator.navigateToAddPayment(
            paymentMethod,
            isOtherPaymentEnrolledInAutopay,
            isOtherPaymentEnrolledInExtendedPaymentPlan,
            sourceId
        )
    }

    override fun hideKeyboard() {
        navigator.dismissKeyboard()
    }

    override fun showDraveRio(draveRio: DraveRio) {
        navigator.navigateToEditDraveRio(draveRio)
    }

    /**
     * Substitutes both names into the savings-card message shown by the adapter, then asks the
     * presenter to refresh.
     */
    override fun onError(drugName: String, preferredName: String) {
        getListAdapter().showErrorMessage(getString(R.string.savings_card_updated_title), getString(R.string.savings_card_updated_message, drugName, preferredName))
        presenter.onRefresh()
    }

    override fun updatePaymentMethod(
        paymentMethod: PaymentMethod,
        isOtherPaymentEnrolledInAutopay: Boolean,
        isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean
    ) {
        navigator.navigateToEditPayment(
            paymentMethod,
            isOtherPaymentEnrolledInAutopay,
            isOtherPaymentEnrolledInExtendedPaymentPlan,
            sourceId
        )
    }

    override fun onDraveRioClicked(draveRio: DraveRio) {
        presenter.onEditDraveRio(draveRio)
    }

    /** The payment plan's page, signed on. */
    override fun showMessage(url: String) {
        activity?.openCustomTab(url)
    }

    override fun showDefaultPaymentMethod() {
        binding.buttonSave.isEnabled = false
    }

    /**
     * Opens the edit-payment screen with a null method, passing the enrolment flags and sourceId.
     */
    override fun setButtonsEnabled(
        isOtherPaymentEnrolledInAutopay: Boolean,
        isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean
    ) {
        navigator.navigateToEditPayment(
            null,
            isOtherPaymentEnrolledInAutopay,
            isOtherPaymentEnrolledInExtendedPaymentPlan,
            sourceId
        )
    }

    override fun refreshList() {
        binding.buttonSave.isEnabled = true
    }

    override fun resetForm() {
        // Dialog id 0 is the id onPositiveClick handles, so confirming this dialog leads to
        // presenter.onDoneClick.
        dialogManager.showDiscardChangesDialog(parentFragmentManager, 0)
    }

    override fun showDeleteDialog() {
        getListAdapter().showDeleteDialog()
    }

    override fun showConfirmation() {
        binding.buttonSave.show()
    }

    override fun navigateBack() {
        binding.buttonSave.hide()
    }

    /**
     * filterIsInstance drops nulls and any item that is not a DraveRio. A null list stays null
     * when passed to the adapter.
     */
    override fun showSavingsCards(savingsCards: MutableList<Any?>?) {
        getListAdapter().showSavingsCards(savingsCards?.filterIsInstance<DraveRio>())
    }

    /** The payment plan's sign-on failed. */
    override fun dismiss() {
        // Builds the SSO error dialog in Compose. DisposeOnViewTreeLifecycleDestroyed ties
        // disposal of the composition to the view's lifecycle, and the close click goes through
        // hideComposeContent.
        binding.ssoErrorDialog.apply {
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.setContent {
                MobilePatientAndroidTheme {
                    SsoErrorDialog(
                        onCloseClick = {
                            hideComposeContent()
                        }
                    )
                }
            }
            show()
        }
    }

    override fun showPaymentMethod(paymentMethod: PaymentMethod?) {
        getListAdapter().updateItem(paymentMethod)
    }

    override fun getViewType() {
        dialogManager.dismissAllDialogs()
    }

    override fun setRefreshing(withLink: Boolean) {
        getListAdapter().setRefreshing(withLink)
    }

    override fun showPaymentMethods(paymentMethods: MutableList<Any?>) {
        // Only PaymentMethod items reach the adapter; any other element of the list is discarded.
        getListAdapter().setDataCollection(paymentMethods.filterIsInstance<PaymentMethod>())
    }

    /** The payment plan is managed through the plan provider. */
    override fun openAddScreen() {
        getListAdapter().openAddScreen()
    }

    override fun onNavigateBack() {
        getListAdapter().openAddScreen()
        presenter.onRefresh()
    }

    /**
     * Both order-details destinations share one request key and bundle key, while the order list
     * uses its own pair. Any other sourceId, including the fallback choosePaymentMethodFragment
     * id, posts nothing. bundleOf throws IllegalArgumentException if PaymentMethod is neither
     * Parcelable nor Serializable.
     */
    override fun removePaymentMethod(paymentMethod: PaymentMethod) {
        when (sourceId) {
            R.id.newOrderDetailsFragment -> {
                setFragmentResult(
                    KEY_CHOOSE_PAYMENT_REQUEST_KEY,
                    bundleOf(
                        KEY_CHOOSE_PAYMENT_ORDER_DETAILS to paymentMethod
                    )
                )
            }
            R.id.orderDetailsFragment -> {
                setFragmentResult(
                    KEY_CHOOSE_PAYMENT_REQUEST_KEY,
                    bundleOf(
                        KEY_CHOOSE_PAYMENT_ORDER_DETAILS to paymentMethod
                    )
                )
            }
            R.id.orderListFragment -> {
                setFragmentResult(
                    KEY_CHOOSE_PAYMENT_REQUEST_KEY_ORDER_LIST,
                    bundleOf(
                        KEY_CHOOSE_PAYMENT_ORDER_LIST to paymentMethod
                    )
                )
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChoosePaymentMethodFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before any injected field is read. If no
        // activity presenter is found, the navigator access below throws
        // UninitializedPropertyAccessException.
        val injector = FragmentHelper.getActivityPresenter(this)
        injector?.injectChoosePaymentMethodFragment(this)
        super.onAttach(context)

        // A back press is routed to presenter.resetForm, which can open the discard dialog handled
        // in onPositiveClick.
        navigator.registerOnBackPressedCallback(this) {
            presenter.resetForm()
        }

        val type = args.choosePaymentMethodType
        paymentMethodsCache =
            fragmentScopedCacheManager.getCache(this, PAYMENT_METHODS_CACHE_KEY)
        // busy is true only when the screen will return to cartReviewFragment.
        presenter.busy = args.navigateBackToDestinationId == R.id.cartReviewFragment
        // A new selector replaces the presenter's interactor on each attach. It is built from the
        // navigation type, the cache and both repositories.
        presenter.paymentMethodsInteractor = (
            PaymentMethodSelector(
                type,
                paymentMethodsCache,
                accountRepository,
                paymentMethodRepository
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached only once the view exists, because its callbacks use binding
        // and the adapter.
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonSave.setOnClickListener {
            onSaveClick(it)
        }

        binding.listPaymentMethods.layoutManager = LinearLayoutManager(activity)
        // isCheckingAccount is true only when shouldShowSavingsCards() returns exactly true and
        // the screen type is MANAGE_PAYMENT_METHODS; a null result counts as false.
        val adapter = ChoosePaymentMethodAdapter(
            resources = resources,
            listener = this,
            appFeatureFlags = appFeatureFlags,
            showPaymentServices = args.showPaymentServices,
            isCheckingAccount = accountRepository.shouldShowSavingsCards() == true && args.choosePaymentMethodType == ChoosePaymentMethodType.MANAGE_PAYMENT_METHODS,
            cartContainsNonCoveredPrescriptions = args.cartContainsNonCoveredPrescriptions
        ).apply {
            // Stable ids must be enabled before the adapter is set on the RecyclerView, because
            // setHasStableIds throws IllegalStateException once the adapter has observers.
            this.setHasStableIds(true)
        }
        binding.listPaymentMethods.adapter = adapter
        initAppBar()
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, so it cannot call into a
        // destroyed binding.
        presenter.detach()
        super.onDestroyView()
    }

    private fun initAppBar() {
        appBar.collapse()
        appBar.showNavigation()
        appBar.clearMenu()
    }

    /**
     * The click tracer's enter and exit calls bracket the submission, and finally ensures exit
     * runs even if submitSelection throws.
     */
    private fun onSaveClick(view: View) {
        ClickTracer.onClick_ENTER(view)
        try {
            submitSelection()
        } finally {
            ClickTracer.onClick_EXIT()
        }
    }

    private fun submitSelection() {
        // Whatever the adapter holds as selectedPaymentMethod is handed to the presenter.
        presenter.onSelectPaymentMethod((binding.listPaymentMethods.adapter as ChoosePaymentMethodAdapter).selectedPaymentMethod)
    }

    /**
     * The request keys must match the keys the receiving fragments listen on for setFragmentResult
     * to reach them.
     */
    companion object {
        private const val PAYMENT_METHODS_CACHE_KEY = "PAYMENT_METHODS_CACHE_KEY"
        private const val KEY_CHOOSE_PAYMENT_REQUEST_KEY = "KEY_CHOOSE_PAYMENT_REQUEST_KEY"
        private const val KEY_CHOOSE_PAYMENT_REQUEST_KEY_ORDER_LIST = "KEY_CHOOSE_PAYMENT_REQUEST_KEY_ORDER_LIST"
        private const val KEY_CHOOSE_PAYMENT_ORDER_DETAILS = "KEY_CHOOSE_PAYMENT_ORDER_DETAILS"
        private const val KEY_CHOOSE_PAYMENT_ORDER_LIST = "KEY_CHOOSE_PAYMENT_ORDER_LIST"
    }

    override fun onPositiveClick(dialogId: Int) {
        // Only dialog id 0, the discard dialog raised by resetForm, is handled; positive clicks
        // from any other id are ignored.
        when (dialogId) {
            0 -> {
                presenter.onDoneClick()
            }
        }
    }

    private fun getListAdapter(): ChoosePaymentMethodAdapter {
        // This unchecked cast requires onViewCreated to have run; before that, every caller
        // throws.
        return binding.listPaymentMethods.adapter as ChoosePaymentMethodAdapter
    }
}
