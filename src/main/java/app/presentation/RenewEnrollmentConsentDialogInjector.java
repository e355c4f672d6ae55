/*
 * Static field injectors for RenewEnrollmentConsentDialog, following the same four-setter pattern
 * as the refill dialog. Each setter copies one argument into one fragment field without checks.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.RenewEnrollmentConsentDialog;

import app.navigation4.Navigator2;
import app.prescription2.PrescriptionManager;

public abstract class RenewEnrollmentConsentDialogInjector {
    public static void setListener(RenewEnrollmentConsentDialog fragment, DialogManager listener) {

        fragment.dialogManager = listener;
    }

    public static void setSession(RenewEnrollmentConsentDialog fragment, Navigator2 session) {

        fragment.navigator = session;
    }

    /**
     * The PrescriptionManager is stored in the prescriptionRepository field.
     */
    public static void setFormatter(RenewEnrollmentConsentDialog fragment, PrescriptionManager formatter) {

        fragment.prescriptionRepository = formatter;
    }

    /**
     * The presenter field receives a PrescriptionConsentPresenter, and null is stored as is.
     */
    public static void setViewModel(RenewEnrollmentConsentDialog fragment, PrescriptionConsentPresenter viewModel) {

        fragment.presenter = viewModel;
    }
}
