/*
 * Shows the review step of a refill order: it asks RefillHandler to fetch refill data, and
 * bindRefillData turns that data into payment, address and shipping caches plus a
 * RefillReviewState for RefillReviewPresenter, whose cart items fill a CartReviewAdapter. onAttach
 * injects the dependencies and builds the handler and adapter, so every later callback relies on
 * it having run. The first fetch starts either at once or when an optional reveal animation ends,
 * as decided by preRefillComplete, animationComplete and isRevealing. Across recreation, the order
 * data, balance and flags are kept in the saved Bundle, and onCreate rebuilds the caches and
 * presenter state from them.
 */
package com.fentero.patient.ui.refill

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.ChoiceDialogFragment
import com.fentero.core.ui.dialog.ConfirmDialogFragment
import com.fentero.core.utility.AutoClearedValue
import com.fentero.patient.OverdueBalanceDirection
import com.fentero.patient.OverduePaymentDirection
import com.fentero.patient.analytics.AbTester
import com.fentero.patient.data.local.cache.AddressListCacheData
import com.fentero.patient.data.local.cache.PaymentMethodsCacheData
import com.fentero.patient.data.local.cache.ShippingMethodCacheData
import com.fentero.patient.data.local.cart.CartReviewItem
import com.fentero.patient.data.local.order.Address
import com.fentero.patient.data.local.order.OrderData
import com.fentero.patient.data.local.refill.RefillData
import com.fentero.patient.data.local.refill.ShippingMethod
import com.fentero.patient.databinding.RefillReviewFragmentBinding
import com.fentero.patient.di.module.addDebouncedCallback
import app.ui.util.getActivityPresenter
import account.balance.AccountBalanceViewModel
import app.profile2.ProfileRepository
import app.ui.host.AppBarPresenter
import app.navigation4.Navigator2 as Navigator
import com.fentero.patient.ui.address.UpdateAddressFragment
import com.fentero.patient.ui.animation.RevealAnimator
import com.fentero.patient.ui.animation.RevealLayoutChangeListener
import com.fentero.patient.ui.dialog.DialogActionListener
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.dialog.DialogResultListener
import com.fentero.patient.ui.review.RefillReviewFragmentArgs
import com.fentero.patient.ui.review.RefillReviewPresenter
import com.fentero.patient.ui.review.RefillReviewState
import com.fentero.patient.ui.review.RefillReviewView
import com.fentero.patient.ui.review.cart.CartReviewAdapter
import com.fentero.patient.ui.review.cart.CartReviewListener
import com.fentero.patient.ui.review.handler.RefillHandler
import com.fentero.patient.ui.review.handler.RefillHandlerListener
import com.fentero.patient.usecase.GetCartDetailsUseCase
import com.fentero.patient.usecase.GetCartOptionsUseCase
import com.fentero.patient.usecase.GetPrescriptionListUseCase
import com.fentero.patient.usecase.RemovePrescriptionFromCartUseCase
import com.fentero.patient.usecase.SubmitOrderUseCase
import com.fentero.patient.usecase.UpdateCartItemUseCase
import com.weltenia.medcopharmacy.R
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the view for RefillReviewPresenter, as the listener RefillHandler and CartReviewAdapter
 * call back into, and as the listener for several dialog types, so many of its methods are entry
 * points called from outside.
 */
