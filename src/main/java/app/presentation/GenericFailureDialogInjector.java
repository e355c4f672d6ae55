/*
 * Static injector that assigns a GenericWarningPresenter to the generic failure dialog fragment's
 * presenter field, storing null as is.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.GenericFailureDialogFragment;

import ui.dialogs.GenericWarningPresenter;

public abstract class GenericFailureDialogInjector {

    public static void setViewModel(GenericFailureDialogFragment fragment, GenericWarningPresenter viewModel) {

        fragment.presenter = viewModel;
    }
}
