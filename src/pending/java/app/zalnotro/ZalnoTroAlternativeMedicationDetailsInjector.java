package app.zalnotro;

import app.lansatra.ZalnoTroRepository;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.zalnotro.ZalnoTroEditPrescriptionFragment;
import dagger.Lazy;

/**
 * Members injector for ZalnoTroEditPrescriptionFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ZalnoTroAlternativeMedicationDetailsInjector {

    private ZalnoTroAlternativeMedicationDetailsInjector() {
    }

    public static void injectTracker(ZalnoTroEditPrescriptionFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogListener(ZalnoTroEditPrescriptionFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectPresenter(ZalnoTroEditPrescriptionFragment target, ZalnoTroBasePresenter2 value) {
        target.presenter = value;
    }

    public static void injectNavigator(ZalnoTroEditPrescriptionFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectCacheManager(ZalnoTroEditPrescriptionFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectProfileRepository(ZalnoTroEditPrescriptionFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void injectZalnoTroRepository(ZalnoTroEditPrescriptionFragment target, ZalnoTroRepository value) {
        target.zalnoTroRepository = value;
    }
}
