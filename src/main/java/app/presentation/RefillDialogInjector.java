/*
 * Static field injectors for RefillEnrollmentConsentDialog. Each setter writes one argument into
 * one field of the fragment and does nothing else, so calling one twice just overwrites the
 * earlier value.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.RefillEnrollmentConsentDialog;

import app.navigation4.Navigator2;
import app.prescription2.PrescriptionManager;

public abstract class RefillDialogInjector {
    public static void setListener(RefillEnrollmentConsentDialog fragment, DialogManager listener) {

        fragment.dialogManager = listener;
    }

    public static void setSession(RefillEnrollmentConsentDialog fragment, Navigator2 session) {

        fragment.navigator = session;
    }

    /**
     * Fills prescriptionRepository with the given PrescriptionManager.
     */
    public static void setFormatter(RefillEnrollmentConsentDialog fragment, PrescriptionManager formatter) {

        fragment.prescriptionRepository = formatter;
    }

    /**
     * The presenter field gets a PrescriptionPresenterBase, stored as is even when null.
     */
    public static void setViewModel(RefillEnrollmentConsentDialog fragment, PrescriptionPresenterBase presenter) {

        fragment.presenter = presenter;
    }
}
