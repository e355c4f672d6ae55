/*
 * Static field injectors for the optional overdue balance dialog. A Navigator2 goes into navigator
 * and an OverdueBalancePresenter into presenter, with no checks on either argument.
 */
package app.presentation;

import com.fentero.patient.ui.dialog.OptionalOverdueBalanceDialogFragment;

import app.navigation4.Navigator2;

public abstract class OptionalOverdueBalanceDialogInjector {
    public static void setSession(OptionalOverdueBalanceDialogFragment fragment, Navigator2 navigator) {

        fragment.navigator = navigator;
    }

    public static void setViewModel(OptionalOverdueBalanceDialogFragment fragment, OverdueBalancePresenter viewModel) {

        fragment.presenter = viewModel;
    }
}
