/*
 * Static field injectors for the mandatory overdue balance dialog. setSession stores a Navigator2
 * in viewModelFactory, and setViewModel stores a ConfirmationPresenterBase in presenter.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.MandatoryOverdueBalanceDialogFragment;

import app.navigation4.Navigator2;

public abstract class MandatoryOverdueBalanceDialogInjector {
    public static void setSession(MandatoryOverdueBalanceDialogFragment fragment, Navigator2 viewModelFactory) {

        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setViewModel(MandatoryOverdueBalanceDialogFragment fragment, ConfirmationPresenterBase viewModel) {

        fragment.presenter = viewModel;
    }
}
