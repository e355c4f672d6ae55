/*
 * Static setters that fill the dependency fields of a PrescriptionDetailsFragment, one dependency
 * per call. They cover cart access, separate use cases for adding and removing, prescription and
 * order data, the profile, navigation, dialogs, feature flags, a preference store, the app bar
 * helper and the details presenter. No method returns a value or checks its argument, and each
 * writes a different field. The calls can therefore run in any order, and a field the caller skips
 * keeps its prior value. The class is abstract and has no instance members, so it serves only as a
 * holder for these methods.
 */
package app.prescription;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import app.cart.usecase.CartAddRxUseCase;
import app.cart.usecase.CartMedicationUseCase;
import cart2.CartRepository;
import app.cart.usecase.PrescriptionCartRepository;
import app.common.PreferenceStore;
import app.navigation4.Navigator2;
import app.orders.OrderRepository;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.prescriptions.PrescriptionDetailsFragment;
import com.fentero.patient.ui.prescriptions.PrescriptionDetailsPresenter;

public abstract class PrescriptionDetailsFragmentInjector {
    /**
     * Overwrites cartRepository on each call, so if this runs twice only the last repository is
     * kept.
     */
    public static void injectPresenter(PrescriptionDetailsFragment target,
                                       CartRepository cartRepository) {
        target.cartRepository = cartRepository;
    }

    /**
     * The flag type is written fully qualified as app.analytics.FeatureFlags rather than imported,
     * and its value goes into appFeatureFlags.
     */
    public static void injectNavigator(PrescriptionDetailsFragment target,
                                       app.analytics.FeatureFlags appFeatureFlags) {
        target.appFeatureFlags = appFeatureFlags;
    }

    public static void injectRouter(PrescriptionDetailsFragment target,
                                    CartAddRxUseCase addPrescriptionToCartUseCase) {
        target.addPrescriptionToCartUseCase = addPrescriptionToCartUseCase;
    }

    public static void injectDialogManager(PrescriptionDetailsFragment target,
                                           DialogManager dialogManager) {
        target.dialogManager = dialogManager;
    }

    public static void injectRepository(PrescriptionDetailsFragment target,
                                        PrescriptionCartRepository prescriptionsUseCase) {
        target.getPrescriptionsUseCase = prescriptionsUseCase;
    }

    /**
     * Keeps the dagger Lazy wrapper rather than the AppBarPresenter, so the presenter is built on
     * the first get() and that instance is reused afterwards.
     */
    public static void injectSessionManager(PrescriptionDetailsFragment target,
                                            Lazy<AppBarPresenter> lazyAppBarHelper) {
        target.lazyAppBarHelper = lazyAppBarHelper;
    }

    public static void injectPrefs(PrescriptionDetailsFragment target,
                                   Navigator2 navigator) {
        target.navigator = navigator;
    }

    public static void injectTracker(PrescriptionDetailsFragment target,
                                     OrderRepository orderRepository) {
        target.orderRepository = orderRepository;
    }

    public static void injectLoader(PrescriptionDetailsFragment target,
                                    PrescriptionManager prescriptionRepository) {
        target.prescriptionRepository = prescriptionRepository;
    }

    public static void injectDetailsPresenter(PrescriptionDetailsFragment target,
                                              PrescriptionDetailsPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectListener(PrescriptionDetailsFragment target,
                                      ProfileRepository profileRepository) {
        target.profileRepository = profileRepository;
    }

    /**
     * The removal use case is a CartMedicationUseCase kept in its own field, separate from the
     * CartAddRxUseCase that injectRouter stores, so adding and removing are set by two distinct
     * calls.
     */
    public static void injectExecutor(PrescriptionDetailsFragment target,
                                      CartMedicationUseCase removePrescriptionFromCartUseCase) {
        target.removePrescriptionFromCartUseCase = removePrescriptionFromCartUseCase;
    }

    public static void injectFormatter(PrescriptionDetailsFragment target,
                                       PreferenceStore resourceHelper) {
        target.resourceHelper = resourceHelper;
    }
}
