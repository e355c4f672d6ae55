/*
 * Static setters that hand a CancelOrderSuccessDialogFragment its presenter, here an
 * InteractorPresenter, and its navigator, each written to one public field.
 */
package orders.ui;

import com.fentero.patient.ui.orders.CancelOrderSuccessDialogFragment;

import app.navigation4.Navigator2;

public abstract class CancelOrderSuccessInjector {
    public static void injectViewModel(CancelOrderSuccessDialogFragment instance, InteractorPresenter viewModel) {
        instance.presenter = viewModel;
    }

    public static void injectNavigator(CancelOrderSuccessDialogFragment instance, Navigator2 navigator) {
        instance.navigator = navigator;
    }
}
