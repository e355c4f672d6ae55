package com.fentero.patient.ui.refill

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import addresses.AddressService
import adobe.analytics.AnalyticsTracker
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.cart.usecase.CartAddressUseCase
import app.cart.usecase.CartLoadUseCase
import app.cart.usecase.CartMedicationUseCase
import app.cart.usecase.CartOrderUseCase
import app.cart.usecase.CartPaymentUseCase
import app.cart.usecase.CartReviewPresenter
import app.cart.usecase.CartUpdateUseCase
import app.cart.usecase.PrescriptionCartRepository
import app.common.SessionTimeoutTracker
import app.navigation4.Navigator2 as Navigator
import app.orders.OrderRepository
import app.profile2.ProfileRepository
import app.ui.host.AppBarPresenter
import app.ui.util.getActivityPresenter
import cart2.CartRepository
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.patient.databinding.RefillReviewFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import dagger.Lazy
import data.ResourceProvider
import delegates.viewBinding
import refill.CartReviewStateHolder

/**
 * The cart review screen (the refill flow's toCartReview destination). It holds what the screen
 * component injects: the cart, its use cases and presenter, and the app's navigation, dialogs and
 * tracking.
 */
class CartReviewFragment : Fragment() {

    var binding by viewBinding<RefillReviewFragmentBinding>()

    lateinit var cartRepository: CartRepository
    lateinit var presenter: CartReviewPresenter
    lateinit var navigator: Navigator
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    lateinit var dialogManager: DialogManager
    lateinit var profileRepository: ProfileRepository
    lateinit var appFeatureFlags: FeatureFlags
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var orderRepository: OrderRepository
    lateinit var checkoutActions: CheckoutActions
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    lateinit var cartMedicationUseCase: CartMedicationUseCase
    lateinit var cartAddressUseCase: CartAddressUseCase
    lateinit var cartOrderUseCase: CartOrderUseCase
    lateinit var cartUpdateUseCase: CartUpdateUseCase
    lateinit var cartLoadUseCase: CartLoadUseCase
    lateinit var cartPrescriptionUseCase: PrescriptionCartRepository
    lateinit var sessionTimeoutTracker: SessionTimeoutTracker
    lateinit var resourceProvider: ResourceProvider
    lateinit var addressService: AddressService
    lateinit var cartPaymentUseCase: CartPaymentUseCase
    lateinit var cartReviewStateHolder: CartReviewStateHolder

    override fun onAttach(context: Context) {
        // Injection comes before super, since every member above is lateinit.
        getActivityPresenter()?.injectCartReviewFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefillReviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
