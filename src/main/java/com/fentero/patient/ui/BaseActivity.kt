/*
 * Hosts the app's navigation screen and wires session, navigation and push handling around it.
 * onCreate first builds the screen component and injects all fields. It then inflates the layout,
 * subscribes to the cart state store's events, registers the session and token timers for
 * lifecycle callbacks, and routes the launching intent; onDestroy removes those registrations.
 * Store events become logout, token refresh or force-upgrade navigation on the main thread. Launch
 * and onNewIntent intents both go through handleIntent, which splits payment return URLs, push
 * notifications, view deep links and local notification actions.
 */
package com.fentero.patient.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.analytics.BranchIoInitializer
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.auth.LoginSessionManager
import app.common.PreferenceStore
import app.common.SessionTimeoutCallbacks
import app.common.SessionTimeoutTracker
import app.common.StateHolderList
import app.coroutine.ScopedCoroutineOwner
import app.injection.ScreenComponent
import app.lazy.Component
import app.navigation2.hasBackStackEntry
import app.navigation4.CartFabController
import app.navigation4.DeepLinkHandler
import app.navigation4.Navigator2
import app.network2.AuthErrorInterceptor
import app.network2.SessionInterceptor
import app.profile2.ProfileObserverHub
import app.profile2.ProfileRepository
import app.state.CartListener
import app.state.CartStateStore
import app.storage2.LocalStorage
import app.ui.binding.ActivityMainBinding
import app.raltetra.CrashReporter
import app.raltetra.FragmentLifecycleLogger
import app.auth.idx.AuthStep
import app.navigation3.TempFileStore
import account.balance.AccountBalanceViewModel
import cart2.CartRepository
import com.fentero.core.data.local.cache.CacheManager
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.patient.BaseApplication
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.data.local.deeplink.DeepLink.Companion.isSSOIntent
import com.fentero.patient.data.local.forceupgrade.ForceUpgrade
import com.fentero.patient.data.remote.ForceUpgradeInterceptor
import com.fentero.patient.notification.push.PushNotificationManager
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import garraRo.GarraRo
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import dagger.Lazy
import app.ui.host.AppBarPresenter
import app.logging.Logger
import dagger.ComponentFactory

abstract class BaseActivity : AppCompatActivity(), Component.ComponentProvider {
    @Inject
    lateinit var authRepository: LoginSessionManager

    @Inject
    lateinit var authenticationManager: LocalStorage

    @Inject
    lateinit var adobeAnalyticsTracker: CheckoutActions

    @Inject
    lateinit var branchAnalyticsTracker: BranchIoInitializer

    @Inject
    lateinit var lifecycleHelper: CartRepository

    @Inject
    lateinit var mainEventBus: CartStateStore

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var deepLinkRouter: DeepLinkHandler

    @Inject
    lateinit var sharedPreferencesManager: PreferenceStore

    @Inject
    lateinit var orderListCache: OrderListCache

    @Inject
    lateinit var lazyPlaceholder: Lazy<AppBarPresenter>

    @Inject
    lateinit var lazyCartHelper: Lazy<CartFabController>

    @Inject
    lateinit var headerInterceptor: SessionInterceptor

    @Inject
    lateinit var filesManager: TempFileStore

    @Inject
    lateinit var accountRepository: AccountBalanceViewModel

    /**
     * Assigned in buildComponent, not injected, so it cannot be read before onCreate has called
     * initComponent.
     */
    lateinit var component: ScreenComponent

    @Inject
    lateinit var stateHolderManager: StateHolderList

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var sessionTimer: SessionTimeoutTracker

    @Inject
    lateinit var tokenTimer: SessionTimeoutCallbacks

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var coroutineScope: ScopedCoroutineOwner

    @Inject
    lateinit var featureHelper: GarraRo

    @Inject
    lateinit var appFeatureFlags: FeatureFlags

    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var profileRepositoryObservable: ProfileObserverHub

    /**
     * Forwards to the ComponentFactory bound to this activity. delegate is declared below but is
     * set during construction, so it exists before any caller can reach get.
     */
    override operator fun <T : Component> get(klass: KClass<T>): T {
        return delegate.get(klass)
    }

