package filter;

import app.profile2.ProfileRepository;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.prescriptions.PrescriptionListFilterBottomSheetDialogFragment;
import prescription.filter.BasePresenter;

/**
 * Members injector for PrescriptionListFilterBottomSheetDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class PrescriptionListFilterBottomSheetDialogFragmentInjector {

    private PrescriptionListFilterBottomSheetDialogFragmentInjector() {
    }

    public static void injectCacheManager(PrescriptionListFilterBottomSheetDialogFragment target, FragmentScopedCacheManager value) {
        target.cacheManager = value;
    }

    public static void injectPresenter(PrescriptionListFilterBottomSheetDialogFragment target, BasePresenter value) {
        target.presenter = value;
    }

    public static void injectPreferences(PrescriptionListFilterBottomSheetDialogFragment target, ProfileRepository value) {
        target.preferences = value;
    }
}
