/*
 * Static setters that fill the dependency fields of a PrescriptionListFragment: seventeen methods
 * write sixteen fields, because injectListPresenter and injectExecutor both write
 * resourceProvider. Each call stores its argument unchecked and returns nothing, so call order
 * matters only for that shared field. Field names follow the code as written: a
 * PrescriptionFilters value goes into dataStore, and a PrescriptionManager goes into
 * prescriptionStore.
 */
package app.prescription;

import app.analytics.CheckoutActions;
import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import app.cart.usecase.CartAddRxUseCase;
import app.cart.usecase.CartMedicationUseCase;
import cart2.CartRepository;
import app.cart.usecase.PrescriptionCartRepository;
import app.common.ValvarexPackageChecker;
import app.navigation4.Navigator2;
import app.orders.OrderRepository;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.core.data.local.cache.PrescriptionSearchCache;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.prescriptions.PrescriptionListFragment;

public abstract class PrescriptionListFragmentInjector {
    /**
     * Writes resourceProvider, the same field that injectExecutor writes, so whichever of the two
     * runs last decides which CartMedicationUseCase the fragment keeps.
     */
    public static void injectListPresenter(PrescriptionListFragment target,
                                           CartMedicationUseCase resourceProvider) {
        target.resourceProvider = resourceProvider;
    }

    /**
     * The type is written fully qualified as app.analytics.FeatureFlags rather than imported.
     */
    public static void injectNavigator(PrescriptionListFragment target,
                                       app.analytics.FeatureFlags appFeatureFlags) {
        target.appFeatureFlags = appFeatureFlags;
    }

    public static void injectDialogManager(PrescriptionListFragment target,
                                           DialogManager dialogManager) {
        target.dialogManager = dialogManager;
    }

    public static void injectErrorHandler(PrescriptionListFragment target,
                                          CheckoutActions pharmacyConfig) {
        target.pharmacyConfig = pharmacyConfig;
    }

    public static void injectCacheManager(PrescriptionListFragment target,
                                          FragmentScopedCacheManager cacheManager) {
        target.cacheManager = cacheManager;
    }

    public static void injectRepository(PrescriptionListFragment target,
                                        PrescriptionCartRepository userSession) {
        target.userSession = userSession;
    }

    /**
     * Keeps the dagger Lazy wrapper, so the AppBarPresenter is created on the first get() and the
     * same instance is returned after that.
     */
    public static void injectSessionManager(PrescriptionListFragment target,
                                            Lazy<AppBarPresenter> lazyAppBarHelper) {
        target.lazyAppBarHelper = lazyAppBarHelper;
    }

    public static void injectPrefs(PrescriptionListFragment target,
                                   Navigator2 navigator) {
        target.navigator = navigator;
    }

    public static void injectTracker(PrescriptionListFragment target,
                                     OrderRepository analyticsLogger) {
        target.analyticsLogger = analyticsLogger;
    }

    public static void injectRouter(PrescriptionListFragment target,
                                    ValvarexPackageChecker patientRepository) {
        target.patientRepository = patientRepository;
    }

    /**
     * The PrescriptionFilters instance is kept in dataStore, while prescription data goes into
     * prescriptionStore through injectLoader.
     */
    public static void injectFilter(PrescriptionListFragment target,
                                    PrescriptionFilters stateHolder) {
        target.dataStore = stateHolder;
    }

    public static void injectLoader(PrescriptionListFragment target,
                                    PrescriptionManager dataStore) {
        target.prescriptionStore = dataStore;
    }

    public static void injectSearchCache(PrescriptionListFragment target,
                                         PrescriptionSearchCache searchCache) {
        target.searchCache = searchCache;
    }

    /**
     * The parameter is typed as PrescriptionPresenterBase, so any subclass of that abstract
     * presenter can be supplied.
     */
    public static void injectAdapter(PrescriptionListFragment target,
                                     PrescriptionPresenterBase presenter) {
        target.presenter = presenter;
    }

    public static void injectListener(PrescriptionListFragment target,
                                      ProfileRepository profileRepository) {
        target.profileRepository = profileRepository;
    }

    /**
     * Second writer of resourceProvider; see injectListPresenter for the ordering this creates.
     */
    public static void injectExecutor(PrescriptionListFragment target,
                                      CartMedicationUseCase preferenceStore) {
        target.resourceProvider = preferenceStore;
    }

    /**
     * Puts the CartAddRxUseCase in preferenceStore, a field separate from resourceProvider, so the
     * add and remove use cases are held apart.
     */
    public static void injectCartAddRxUseCase(PrescriptionListFragment target,
                                              CartAddRxUseCase preferenceStore) {
        target.preferenceStore = preferenceStore;
    }
}