    private val delegate = ComponentFactory(this)

    /**
     * Resolved on first read. The cast assumes the inflated layout contains a NavHostFragment with
     * id navHostFragment, so it must not be read before setContentView.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    /**
     * Events not listed are ignored. The store hands events on from its own (IO) scope; they are handled, and
     * navigate, on the main thread.
     */
    private val mainEventListener = CartListener { event ->
        runOnUiThread { when (event) {
            // A refresh event tries to renew the access token, and a failed refresh drops the
            // stored token and logs out.
            SessionTimeoutCallbacks.TokenRefreshEvent -> refreshAuthToken()
            SessionTimeoutCallbacks.TokenRefreshFailureEvent -> revokeAuthToken()
            // Session timeout and authentication errors both end in navigator.logOut.
            SessionTimeoutTracker.SessionTimeoutEvent -> navigateToStart()
            AuthErrorInterceptor.AuthenticationErrorEvent -> navigateToLogin()
            is ForceUpgradeInterceptor.ForceUpgradeEvent -> showForceUpgrade(event.forceUpgrade)
        } }
    }

    /**
     * navigateToLogin and navigateToStart both call navigator.logOut.
     */
    fun navigateToLogin() {
        navigator.logOut()
    }

    fun navigateToStart() {
        navigator.logOut()
    }

    /**
     * Deletes the local entry keyed by the current access token in a launched coroutine, so logout
     * does not wait for it. With no access token, only the logout runs.
     */
    fun revokeAuthToken() {
        headerInterceptor.getAccessToken()?.let {
            coroutineScope.launch {
                authenticationManager.deleteById(it)
            }
        }
        navigateToLogin()
    }

    /**
     * Looks up the refresh token in local storage. AuthenticationSuccess restarts the session
     * timer and installs the new access token, and every other listed step starts the idle timer.
     * With no refresh token nothing happens.
     */
    fun refreshAuthToken() {
        authRepository.getRefreshToken()?.let {
            coroutineScope.launch {
                when (val token = authenticationManager.findById(it)) {
                    is AuthStep.AuthenticationSuccess -> {
                        tokenTimer.startSessionTimer()
                        headerInterceptor.setAccessToken(token.tokens.accessToken)
                    }

                    is AuthStep.AuthErrors,
                    AuthStep.RegisterPassword,
                    is AuthStep.SelectAuthenticator,
                    is AuthStep.VerifyAuthenticator -> {
                        tokenTimer.startIdleTimer()
                    }

                }
            }
        }
    }

    /**
     * Open dialogs are dismissed first so none stays above the force-upgrade screen.
     */
    fun showForceUpgrade(upgrade: ForceUpgrade) {
        dialogManager.dismissAllDialogs()
        navigator.navigateToForceUpgrade(upgrade)
    }

    /**
     * Signed-out users stay where they are.
     */
    fun openDoseReminder() {
        if (authRepository.hasAccessToken() == true) {
            navigator.navigateToRewards()
        }
    }

    /**
     * The order matters. The payment return scheme and push intents both return early, so neither
     * is ever handled as an action-based deep link.
     */
    fun handleIntent(intent: Intent) {
        if (intent.data?.scheme == "com.weltenia.medcopharmacy.braintree") {
            // Braintree return URL: keep the intent so that getIntent() returns it.
            setIntent(intent)
            return
        }

        if (PushNotificationManager.isPushNotificationIntent(intent)) {
            handlePushIntent(intent)
            return
        }

        when (intent.action) {
            // Caches, state holders and the session interceptor are reset before routing, so the
            // linked screen loads from fresh state.
            Intent.ACTION_VIEW -> {
                cacheManager.invalidateAll()

                stateHolderManager.resetAll()

                headerInterceptor.reset()

                // If the intent has no data, toString on the null Uri gives the text "null".
                adobeAnalyticsTracker.trackDeepLink(intent.data.toString())

                // SSO intents go to the deep-link router and skip Branch link parsing.
                if (intent.isSSOIntent()) {
                    deepLinkRouter.handleIntent(intent)
                    return
                }

                // A null link from the Branch tracker means no navigation.
                val link = DeepLink.from(branchAnalyticsTracker)
                if (link != null) {
                    navigator.navigateToDeepLink(link)
                }
            }

            "com.fentero.patient.DOSE_REMINDER_NOTIFICATION_INTENT" -> openDoseReminder()
            "com.fentero.patient.DEFAULT_NOTIFICATION_INTENT" -> Logger.log("Default notification")
        }
    }

