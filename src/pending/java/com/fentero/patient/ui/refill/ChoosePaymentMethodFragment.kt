/*
 * Shows a list of payment methods and acts as the passive view for ChoosePaymentMethodPresenter.
 * List taps, the save button, the back press and dialog results go to the presenter, which calls
 * back through the ChoosePaymentMethodView methods to change the list, the save button, dialogs,
 * the app bar or the destination. The presenter is injected and initialized in onAttach, attached
 * to this view in onStart and detached in onDestroyView. The adapter is only built in
 * onViewCreated, so the list methods that cast it need the view to exist. A chosen method is
 * published as a fragment result on the parent fragment manager, under keys picked by the source
 * id from the navigation args.
 */
package com.fentero.patient.ui.refill

import delegates.viewBinding
import account.balance.AccountBalanceViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.j_2
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.host.AppBarPresenter
import app.payment.ChoosePaymentMethodFragmentArgs
import choosepayment.ChoosePaymentMethodParams
import app.payment.ChoosePaymentMethodPresenter
import app.payment.ChoosePaymentMethodView
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.refill.PaymentMethod
import ui.dialogs.BaseDialogFragment
import com.fentero.patient.R
import app.ui.binding.ChoosePaymentMethodFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import components.SsoErrorDialog
import dagger.Lazy
import app.ui.util.getActivityPresenter
import extensions.openWebPageInBrowser
import featureflags.AppFeatureFlags
import javax.inject.Inject
import app.navigation4.Navigator2 as PaymentNavigator
import app.ui.theme.AppTheme
import app.ui.hide
import app.ui.show

