package dialogs;

import app.presentation.CoverageBaseState;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.MedicationNotCoveredInfoDialogFragment;

/**
 * Members injector for MedicationNotCoveredInfoDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MedicationNotCoveredInfoDialogFragment_MembersInjector {

    private MedicationNotCoveredInfoDialogFragment_MembersInjector() {
    }

    public static void injectDialogManager(MedicationNotCoveredInfoDialogFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectPresenter(MedicationNotCoveredInfoDialogFragment target, CoverageBaseState value) {
        target.presenter = value;
    }
}
