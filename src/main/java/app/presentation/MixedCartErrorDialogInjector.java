/*
 * Static injector that stores an ActionBaseState in the mixed cart error dialog fragment's
 * presenter field.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.MixedCartErrorDialogFragment;

public abstract class MixedCartErrorDialogInjector {
    public static void setViewModel(MixedCartErrorDialogFragment fragment, ActionBaseState viewModel) {

        fragment.presenter = viewModel;
    }
}
