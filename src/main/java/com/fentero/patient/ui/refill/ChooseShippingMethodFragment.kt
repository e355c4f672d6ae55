/*
 * Lets the user pick a shipping method from a list and confirm it, while a presenter decides what
 * the screen shows. onAttach injects dependencies and gets a fragment-scoped cache from the cache
 * manager. It then hands the presenter a ShippingMethodRepository built from that cache, an
 * in-memory temporary cache and the hasScheduledDelivery navigation argument. onCreate seeds the
 * temporary cache from saved state or, failing that, from the scoped cache, and
 * onSaveInstanceState writes it back so the working value survives recreation. Between onStart and
 * onDestroyView the presenter drives the screen through the view methods, and dialog button
 * presses come back keyed by dialog id.
 */
package com.fentero.patient.ui.refill

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.ShippingMethodCacheData
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.AlertDialogFragment.AlertDialogListener
import app.ui.binding.ChooseShippingMethodBinding as ChooseShippingMethodFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import androidx.core.os.BundleCompat as BundleHelper
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import dagger.Lazy
import app.cart.review.ChooseShippingMethodFragmentArgs as ChooseShippingMethodArgs
import app.cart.review.ShippingMethodPresenter
import app.cart.review.ShippingMethodRepository
import refill.ShippingMethodView

/**
 * Key the cache manager uses, together with this fragment, to hand back the scoped shipping-method
 * cache.
 */
private const val SHIPPING_METHOD_CACHE_KEY = "SHIPPING_METHOD_CACHE_KEY"

/**
 * Bundle key for the temporary cache's value in saved instance state, kept apart from the
 * cache-manager key.
 */
private const val KEY_TEMPORARY_SHIPPING_METHOD_CACHE = "KEY_TEMPORARY_SHIPPING_METHOD_CACHE"