    /**
     * Missing extras become empty strings, so a destination is always built. For example,
     * invoiceNumber "A1" alone gives OrdersWithInvoice("A1", "", ""). Signed-in users with
     * three-level orders enabled get the full destination, other signed-in users only the invoice
     * number. Signed-out users get the destination wrapped in a push deep link.
     */
    fun handleOrderListIntent(intent: Intent) {
        val invoiceNumber = intent.extras?.getString("invoiceNumber") ?: ""
        val rxCount = intent.extras?.getString("rxCount") ?: ""
        val rxNumbers = intent.extras?.getString("rxNumbers") ?: ""
        val destination = DeepLink.Destination.OrdersWithInvoice(invoiceNumber, rxCount, rxNumbers)

        if (authRepository.hasAccessToken()) {
            if (appFeatureFlags.isThreeLevelOrdersEnabled()) {
                deepLinkRouter.routeDestination(destination)
            } else {
                navigator.navigateToInvoice(invoiceNumber)
            }
        } else {
            navigator.navigateToDeepLink(DeepLink.PushNotificationDeepLink(destination = destination))
        }
    }

    /**
     * The click is reported here, after navigation, because handlePushIntent skips the report for
     * this action.
     */
    fun handlePrescriptionsIntent(intent: Intent) {
        if (authRepository.hasAccessToken()) {
            navigator.navigateToOrderSetup()
        } else {
            navigator.navigateToDeepLink(
                DeepLink.PushNotificationDeepLink(
                    destination = DeepLink.Destination.Prescriptions
                )
            )
        }
        if (intent.hasExtra("messageId")) {
            intent.extras?.getString("messageId")?.let {
                pushNotificationManager.reportNotificationActivity(it, "CLICKED")
            }
        }
    }

    /**
     * Signed-out users get no navigation.
     */
    fun handleDefaultPushIntent() {
        if (authRepository.hasAccessToken()) {
            navigator.navigateToMainGraph()
        }
    }

