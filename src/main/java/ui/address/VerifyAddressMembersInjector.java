/*
 * Wires three dependencies into a VerifyAddressDialogFragment, with each static setter storing one
 * reference in a public field.
 */
package ui.address;

import com.fentero.patient.ui.address.VerifyAddressPresenter;
import com.fentero.patient.ui.address.VerifyAddressDialogFragment;

import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;

public abstract class VerifyAddressMembersInjector {
    /**
     * Called setNavigator, but it wires the PrescriptionManager.
     */
    public static void setNavigator(VerifyAddressDialogFragment fragment, PrescriptionManager prescriptionRepository) {
        fragment.prescriptionRepository = prescriptionRepository;
    }

    /**
     * The VerifyAddressPresenter becomes the fragment's presenter.
     */
    public static void setAddressCallbacks(VerifyAddressDialogFragment fragment, VerifyAddressPresenter abstractAddressPresenter) {
        fragment.presenter = abstractAddressPresenter;
    }

    /**
     * Called setTracker, but it wires the ProfileRepository.
     */
    public static void setTracker(VerifyAddressDialogFragment fragment, ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }
}
