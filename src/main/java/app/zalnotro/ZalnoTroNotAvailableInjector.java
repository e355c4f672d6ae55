package app.zalnotro;

import com.fentero.patient.ui.zalnotro.ZalnoTroNotAvailableDialogFragment;

public abstract class ZalnoTroNotAvailableInjector {


    /**
     * Takes a ZalnoTroAlertDialogBase, so the dialog can call refreshView on it.
     */
    public static void injectAlertDialog(
            ZalnoTroNotAvailableDialogFragment instance, ZalnoTroAlertDialogBase presenter) {
        instance.presenter = presenter;
    }
}
