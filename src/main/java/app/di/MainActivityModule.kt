/*
 * Builds activity-scoped UI controllers for the main screen, most of them wired to views in the
 * activity's binding. Some outputs feed others, so they must be created in this order:
 * createDialogManager's result goes into createNavigationDrawer, whose presenter goes into
 * createNavigationDelegate, whose ScreenHost goes into createAppBarDelegate.
 */
package app.di

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import cart2.CartRepository
import com.fentero.patient.ui.BaseActivity
import com.fentero.patient.ui.dialog.DialogManager
import app.ui.host.ScreenHost
import app.navigation4.AppBarPresenter
import app.navigation4.CartFabController
import app.navigation4.NavigationMenuPresenter
import app.navigation4.Navigator2
import app.payment.savingscards.PaymentMethodRepository
import app.profile2.ProfileObserverHub
import app.profile2.ProfileRepository
import app.cart.review.PayPalTokenProvider
import app.cart.review.PickerCallbacks

class MainActivityModule {

    fun createNavigationDelegate(
        navigationDrawer: NavigationMenuPresenter,
        navigator: Navigator2,
        mainActivity: BaseActivity
    ): ScreenHost {
        // The navigation4 AppBarPresenter is returned as a ScreenHost. It reads the activity's
        // binding at call time, so the binding must already exist.
        return AppBarPresenter(mainActivity.binding, navigationDrawer, navigator, mainActivity)
    }

    fun createAppBarDelegate(appBarDelegate: ScreenHost): app.ui.host.AppBarPresenter {
        // app.ui.host.AppBarPresenter is a different class from the imported navigation4.AppBarPresenter.
        // It wraps the ScreenHost built by createNavigationDelegate.
        return app.ui.host.AppBarPresenter(appBarDelegate)
    }

    fun createCartController(
        activity: BaseActivity,
        navigator: Navigator2,
        cartRepository: CartRepository,
        esiAnalyticsTracker: CheckoutActions,
        profileRepository: ProfileRepository,
        appFeatureFlags: FeatureFlags
    ): CartFabController {
        // Only the cart button is taken from the binding; the controller gets no other view from
        // it.
        val buttonCart = activity.binding.buttonCart
        return CartFabController(
            buttonCart,
            navigator,
            cartRepository,
            esiAnalyticsTracker,
            profileRepository,
            appFeatureFlags
        )
    }

    fun createDialogManager(activity: BaseActivity): DialogManager = DialogManager(activity)

    fun createNavigationDrawer(
        activity: BaseActivity,
        navigator: Navigator2,
        esiAnalyticsTracker: CheckoutActions,
        appFeatureFlags: FeatureFlags,
        dialogManager: DialogManager,
        profileRepositoryObservable: ProfileObserverHub
    ): NavigationMenuPresenter {
        // Unlike the cart controller, the drawer receives the whole binding.
        return NavigationMenuPresenter(
            activity.binding,
            navigator,
            esiAnalyticsTracker,
            appFeatureFlags,
            dialogManager,
            profileRepositoryObservable
        )
    }

    fun createPaymentMethodPresenter(
        activity: BaseActivity,
        paymentMethodRepository: PaymentMethodRepository
    ): PickerCallbacks {
        // The PickerCallbacks returned is a PayPalTokenProvider built over the activity and the
        // payment-method repository.
        return PayPalTokenProvider(activity, paymentMethodRepository)
    }
}