@Instrumented
class RefillReviewFragment :
    Fragment(),
    RefillReviewView,
    RefillHandlerListener,
    CartReviewListener,
    ChoiceDialogFragment.Listener,
    ConfirmDialogFragment.Listener,
    UpdateAddressFragment.Listener,
    DialogResultListener,
    DialogActionListener,
    AlertDialogFragment.Listener
    {
        var binding: RefillReviewFragmentBinding by AutoClearedValue()
            private set
        // True once initPresenterState has set presenter.state; it guards every read of
        // presenter.state in onSaveInstanceState and makes onStart reload the cart instead of
        // fetching refill data.
        private var preRefillComplete: Boolean = false
        // Set once the first fetch has been started, either directly or at the end of a reveal. It
        // is saved in the Bundle, so a recreated fragment does not fetch or reveal again.
        private var animationComplete: Boolean = false
        // True while a reveal is pending or running. It is not saved, so it starts false after
        // recreation.
        private var isRevealing = false

        @Inject
        lateinit var abTester: AbTester
        @Inject
        lateinit var presenter: RefillReviewPresenter
        @Inject
        lateinit var navigator: Navigator
        @Inject
        lateinit var lazyAppBarHelper: dagger.Lazy<AppBarPresenter>
        @Inject
        lateinit var dialogManager: DialogManager
        @Inject
        lateinit var accountRepository: AccountBalanceViewModel
        @Inject
        lateinit var profileRepository: ProfileRepository
        @Inject
        lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
        @Inject
        lateinit var removePrescriptionFromCartUseCase: RemovePrescriptionFromCartUseCase
        @Inject
        lateinit var getCartOptionsUseCase: GetCartOptionsUseCase
        @Inject
        lateinit var getCartDetailsUseCase: GetCartDetailsUseCase
        @Inject
        lateinit var getPrescriptionListUseCase: GetPrescriptionListUseCase
        @Inject
        lateinit var updateCartItemUseCase: UpdateCartItemUseCase
        @Inject
        lateinit var submitOrderUseCase: SubmitOrderUseCase

        // Assigned only by the create*Cache methods, from bindRefillData or from the restore in
        // onCreate. Reading these before then throws UninitializedPropertyAccessException.
        lateinit var paymentMethodsCache: Cache<PaymentMethodsCacheData>
        lateinit var shippingMethodCache: Cache<ShippingMethodCacheData>
        lateinit var addressListCache: Cache<AddressListCacheData>
        // Both are built in onAttach from injected fields, so they exist before onCreate and every
        // later lifecycle step.
        lateinit var refillHandler: RefillHandler
        lateinit var cartAdapter: CartReviewAdapter

        // Owned by the fragment rather than the cache manager. It is seeded with the same data as
        // addressListCache but saved to the Bundle on its own, so after recreation its value can
        // differ from addressListCache.
        private val temporaryAddressListCache: Cache<AddressListCacheData> = Cache()
        // revealAnimationSettings is nullable; null means no reveal in onViewCreated and an
        // immediate onComplete in runRevealAnimation.
        private val args: RefillReviewFragmentArgs by navArgs()

        override fun onAddressSelected(address: Address)
        {
            // Refill data is fetched again only before presenter state exists; once
            // preRefillComplete is true, a selected address triggers nothing here.
            if (!preRefillComplete)
            {
                refillHandler.fetchRefillData()
            }
        }

        override fun onDialogButtonClick(dialogId: Int)
        {
            // Only dialog id 2 is forwarded to the presenter; clicks from any other dialog are
            // ignored.
            if (dialogId == 2)
            {
                presenter.onErrorDialogConfirmed()
            }
        }

        fun dismissDialog()
        {
            dialogManager.showAlertDialog(null)
        }

        fun showErrorDialog()
        {
            dialogManager.showErrorDialog(null)
        }

        override fun onContinue()
        {
            navigator.navigateUp()
        }

        fun dismissAllDialogs()
        {
            dialogManager.dismissAllDialogs()
        }

        fun getAppBarHelper(): AppBarPresenter
        {
            return lazyAppBarHelper.get()
        }

        fun bindRefillData(
            refillData: RefillData,
            balancePayment: BigDecimal,
            isOverdueBalance: Boolean
        ) {
            // The caches must be created before initPresenterState, because RefillReviewState is
            // built from the lateinit cache fields and reading them earlier would throw.
            val orderData = OrderData.from(refillData)

            /** Initialize local references */
            createPaymentMethodsCache(orderData)
            createAddressListCache(orderData)
            createShippingMethodCache(orderData)

            initPresenterState(OrderData.from(refillData), balancePayment, isOverdueBalance)
            // The cart loads only after the state is set, since loadCart runs against
            // presenter.state.
            presenter.loadCart()
        }

        fun createAddressListCache(orderData: OrderData)
        {
            // A null address list becomes empty. The selected address is the first one whose
            // addressType matches the order's selected type, or null if none match or the list is
            // empty.
            val addresses = orderData.refillData.addresses.addresses ?: emptyList()
            val selectedAddress =
                addresses.find { it.addressType == orderData.selectedAddressType }
            // The same address fills both selection slots.
            val addressListCacheData = AddressListCacheData(addresses, selectedAddress, selectedAddress)

            addressListCache = fragmentScopedCacheManager.getOrCreateCache(
                this@RefillReviewFragment,
                ADDRESS_LIST_CACHE_KEY,
                addressListCacheData
            )

            // Seeds the fragment-owned temporary cache with the same data. onCreate overwrites it
            // afterward with any saved copy, so the two calls must stay in that order.
            temporaryAddressListCache.set(addressListCacheData)
        }

        fun createPaymentMethodsCache(orderData: OrderData)
        {
            // A null list of payment methods becomes empty; the selected id is passed twice, like
            // the address selection above.
            val paymentMethods = orderData.refillData.payment.paymentMethods.paymentMethods ?: emptyList()

            paymentMethodsCache = fragmentScopedCacheManager.getOrCreateCache(
                this@RefillReviewFragment,
                PAYMENT_METHODS_CACHE_KEY,
                PaymentMethodsCacheData(
                    paymentMethods,
                    orderData.selectedPaymentMethodId,
                    orderData.selectedPaymentMethodId
                )
            )
        }

        fun createShippingMethodCache(orderData: OrderData)
        {
            // Takes the first shipping method whose type matches the selected type. If the list is
            // null or nothing matches, ShippingMethod.FALLBACK is used, so the cache always holds
            // a value.
            val shippingMethod =
                orderData.refillData.shippingMethods
                    .shippingMethods?.find { it.type == orderData.selectedShippingMethodType }
                    ?: ShippingMethod.FALLBACK

            shippingMethodCache = fragmentScopedCacheManager.getOrCreateCache(
                this@RefillReviewFragment,
                SHIPPING_METHOD_CACHE_KEY,
                ShippingMethodCacheData(shippingMethod, orderData.refillData.shippingMethods)
            )
        }

        fun initPresenterState(
            orderData: OrderData,
            balancePayment: BigDecimal,
            isOverdueBalance: Boolean
        ) {
            /** Initialize presenter state. */
            presenter.state = RefillReviewState(
                orderData,
                balancePayment,
                isOverdueBalance,
                shippingMethodCache,
                addressListCache,
                temporaryAddressListCache,
                accountRepository,
                profileRepository,
                paymentMethodsCache,
                removePrescriptionFromCartUseCase,
                getCartDetailsUseCase,
                getPrescriptionListUseCase,
                updateCartItemUseCase,
                submitOrderUseCase
            )

            // Set last, so the flag is true only once presenter.state has really been assigned.
            preRefillComplete = true
        }

        fun setCartItems(prescriptionList: List<CartReviewItem>)
        {
            // The list is replaced in place and the whole adapter refreshed, since the adapter
            // keeps this same list instance.
            cartAdapter.reviewItems.clear()
            cartAdapter.reviewItems.addAll(prescriptionList)
            cartAdapter.notifyDataSetChanged()
        }

        override fun onCancel()
        {
            navigator.navigateUp()
        }

        fun setShippingMethod(shippingMethod: ShippingMethod)
        {
            cartAdapter.shippingMethod = shippingMethod
            // Only the shipping row is redrawn; cart rows stay as they are.
            cartAdapter.notifyItemChanged(cartAdapter.getShippingMethodPosition())
        }

        fun runRevealAnimation(onComplete: () -> Unit)
        {
            // While a reveal is running, the call returns without invoking onComplete, so a back
            // press during a reveal does nothing.
            if (isRevealing)
            {
                return
            }

            val animationSettings = args.revealAnimationSettings
            val animationStarted: Boolean

            if (animationSettings != null)
            {
                val view = requireView()
                // onComplete runs when the reveal starts or is reported unavailable, not when it
                // ends. Once it starts, isRevealing stays true, because nothing in this path
                // resets it.
                val onAnimationStart = {
                    isRevealing = true
                    onComplete.invoke()
                }
                val onAnimationNotAvailable = {
                    isRevealing = false
                    animationComplete = !isStateSaved
                    onComplete.invoke()
                }

                // Radius that covers the whole view from its corner
                val width = view.measuredWidth.toDouble()
                val height = view.measuredHeight.toDouble()
                // For example, a 1080 by 1920 view gives sqrt(1920² + 1080²) = sqrt(4852800),
                // about 2202.9 pixels.
                val radius = Math.sqrt(height * height + width * width).toFloat()

                // The reveal runs on the parent, so it needs the parent to be a View and the
                // fragment root to be a ViewGroup; otherwise the fallback calls onComplete at
                // once.
                if (view.parent !is View || view !is ViewGroup)
                {
                    onAnimationNotAvailable.invoke()
                    return
                }

                // Snapshot of the current content, shown while the reveal runs
                val bitmap = if (view.measuredWidth > 0 && view.measuredHeight > 0)
                {
                    Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                        .also { view.draw(Canvas(it)) }
                }
                else
                {
                    null
                }

                var snapshotView: View? = null

                if (bitmap != null)
                {
                    snapshotView = View(view.context).apply {
                        // Setting right and bottom sizes the detached view to match the root
                        // without a layout pass.
                        bottom = view.measuredHeight
                        right = view.measuredWidth
                        background = BitmapDrawable(view.resources, bitmap)
                    }
                }

                // Passes the full radius and 0f as the two radii, and false as the fourth
                // argument.
                RevealAnimator.startReveal(
                    view.parent as View,
                    snapshotView,
                    animationSettings,
                    false,
                    radius,
                    0f,
                    onAnimationStart,
                    onAnimationNotAvailable = onAnimationNotAvailable
                )

                // Marks that onComplete was handed to the animator callbacks, so the fallback
                // below does not call it a second time.
                animationStarted = true
            }
            else
            {
                animationStarted = false
            }

            if (!animationStarted)
            {
                onComplete.invoke()
            }
        }

        fun showAddressPicker()
        {
            dialogManager.showErrorDialog(this)
        }

        fun hidePickers()
        {
            dialogManager.showAlertDialog(this)
        }

        fun navigateToOverdueBalance(
            overdueBalance: BigDecimal,
            refillData: RefillData
        ) {
            dialogManager.navigate(
                dialogManager.findNavController(),
                OverdueBalanceDirection(
                    overdueBalance,
                    refillData
                )
            )
        }

        fun navigateToPayment(
            overdueBalance: BigDecimal,
            refillData: RefillData
        ) {
            dialogManager.navigate(
                dialogManager.findNavController(),
                OverduePaymentDirection(overdueBalance, refillData)
            )
        }

        fun updateCartItem(cartReviewItem: CartReviewItem)
        {
            // Adapter rows are offset by one from reviewItems indices. A negative or out-of-range
            // position is ignored.
            val position = cartAdapter.getPrescriptionPosition(cartReviewItem.prescription)

            if (position >= 0 && position < cartAdapter.reviewItems.size)
            {
                cartAdapter.reviewItems[position] = cartReviewItem
                // For example, the item at list index 2 refreshes adapter row 3, with payload 1,
                // and then row 0.
                cartAdapter.notifyItemChanged(position + 1, 1)
                cartAdapter.notifyItemChanged(0)
            }
        }

        override fun onItemChanged(i: Int)
        {
            /** Do nothing */
        }

        override fun onItemRemoved(i: Int)
        {
            /** Do nothing */
        }

        fun onRetry()
        {
            dialogManager.showLoadingDialog()
        }

        override fun onClose()
        {
            navigator.navigateUp()
        }

        override fun onActivityCreated(savedInstanceState: Bundle?)
        {
            super.onActivityCreated(savedInstanceState)

            // dagger.Lazy returns the same instance on each get, so the repeated getAppBarHelper
            // calls all act on one app bar presenter.
            val appBarHelper = getAppBarHelper()

            appBarHelper.show()
            getAppBarHelper().showUpNavigation()
            getAppBarHelper().setTitle(R.string.refill_title)
            getAppBarHelper().clearMenu()
        }

        override fun onAttach(context: Context)
        {
            // Injection runs before super.onAttach and before refillHandler and cartAdapter are
            // built from injected fields. If getActivityPresenter() returns null, those lateinit
            // reads throw.
            getActivityPresenter()?.inject(this)

            super.onAttach(context)

            val numberFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
                isGroupingUsed = false
            }

            // The handler gets this fragment as its listener.
            refillHandler = RefillHandler(
                this,
                profileRepository,
                getCartOptionsUseCase,
                getCartDetailsUseCase
            )

            cartAdapter = CartReviewAdapter(
                abTester,
                this,
                profileRepository
            )
        }

        override fun onCreate(savedInstanceState: Bundle?)
        {
            TraceMachine.startTracing("RefillReviewFragment")
            TraceMachine.enterMethod(
                null,
                "RefillReviewFragment#onCreate",
                null
            )

            super.onCreate(savedInstanceState)

            // A missing Bundle, as on a first creation, leaves both flags false.
            preRefillComplete = savedInstanceState?.getBoolean(KEY_IS_PRE_REFILL_COMPLETE, false)
                ?: false

            animationComplete =
                savedInstanceState?.getBoolean(KEY_DID_ANIM_COMPLETE_BEFORE_SAVE_STATE, false)
                    ?: false

            if (preRefillComplete && savedInstanceState != null)
            {
                // When preRefillComplete was saved as true, the order data and balance must also
                // be present: requireNotNull and the BigDecimal cast throw if either is missing.
                val orderData = requireNotNull(savedInstanceState.get(KEY_ORDER_DATA) as? OrderData)
                val balancePayment = savedInstanceState.getSerializable(
                    KEY_BALANCE_PAYMENT
                ) as BigDecimal
                val isOverdueBalance = savedInstanceState.getBoolean(KEY_IS_OVERDUE_BALANCE)

                /** Initialize local references */
                createPaymentMethodsCache(orderData)
                createAddressListCache(orderData)
                createShippingMethodCache(orderData)

                // createAddressListCache has just seeded the temporary cache, so the saved copy is
                // restored afterward. If none was saved, it falls back to the current address list
                // cache data.
                val temporaryAddressList =
                    savedInstanceState.getParcelable<AddressListCacheData>(
                        KEY_TEMPORARY_ADDRESS_LIST_CACHE
                    )
                        ?: addressListCache.get()

                temporaryAddressListCache.set(temporaryAddressList)

                initPresenterState(orderData, balancePayment, isOverdueBalance)
            }

            val onBackPressed = requireActivity().onBackPressedDispatcher

            // Back presses go through the reveal first and navigate up from its onComplete, so
            // navigation waits for the reveal to start or be reported unavailable.
            onBackPressed.addDebouncedCallback(this)
            {
                runRevealAnimation { onContinue() }
            }

            TraceMachine.exitMethod()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Each TraceMachine.enterMethod here is paired with an exitMethod before the method
            // returns.
            TraceMachine.enterMethod(
                null,
                "RefillReviewFragment#onCreateView",
                null
            )

            /** Init binding */
            binding = RefillReviewFragmentBinding.inflate(inflater, container, false)

            val root = binding.root
            TraceMachine.exitMethod()
            return root
        }

        override fun onDestroyView()
        {
            // Detaches the presenter and clears the adapter before the view goes away; onStart
            // attaches the presenter again and onViewCreated re-sets the adapter for a new view.
            presenter.detachView()
            binding.recyclerViewCart.setAdapter(null)

            super.onDestroyView()
        }

        override fun onSaveInstanceState(outState: Bundle)
        {
            // The temporary address list is written even when it may be empty, in which case
            // getOrNull supplies null and onCreate falls back to the address list cache.
            outState.putParcelable(KEY_TEMPORARY_ADDRESS_LIST_CACHE, temporaryAddressListCache.getOrNull())
            outState.putBoolean(KEY_IS_PRE_REFILL_COMPLETE, preRefillComplete)
            outState.putBoolean(KEY_DID_ANIM_COMPLETE_BEFORE_SAVE_STATE, animationComplete)

            // presenter.state is read only when preRefillComplete is true, since before that it
            // has not been assigned. These keys match what onCreate reads under the same flag.
            if (preRefillComplete)
            {
                outState.putParcelable(KEY_ORDER_DATA, presenter.state.orderData)
                outState.putSerializable(KEY_BALANCE_PAYMENT, presenter.state.balancePayment)
                outState.putBoolean(KEY_IS_OVERDUE_BALANCE, presenter.state.isOverdueBalance)
            }
        }

        override fun onStart()
        {
            super.onStart()
            // The presenter is attached on every start, before loadCart or a fetch can report back
            // to this view.
            presenter.attachView(this)

            if (preRefillComplete)
            {
                presenter.loadCart()
            } else if (!animationComplete && !isRevealing)
            {
                animationComplete = true
                refillHandler.fetchRefillData()
            }
        }

        override fun onStop()
        {
            super.onStop()
        }

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
        ) {
            super.onViewCreated(view, savedInstanceState)

            val animationSettings = args.revealAnimationSettings

            // The reveal is set up only on a first pass, with settings present, no presenter
            // state, and no earlier reveal or fetch.
            if (animationSettings != null &&
                preRefillComplete.not() &&
                isRevealing.not() &&
                animationComplete.not()
            )
            {
                // Set before the listener is added, so that onStart, which follows onViewCreated,
                // does not also start a fetch.
                isRevealing = true

                val onAnimationStart = {
                    isRevealing = true
                }
                // A finished reveal and an unavailable one lead to the same outcome: clear the
                // reveal flag, mark it complete, and fetch refill data once.
                val onAnimationEnd = {
                    isRevealing = false
                    animationComplete = true
                    refillHandler.fetchRefillData()
                }
                val onAnimationNotAvailable = {
                    isRevealing = false
                    animationComplete = true
                    refillHandler.fetchRefillData()
                }

                view.addOnLayoutChangeListener(
                    RevealLayoutChangeListener(
                        onAnimationNotAvailable,
                        animationSettings,
                        onAnimationStart,
                        onAnimationEnd
                    )
                )
            } else if (!preRefillComplete && !animationComplete)
            {
                animationComplete = true
                isRevealing = false
                refillHandler.fetchRefillData()
            }

            binding.recyclerViewCart.setLayoutManager(LinearLayoutManager(activity))
            binding.recyclerViewCart.setAdapter(cartAdapter)
        }

        companion object
        {
            // Bundle keys used by onSaveInstanceState and onCreate; a key changed on one side and
            // not the other loses that value on restore.
            val KEY_TEMPORARY_ADDRESS_LIST_CACHE = "KEY_TEMPORARY_ADDRESS_LIST_CACHE"
            val KEY_IS_PRE_REFILL_COMPLETE = "KEY_IS_PRE_REFILL_COMPLETE"
            val KEY_DID_ANIM_COMPLETE_BEFORE_SAVE_STATE =
                "KEY_DID_ANIM_COMPLETE_BEFORE_SAVE_STATE"
            val KEY_ORDER_DATA = "KEY_ORDER_DATA"
            val KEY_BALANCE_PAYMENT = "KEY_BALANCE_PAYMENT"
            val KEY_IS_OVERDUE_BALANCE = "KEY_IS_OVERDUE_BALANCE"
            // Keys under which fragmentScopedCacheManager.getOrCreateCache is asked for each cache
            // for this fragment.
            val ADDRESS_LIST_CACHE_KEY = "ADDRESS_LIST_CACHE_KEY"
            val SHIPPING_METHOD_CACHE_KEY = "SHIPPING_METHOD_CACHE_KEY"
            val PAYMENT_METHODS_CACHE_KEY = "PAYMENT_METHODS_CACHE_KEY"
        }
    }