    fun handlePushIntent(intent: Intent) {
        // Reported for any push intent carrying a messageId, before routing; prescriptions
        // intents report their own click in handlePrescriptionsIntent.
        intent.extras?.getString("messageId")?.takeIf { intent.action != "com.fentero.patient.PRESCRIPTIONS_LIST_NOTIFICATION_INTENT" }?.let {
            pushNotificationManager.reportNotificationActivity(it, "CLICKED")
        }
        // Push actions not listed are ignored after the click report.
        when (intent.action) {
            "com.fentero.patient.ORDER_LIST_NOTIFICATION_INTENT" -> handleOrderListIntent(intent)
            "com.fentero.patient.PRESCRIPTIONS_LIST_NOTIFICATION_INTENT" -> handlePrescriptionsIntent(intent)
            "com.fentero.patient.PUSH_DEFAULT_NOTIFICATION_INTENT" -> handleDefaultPushIntent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and every later step, because it assigns component and
        // injects the lateinit fields used below.
        initComponent(savedInstanceState)

        // Initialize profile repository with saved state
        profileRepository.restoreState(savedInstanceState)

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Throws IllegalStateException at startup if the toolbar's debug view is visible.
        if (binding.toolbarExpressScripts.composeViewDebug.visibility == View.VISIBLE) {
            error("Dark Mode switch should only be visible in DEBUG.")
        }

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // Removed in onDestroy, so the store stops calling into this activity once it is
        // destroyed.
        mainEventBus.addListener(mainEventListener)

        // A non-null bundle means the activity is being recreated, and the dialog manager is told
        // so.
        if (savedInstanceState != null) {
            dialogManager.setRestored(true)
        }

        // sessionTimer watches profile changes, the lifecycle of every activity and, below, this
        // activity's fragments. tokenTimer watches only activity lifecycles.
        profileRepositoryObservable.addObserver(sessionTimer)
        application.registerActivityLifecycleCallbacks(sessionTimer)
        application.registerActivityLifecycleCallbacks(tokenTimer)

        navController.addOnDestinationChangedListener(navDestinationListener)

        // log the fragment lifecycle when a crash reporter is present
        CrashReporter.instance?.let {
            supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleLogger(it), true)
        }

        // Runs only after navController and the listeners are set up, because routing may
        // navigate.
        handleIntent(intent)

        // On recreation without an access token, and with homeFragment on the back stack, returns
        // to setup options and closes dialogs.
        redirectIfSignedOut(savedInstanceState)

        // Drops each fragment's scoped cache when that fragment is destroyed. The true flag
        // includes nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                fragmentScopedCacheManager.removeScope(f)
            }
        }, true)

        supportFragmentManager.registerFragmentLifecycleCallbacks(sessionTimer, true)

        // Pending dialogs are shown last, once navigation and restored state are in place.
        dialogManager.showPending()
    }

    /**
     * Undoes onCreate's store, observer and lifecycle registrations. The cart FAB controller is
     * also taken off the cart items notifier.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainEventBus.removeListener(mainEventListener)

        profileRepositoryObservable.removeObserver(sessionTimer)
        application.unregisterActivityLifecycleCallbacks(sessionTimer)
        application.unregisterActivityLifecycleCallbacks(tokenTimer)
        dialogManager.clearAll()

        navController.removeOnDestinationChangedListener(navDestinationListener)
        lifecycleHelper.getCartItemsNotifier().unregisterObserver(navDestinationListener)

        filesManager.clearTempDir()

        // Clear profile repository when activity is destroyed
        profileRepository.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Restores the cart FAB controller state written in onSaveInstanceState.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        navDestinationListener.restoreState(savedInstanceState)
    }

    /**
     * Every resume invalidates enrollment for IRA-eligible profiles. A null profile counts as not
     * eligible.
     */
    override fun onResume() {
        super.onResume()
        if (profileRepository.getProfile()?.isIraEligible == true) {
            accountRepository.invalidateEnrollment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navDestinationListener.saveState(outState)

        // Save profile repository state
        profileRepository.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Caches saved in onStop are restored here.
        fragmentScopedCacheManager.restoreCaches()
    }

    override fun onStop() {
        // Saved before super.onStop.
        fragmentScopedCacheManager.saveCaches()
        super.onStop()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key event resets the session timeout.
        sessionTimer.onUserActivity()
    }

    fun initComponent(savedInstanceState: Bundle?) {
        buildComponent(savedInstanceState)
    }

    /**
     * Builds a screen subcomponent from the application's component, passing this activity and the
     * saved bundle, then injects this activity's fields. The cast throws ClassCastException if the
     * application is not a BaseApplication.
     */
    fun buildComponent(savedInstanceState: Bundle?) {
        component = (application as BaseApplication).appComponent
            .subcomponentBuilder()
            .setScreenModule(this)
            .setBundle(savedInstanceState)
            .build()
        component.injectBaseActivity(this)
    }

    fun redirectIfSignedOut(savedInstanceState: Bundle?) {
        // All three conditions must hold. A fresh launch, with a null bundle, never redirects.
        if (savedInstanceState != null &&
            authRepository.hasAccessToken() != true &&
            navController.hasBackStackEntry(R.id.homeFragment)
        ) {
            navigator.navigateToSetupOptions(false)
            dialogManager.dismissAllDialogs()
        }
    }

    /**
     * Every read calls lazyCartHelper.get(). dagger.Lazy creates the controller on the first read
     * and returns the same instance afterwards.
     */
    val navDestinationListener: CartFabController
        get() = lazyCartHelper.get()

    /**
     * Set in onCreate, and reading it earlier throws.
     */
    lateinit var binding: ActivityMainBinding

    companion object

}
