/*
 * Static field injectors for DodConsentBottomSheet, each filling one field. They store a
 * DialogManager and a Navigator2, plus a PrescriptionManager held in prescriptionRepository.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.DodConsentBottomSheet;

import app.navigation4.Navigator2;
import app.prescription2.PrescriptionManager;

public abstract class ProductDialogInjector {
    public static void setListener(DodConsentBottomSheet fragment, DialogManager listener) {

        fragment.dialogManager = listener;
    }

    public static void setSession(DodConsentBottomSheet fragment, Navigator2 session) {

        fragment.navigator = session;
    }

    public static void setFormatter(DodConsentBottomSheet fragment, PrescriptionManager formatter) {

        fragment.prescriptionRepository = formatter;
    }

    /**
     * Takes ConsentFlowPresenterBase, whereas ProductDialogInjector3 passes a ConsentFlowPresenter
     * to DodConsentDialog.
     */
    public static void setViewModel(DodConsentBottomSheet fragment, ConsentFlowPresenterBase presenter) {

        fragment.presenter = presenter;
    }
}
