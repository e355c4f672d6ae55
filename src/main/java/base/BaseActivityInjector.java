/*
 * Hands BaseActivity its 27 injected dependencies, each by plain field assignment in its own
 * static method. Nothing is stored here and no setter reads another field, so the calls can run in
 * any order; a repeated call overwrites the field, and null is stored without a check.
 * AppBarPresenter and CartFabController arrive wrapped in Dagger's Lazy and are built on their
 * first get(), while every other value is already built when it is passed in. Many field names
 * differ from their types.
 */
package base;

import account.balance.AccountBalanceViewModel;
import app.analytics.BranchIoInitializer;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.auth.LoginSessionManager;
import app.common.PreferenceStore;
import app.common.SessionTimeoutCallbacks;
import app.common.SessionTimeoutTracker;
import app.common.StateHolderList;
import app.coroutine.ScopedCoroutineOwner;
import app.navigation3.TempFileStore;
import app.navigation4.DeepLinkHandler;
import app.navigation4.Navigator2;
import app.network2.SessionInterceptor;
import app.profile2.ProfileObserverHub;
import app.profile2.ProfileRepository;
import app.state.CartStateStore;
import app.storage2.LocalStorage;
import app.ui.host.AppBarPresenter;
import cart2.CartRepository;
import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.core.data.local.cache.OrderListCache;
import com.fentero.patient.notification.push.PushNotificationManager;
import com.fentero.patient.ui.BaseActivity;
import com.fentero.patient.ui.dialog.DialogManager;
import dagger.Lazy;
import app.navigation4.CartFabController;
import garraRo.GarraRo;

/**
 * Members injector for BaseActivity, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class BaseActivityInjector {

    private BaseActivityInjector() {
    }

    public static void injectDialogManager(BaseActivity target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(BaseActivity target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * The StateHolderList is kept in stateHolderManager.
     */
    public static void injectStateHolderList(BaseActivity target, StateHolderList value) {
        target.stateHolderManager = value;
    }

    /**
     * SessionTimeoutCallbacks goes into tokenTimer, while the SessionTimeoutTracker below goes
     * into sessionTimer; these are two separate fields.
     */
    public static void injectSessionTimeoutCallbacks(BaseActivity target, SessionTimeoutCallbacks value) {
        target.tokenTimer = value;
    }

    /**
     * The CartRepository is stored as lifecycleHelper.
     */
    public static void injectCartRepository(BaseActivity target, CartRepository value) {
        target.lifecycleHelper = value;
    }

    public static void injectProfileRepository(BaseActivity target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void injectOrderListCache(BaseActivity target, OrderListCache value) {
        target.orderListCache = value;
    }

    public static void injectSessionTimeoutTracker(BaseActivity target, SessionTimeoutTracker value) {
        target.sessionTimer = value;
    }

    /**
     * FragmentScopedCacheManager and the CacheManager below are different types in different
     * fields, so setting one leaves the other untouched.
     */
    public static void injectFragmentScopedCacheManager(BaseActivity target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectCacheManager(BaseActivity target, CacheManager value) {
        target.cacheManager = value;
    }

    /**
     * TempFileStore is stored in filesManager.
     */
    public static void injectTempFileStore(BaseActivity target, TempFileStore value) {
        target.filesManager = value;
    }

    /**
     * The GarraRo instance is stored as featureHelper.
     */
    public static void injectGarraRo(BaseActivity target, GarraRo value) {
        target.featureHelper = value;
    }

    /**
     * PreferenceStore is stored in sharedPreferencesManager.
     */
    public static void injectPreferenceStore(BaseActivity target, PreferenceStore value) {
        target.sharedPreferencesManager = value;
    }

    public static void injectFeatureFlags(BaseActivity target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }

    public static void injectPushNotificationManager(BaseActivity target, PushNotificationManager value) {
        target.pushNotificationManager = value;
    }

    /**
     * The LoginSessionManager goes into authRepository, and the next setter puts a LocalStorage
     * into authenticationManager.
     */
    public static void injectAuthRepository(BaseActivity target, LoginSessionManager value) {
        target.authRepository = value;
    }

    public static void injectAuthenticationManager(BaseActivity target, LocalStorage value) {
        target.authenticationManager = value;
    }

    public static void injectAdobeAnalyticsTracker(BaseActivity target, CheckoutActions value) {
        target.adobeAnalyticsTracker = value;
    }

    public static void injectBranchAnalyticsTracker(BaseActivity target, BranchIoInitializer value) {
        target.branchAnalyticsTracker = value;
    }

    /**
     * The CartStateStore is stored in mainEventBus.
     */
    public static void injectMainEventBus(BaseActivity target, CartStateStore value) {
        target.mainEventBus = value;
    }

    public static void injectDeepLinkRouter(BaseActivity target, DeepLinkHandler value) {
        target.deepLinkRouter = value;
    }

    /**
     * Lazy defers building the AppBarPresenter until the activity's first get(); the field is
     * lazyPlaceholder.
     */
    public static void injectLazyPlaceholder(BaseActivity target, Lazy<AppBarPresenter> value) {
        target.lazyPlaceholder = value;
    }

    /**
     * CartFabController is deferred the same way and stored in lazyCartHelper.
     */
    public static void injectLazyCartHelper(BaseActivity target, Lazy<CartFabController> value) {
        target.lazyCartHelper = value;
    }

    /**
     * SessionInterceptor is stored as headerInterceptor.
     */
    public static void injectHeaderInterceptor(BaseActivity target, SessionInterceptor value) {
        target.headerInterceptor = value;
    }

    /**
     * An AccountBalanceViewModel is stored in accountRepository.
     */
    public static void injectAccountRepository(BaseActivity target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }

    /**
     * The ScopedCoroutineOwner is stored in coroutineScope.
     */
    public static void injectCoroutineScope(BaseActivity target, ScopedCoroutineOwner value) {
        target.coroutineScope = value;
    }

    /**
     * ProfileObserverHub is stored in profileRepositoryObservable, a separate field from the
     * ProfileRepository set earlier.
     */
    public static void injectProfileRepositoryObservable(BaseActivity target, ProfileObserverHub value) {
        target.profileRepositoryObservable = value;
    }
}
