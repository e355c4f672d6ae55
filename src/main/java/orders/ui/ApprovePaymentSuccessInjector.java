/*
 * Static setters that write a presenter and a navigator into public fields of an
 * ApprovePaymentSuccessDialogFragment; each sets one field without a null check, so their order
 * does not matter.
 */
package orders.ui;

import com.fentero.patient.ui.orders.ApprovePaymentSuccessDialogFragment;

import app.navigation4.Navigator2;

public abstract class ApprovePaymentSuccessInjector {
    public static void injectViewModel(ApprovePaymentSuccessDialogFragment instance, ApprovePaymentViewModel viewModel) {
        instance.presenter = viewModel;
    }

    public static void injectNavigator(ApprovePaymentSuccessDialogFragment instance, Navigator2 navigator) {
        instance.navigator = navigator;
    }
}