class ChoosePaymentMethodFragment :
    Fragment(),
    ChoosePaymentMethodView,
    BaseDialogFragment.Listener,
    ChoosePaymentMethodAdapter.Listener {

    /**
     * Assigned in onCreateView and read by every method that touches the save button, the list or
     * the Compose host.
     */
    var binding: ChoosePaymentMethodFragmentBinding by viewBinding()
    val args: ChoosePaymentMethodFragmentArgs by navArgs()

    @Inject
    lateinit var accountRepository: AccountBalanceViewModel

    @Inject
    lateinit var appFeatureFlags: AppFeatureFlags

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var navigator: PaymentNavigator

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var presenter: ChoosePaymentMethodPresenter

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    /**
     * Set in onAttach and passed to the presenter there; reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentMethodsCache: Cache

    companion object

    /**
     * Builds the adapter with this fragment as its listener, so adapter events come back through
     * onPaymentMethodClicked, onAddPaymentClicked and onPaymentMethodRemoved. The link and add-new
     * flags start from the navigation args, and setLinkVisible can change the link later.
     */
    private fun RecyclerView.initList() {
        layoutManager = LinearLayoutManager(activity)
        adapter = ChoosePaymentMethodAdapter(
            resources = this@ChoosePaymentMethodFragment.resources,
            listener = this@ChoosePaymentMethodFragment,
            appFeatureFlags = appFeatureFlags,
            isLinkVisible = args.isLinkVisible,
            isAddNewOptionVisible = args.isAddNewOptionVisible
        ).apply {
            // Stable ids let RecyclerView match item views across data changes by id, so the
            // adapter's item ids must stay unique and fixed for each payment method.
            setHasStableIds(true)
        }
    }

    private fun setListener() {
        binding.buttonSave.setOnClickListener {
            // The presenter gets whatever the adapter reports as selected at the moment of the
            // tap.
            presenter.onSaveClicked(
                (binding.recyclerView.adapter as ChoosePaymentMethodAdapter).getSelectedPaymentMethod()
            )
        }
    }

    /**
     * The app bar is fetched from the Lazy on each call; the title text itself is set separately
     * in showTitle.
     */
    private fun setupAppBar() {
        getAppBar().showTitle()
        getAppBar().showBack()
        getAppBar().showNavigation()
    }

    override fun showListLoading() {
        (binding.recyclerView.adapter as ChoosePaymentMethodAdapter).setListLoading(true)
    }

    override fun hideListLoading() {
        (binding.recyclerView.adapter as ChoosePaymentMethodAdapter).setListLoading(false)
    }

    /**
     * Shown with dialog id 0, the only id that onDialogResult passes on to the presenter.
     */
    override fun showPaymentDialog() {
        dialogManager.showPaymentDialog(parentFragmentManager, 0)
    }

    override fun hideDialog() = dialogManager.dismissAllDialogs()

    override fun showProgressDialog() {
        dialogManager.showLoadingDialog()
    }

    override fun showErrorDialog() {
        dialogManager.showErrorDialog()
    }

    /**
     * Picks the result keys by resolved source id. A PaymentFragment or
     * OrderAddPaymentMethodFragment source gets the order-details keys, while OrderListFragment
     * gets the order-list keys. Any other id, including the DrugSearchFragment fallback for -1,
     * publishes no result.
     */
    override fun setPaymentResult(paymentMethod: PaymentMethod) {
        when (getSourceId()) {
            R.id.PaymentFragment -> {
                parentFragmentManager.setFragmentResult(
                    "KEY_CHOOSE_PAYMENT_REQUEST_KEY",
                    bundleOf("KEY_CHOOSE_PAYMENT_ORDER_DETAILS" to paymentMethod)
                )
            }
            R.id.OrderAddPaymentMethodFragment -> {
                parentFragmentManager.setFragmentResult(
                    "KEY_CHOOSE_PAYMENT_REQUEST_KEY",
                    bundleOf("KEY_CHOOSE_PAYMENT_ORDER_DETAILS" to paymentMethod)
                )
            }
            R.id.OrderListFragment -> {
                parentFragmentManager.setFragmentResult(
                    "KEY_CHOOSE_PAYMENT_REQUEST_KEY_ORDER_LIST",
                    bundleOf("KEY_CHOOSE_PAYMENT_ORDER_LIST" to paymentMethod)
                )
            }
        }
    }

    /**
     * The navigator gets the resolved source id, so an unset sourceId of -1 reaches it as
     * DrugSearchFragment.
     */
    override fun navigateToAddPayment(
        paymentMethod: PaymentMethod,
        isOtherPaymentEnrolledInAutopay: Boolean,
        isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean
    ) {
        navigator.navigateToAddPayment(
            paymentMethod = paymentMethod,
            isOtherPaymentEnrolledInAutopay = isOtherPaymentEnrolledInAutopay,
            isOtherPaymentEnrolledInExtendedPaymentPlan = isOtherPaymentEnrolledInExtendedPaymentPlan,
            source = getSourceId()
        )
    }

    override fun navigateToEditPayment(
        paymentMethod: PaymentMethod,
        isOtherPaymentEnrolledInAutopay: Boolean,
        isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean
    ) {
        navigator.navigateToEditPayment(
            paymentMethod = paymentMethod,
            isOtherPaymentEnrolledInAutopay = isOtherPaymentEnrolledInAutopay,
            isOtherPaymentEnrolledInExtendedPaymentPlan = isOtherPaymentEnrolledInExtendedPaymentPlan,
            source = getSourceId()
        )
    }

    override fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        (binding.recyclerView.adapter as ChoosePaymentMethodAdapter)
            .updatePaymentMethod(paymentMethod)
    }

    override fun showPaymentMethods(paymentMethods: List<PaymentMethod>) {
        (binding.recyclerView.adapter as ChoosePaymentMethodAdapter)
            .setPaymentMethods(paymentMethods)
    }

    override fun setLinkVisible(withLink: Boolean) {
        (binding.recyclerView.adapter as ChoosePaymentMethodAdapter)
            .showLink(withLink)
    }

    override fun showTitle() {
        val appBarObject = getAppBar()
        appBarObject.setTitle(getString(R.string.payment_toolbar_title))
    }

    override fun showSaveButton() {
        binding.buttonSave.show()
    }

    override fun hideSaveButton() {
        binding.buttonSave.hide()
    }

    /**
     * Unlike the other list methods, this one uses a safe cast, so it does nothing instead of
     * throwing when no adapter has been set yet.
     */
    override fun clearSelection() {
        (binding.recyclerView.adapter as? ChoosePaymentMethodAdapter)
            ?.setSelectable(false)
    }

    override fun onPaymentMethodClicked(paymentMethod: PaymentMethod) =
        presenter.onPaymentMethodClicked(paymentMethod)

    override fun onAddPaymentClicked() = presenter.onAddPaymentClicked()

    override fun onPaymentMethodRemoved(paymentMethod: PaymentMethod) =
        presenter.onPaymentMethodRemoved(paymentMethod)

    override fun navigateBack() = navigator.navigateBack()

    override fun disableSaveButton() {
        binding.buttonSave.isEnabled = false
    }

    override fun enableSaveButton() {
        binding.buttonSave.isEnabled = true
    }

    override fun navigateToNewPaymentPlan(
        isOtherPaymentEnrolledInAutopay: Boolean,
        isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean
    ) {
        // Goes to the edit route with a null payment method, so the edit screen opens with no
        // existing method loaded.
        navigator.navigateToEditPayment(
            null,
            isOtherPaymentEnrolledInAutopay = isOtherPaymentEnrolledInAutopay,
            isOtherPaymentEnrolledInExtendedPaymentPlan = isOtherPaymentEnrolledInExtendedPaymentPlan,
            getSourceId()
        )
    }

    override fun navigateToNewPayment(
        isOtherPaymentEnrolledInAutopay: Boolean,
        isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean
    ) {
        // Goes to the add route with a null payment method, so no existing method is passed.
        navigator.navigateToAddPayment(
            null,
            isOtherPaymentEnrolledInAutopay = isOtherPaymentEnrolledInAutopay,
            isOtherPaymentEnrolledInExtendedPaymentPlan = isOtherPaymentEnrolledInExtendedPaymentPlan,
            source = getSourceId()
        )
    }

    /**
     * A sourceId of -1 in the args resolves to DrugSearchFragment; any other value, for example
     * OrderListFragment's id, is returned unchanged.
     */
    private fun getSourceId(): Int =
        if (args.sourceId != -1) args.sourceId else R.id.DrugSearchFragment

    override fun hideLoading() {
        (binding.recyclerView.adapter as ChoosePaymentMethodAdapter)
            .setLoading(false)
    }

    override fun showLoading() {
        (binding.recyclerView.adapter as ChoosePaymentMethodAdapter)
            .setLoading(true)
    }

    override fun onStart() {
        super.onStart()
        // The presenter is initialized in onAttach, so by now it has its params before it gets a
        // view to call back into.
        presenter.attachView(this)
    }

    override fun refreshPayments() {
        presenter.refreshPaymentMethods()
    }

    override fun resetList() {
        (binding.recyclerView.adapter as ChoosePaymentMethodAdapter)
            .reset()
    }

    /**
     * dagger.Lazy creates the AppBarPresenter on the first get and returns that same instance on
     * later calls.
     */
    private fun getAppBar(): AppBarPresenter = lazyAppBarHelper.get()

    override fun clearAdapterSelection() {
        (binding.recyclerView.adapter as ChoosePaymentMethodAdapter)
            .clearSelection()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChoosePaymentMethodFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Clears the Compose content and hides the view.
    private fun initComposeView() {
        binding.composeView.apply {
            setViewCompositionStrategy(j_2.d_2.b)
            setContent {}
            hide()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before any injected field is read below;
        // without it, the lateinit presenter, cache manager and navigator would throw on access.
        getActivityPresenter()?.inject(this)
        super.onAttach(context)
        // The callback is bound to this fragment's lifecycle, so back presses go to the presenter
        // only while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
        val type = args.type
        // The cache is scoped to this fragment under a fixed key, and the presenter receives it
        // inside ChoosePaymentMethodParams.
        paymentMethodsCache =
            fragmentScopedCacheManager.getCache(this, "PAYMENT_METHODS_CACHE_KEY")
        // The presenter is flagged only when the source is the cart review screen; any other id,
        // including -1, gives false.
        presenter.setIsFromSourceScreen(args.sourceId == R.id.cartReviewFragment)
        presenter.initialize(
            ChoosePaymentMethodParams(
                type,
                paymentMethodsCache,
                accountRepository
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        // The adapter is created here, after the view exists; the list methods that use a hard
        // cast fail if they run before this point.
        binding.recyclerView.initList()
        setupAppBar()
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops the presenter from calling into a binding
        // whose view is being torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showSsoErrorDialog() {
        // The Compose host in the layout is reused for this dialog; its content is replaced and
        // the view is shown.
        binding.composeView.apply {
            setViewCompositionStrategy(j_2.d_2.b)
            setContent {
                AppTheme {
                    // On dismiss, initComposeView empties the content and hides the host again,
                    // leaving it ready for the next call.
                    SsoErrorDialog(onDismiss = { initComposeView() })
                }
            }
            show()
        }
    }

    override fun onRetryClicked() {
        presenter.onRetryClicked()
    }

    override fun openUrl(url: String) {
        activity?.openWebPageInBrowser(url)
    }

    override fun onDialogResult(dialogId: Int) {
        // Only id 0, the id used by showPaymentDialog, is passed on as a dismissal; results for
        // any other id are ignored.
        if (dialogId == 0) presenter.onDialogDismissed()
    }
}
