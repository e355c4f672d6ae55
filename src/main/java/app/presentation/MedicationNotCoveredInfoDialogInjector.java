/*
 * Static field injectors for the medication-not-covered dialog fragment, each writing one argument
 * straight into one field. A DialogManager goes into dialogManager, a Navigator2 into
 * viewModelFactory, and a CoverageBaseState into presenter. None of them checks for null.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.MedicationNotCoveredInfoDialogFragment;

import app.navigation4.Navigator2;

public abstract class MedicationNotCoveredInfoDialogInjector {
    public static void setListener(MedicationNotCoveredInfoDialogFragment fragment, DialogManager listener) {

        fragment.dialogManager = listener;
    }

    public static void setSession(MedicationNotCoveredInfoDialogFragment fragment, Navigator2 viewModelFactory) {

        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setViewModel(MedicationNotCoveredInfoDialogFragment fragment, CoverageBaseState viewModel) {

        fragment.presenter = viewModel;
    }
}
