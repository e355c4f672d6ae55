/*
 * Creates the navigators an activity uses. The nav controller is handed out as a lambda, and every
 * navigator receives that lambda rather than a NavController. provideMainCoordinator passes its
 * many dependencies straight into Navigator2.
 */
package app.di

import account.balance.AccountBalanceViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.analytics.FeatureFlags
import app.auth.LoginSessionManager
import app.common.StateHolderList
import app.navigation3.Tracker
import app.navigation4.Navigator2
import app.orders.OrderRepository
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.selbeto.SelbeToNavigator
import app.zalnotro.ZalnoTroNavigator
import cart2.CartRepository
import com.fentero.core.data.local.cache.CacheManager
import com.fentero.patient.ui.BaseActivity
import com.fentero.patient.ui.registration.RegistrationNavigator
import com.weltenia.medcopharmacy.R
import emergency.EmergencyMessageRepository

/**
 * The activity's navigators. Each takes the activity's NavController through a provider, read
 * on first use, after the activity has set its content view.
 */
class ActivityNavigationModule {

    /**
     * Each call of the lambda repeats the lookup of navHostFragment. If no fragment has that id,
     * or the one found is not a NavHostFragment, the cast throws.
     */
    fun provideNavControllerProvider(activity: BaseActivity): () -> NavController = {
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    /**
     * The arguments are not passed in parameter order: tracker comes before navControllerProvider,
     * in the order the Navigator2 constructor takes them.
     */
    fun provideMainCoordinator(
        activity: BaseActivity,
        loginSessionManager: LoginSessionManager,
        profileRepository: ProfileRepository,
        accountBalanceViewModel: AccountBalanceViewModel,
        prescriptionManager: PrescriptionManager,
        emergencyMessageRepository: EmergencyMessageRepository,
        cartRepository: CartRepository,
        orderRepository: OrderRepository,
        cacheManager: CacheManager,
        stateHolderList: StateHolderList,
        featureFlags: FeatureFlags,
        navControllerProvider: () -> NavController,
        tracker: Tracker
    ): Navigator2 = Navigator2(
        activity, loginSessionManager, profileRepository, accountBalanceViewModel, prescriptionManager,
        emergencyMessageRepository, cartRepository, orderRepository, cacheManager, stateHolderList,
        featureFlags, tracker, navControllerProvider
    )

    /**
     * The three remaining navigators share one shape: the nav controller lambda, the activity, and
     * the activity's OnBackPressedDispatcher.
     */
    fun provideRegistrationNavigator(activity: BaseActivity, navControllerProvider: () -> NavController): RegistrationNavigator =
        RegistrationNavigator(navControllerProvider, activity, activity.onBackPressedDispatcher)

    fun provideHomeNavigator(activity: BaseActivity, navControllerProvider: () -> NavController): SelbeToNavigator =
        SelbeToNavigator(navControllerProvider, activity, activity.onBackPressedDispatcher)

    fun provideOrderNavigator(activity: BaseActivity, navControllerProvider: () -> NavController): ZalnoTroNavigator =
        ZalnoTroNavigator(navControllerProvider, activity, activity.onBackPressedDispatcher)
}
