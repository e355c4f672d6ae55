/*
 * Static field injectors for DodConsentDialog, built with the same four-setter shape as
 * ProductDialogInjector. Each setter copies its argument into one field without checks.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.DodConsentDialog;

import app.navigation4.Navigator2;
import app.prescription2.PrescriptionManager;

public abstract class ProductDialogInjector3 {
    public static void setListener(DodConsentDialog fragment, DialogManager listener) {

        fragment.dialogManager = listener;
    }

    public static void setSession(DodConsentDialog fragment, Navigator2 session) {

        fragment.navigator = session;
    }

    /**
     * The PrescriptionManager is kept in the prescriptionRepository field.
     */
    public static void setFormatter(DodConsentDialog fragment, PrescriptionManager formatter) {

        fragment.prescriptionRepository = formatter;
    }

    /**
     * The presenter field receives a ConsentFlowPresenter.
     */
    public static void setViewModel(DodConsentDialog fragment, ConsentFlowPresenter presenter) {

        fragment.presenter = presenter;
    }
}