class ChooseShippingMethodFragment :
    Fragment(),
    ShippingMethodView,
    AlertDialogListener,
    ShippingMethodAdapter.ShippingMethodListener {

    private var binding: ChooseShippingMethodFragmentBinding by viewBinding()

    @Inject
    lateinit var presenter: ShippingMethodPresenter

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    private val appBarPresenter: AppBarPresenter
        get() = lazyAppBarHelper.get()

    /**
     * Assigned in onAttach, so onCreate can read it as the fallback seed; any read before onAttach
     * throws.
     */
    lateinit var shippingMethodCache: Cache<ShippingMethodCacheData>
    /**
     * Created with the fragment instance, seeded in onCreate, written to the bundle in
     * onSaveInstanceState, and passed to the repository in onAttach.
     */
    val temporaryShippingMethodCache = Cache<ShippingMethodCacheData>()
    private val args: ChooseShippingMethodArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection must run before the fields below are read. If getActivityPresenter() is null, the
        // lateinit accesses that follow throw UninitializedPropertyAccessException.
        getActivityPresenter()?.let {
            it.injectChooseShippingMethodFragment(this)
        }
        super.onAttach(context)
        // This needs the injected cache manager, so it must follow injection, and it must finish
        // before onCreate reads the cache.
        shippingMethodCache =
            fragmentScopedCacheManager.getCache(this, SHIPPING_METHOD_CACHE_KEY)
        val hasScheduledDelivery = args.hasScheduledDelivery
        // A new repository is built on every attach from both caches and the hasScheduledDelivery
        // argument, replacing whatever interactor the presenter held before.
        presenter.interactor = ShippingMethodRepository(
            shippingMethodCache, temporaryShippingMethodCache, hasScheduledDelivery
        )
        // Back presses go to presenter.onEdit instead of popping the screen directly; the callback
        // is registered with this fragment as its owner.
        navigator.registerOnBackPressedCallback(this) { presenter.onEdit() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state comes first, so after recreation the bundled temporary value wins, and on
        // first creation savedInstanceState is null and the scoped cache's value is used. A bundle
        // that holds the key with a null value also falls through to the scoped cache.
        val cachedValue =
            savedInstanceState?.let {
                BundleHelper.getParcelable(
                    it,
                    KEY_TEMPORARY_SHIPPING_METHOD_CACHE,
                    ShippingMethodCacheData::class.java,
                )
            }
                ?: shippingMethodCache.get()
        temporaryShippingMethodCache.set(cachedValue)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ChooseShippingMethodFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showShippingMethods(
        shippingMethodList: List<ShippingMethod?>,
        selectedShippingMethod: ShippingMethod?,
    ) {
        // Does nothing while detached from an activity, which also serves as the layout manager's
        // context. Each call installs a fresh adapter, with null entries dropped first, so an
        // earlier list and selection are replaced.
        activity?.let {
            val adapter =
                ShippingMethodAdapter(this, shippingMethodList.filterNotNull(), selectedShippingMethod)
                    .apply { setHasStableIds(true) }
            binding.shippingMethodsList.layoutManager = LinearLayoutManager(it)
            binding.shippingMethodsList.adapter = adapter
        }
    }

    override fun disableConfirmButton() {
        binding.saveButton.isEnabled = false
    }

    /**
     * Pairs with attachView in onStart; while attached, the presenter may call view methods that
     * use binding.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The value may be null; onCreate then falls back to the scoped cache.
        outState.putParcelable(
            KEY_TEMPORARY_SHIPPING_METHOD_CACHE,
            temporaryShippingMethodCache.getOrNull(),
        )
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveButton.setOnClickListener { onConfirmClicked() }
        setupToolbar()
    }

    /**
     * The dialog id lets onPositiveClick send OK to presenter.onCancel; the negative button and
     * cancelling fall to the interface defaults.
     */
    override fun showScheduledDeliveryAlert() {
        AlertDialogFragment.AlertDialogBuilder(requireContext())
            .setDialogId(DIALOG_ID_SCHEDULED_DELIVERY)
            .setTitle(R.string.choose_shipping_method_scheduled_delivery_alert_title)
            .setMessage(R.string.choose_shipping_method_scheduled_delivery_alert_message_updated)
            .setPositiveButton(R.string.common_ok)
            .setNegativeButton(R.string.common_cancel)
            .setCancellable(true)
            .build()
            .let { dialogManager.showDialog(parentFragmentManager, it) }
    }

    override fun showError() {
        dialogManager.showErrorDialog(parentFragmentManager, DIALOG_ID_ERROR)
    }

    override fun enableConfirmButton() {
        binding.saveButton.isEnabled = true
    }

    /**
     * Returns quietly when no ShippingMethodAdapter is installed yet, for example before
     * showShippingMethods has run.
     */
    override fun updateSelectedMethod(shippingMethod: ShippingMethod) {
        val adapter =
            (binding.shippingMethodsList.adapter as? ShippingMethodAdapter) ?: return
        adapter.setSelectedShippingMethod(shippingMethod)
    }

    override fun onCancelRequested() {
        navigator.navigateBack()
    }

    /**
     * OK on the error dialog leaves the screen, and OK on the scheduled-delivery alert goes to
     * presenter.onCancel. Any other id is ignored.
     */
    override fun onPositiveClick(dialogId: Int) {
        when (dialogId) {
            DIALOG_ID_ERROR -> onCancelRequested()
            DIALOG_ID_SCHEDULED_DELIVERY -> presenter.onCancel()
        }
    }

    /**
     * Neutral and negative presses keep the listener's default handling for every dialog id.
     */
    override fun onNeutralClick(dialogId: Int) {
        super.onNeutralClick(dialogId)
    }

    override fun onNegativeClick(dialogId: Int) {
        super.onNegativeClick(dialogId)
    }

    override fun onShippingMethodSelected(newShippingMethod: ShippingMethod) {
        presenter.onShippingMethodSelected(newShippingMethod)
    }

    /**
     * Runs on every view creation, so the app bar is reset to navigation, no menu and this
     * screen's title each time.
     */
    private fun setupToolbar() {
        appBarPresenter.showNavigation()
        appBarPresenter.clearMenu()
        appBarPresenter.setTitle(getString(R.string.choose_shipping_method_title))
        appBarPresenter.prepareAnimation()
    }

    private fun onConfirmClicked() {
        presenter.onConfirm()
    }

    companion object {
        /**
         * The ids must differ, because onPositiveClick chooses its action by id alone.
         */
        private const val DIALOG_ID_ERROR = 0
        private const val DIALOG_ID_SCHEDULED_DELIVERY = 1
    }
}
