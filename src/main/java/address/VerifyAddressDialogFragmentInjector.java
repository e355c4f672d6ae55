package address;

import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import com.fentero.patient.ui.address.VerifyAddressDialogFragment;
import com.fentero.patient.ui.address.VerifyAddressPresenter;

/**
 * Members injector for VerifyAddressDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class VerifyAddressDialogFragmentInjector {

    private VerifyAddressDialogFragmentInjector() {
    }

    public static void injectPresenter(VerifyAddressDialogFragment target, VerifyAddressPresenter value) {
        target.presenter = value;
    }

    public static void injectPrescriptionRepository(VerifyAddressDialogFragment target, PrescriptionManager value) {
        target.prescriptionRepository = value;
    }

    public static void injectProfileRepository(VerifyAddressDialogFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
