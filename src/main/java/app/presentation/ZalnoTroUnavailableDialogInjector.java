/*
 * Static injector that stores a ConsentDetailPresenter in ZalnoTroUnavailableDialogFragment's
 * presenter field.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.ZalnoTroUnavailableDialogFragment;

public abstract class ZalnoTroUnavailableDialogInjector {
    public static void setViewModel(ZalnoTroUnavailableDialogFragment fragment, ConsentDetailPresenter viewModel) {
        fragment.presenter = viewModel;
    }
}
