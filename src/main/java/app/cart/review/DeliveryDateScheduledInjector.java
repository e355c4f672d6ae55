/*
 * Writes a Navigator2 into the dialog fragment's navigator field and a BaseCheckoutPresenter into
 * its presenter field. Each write is a plain assignment that replaces any earlier value.
 */
package app.cart.review;

import app.navigation4.Navigator2;

import com.fentero.patient.ui.refill.DeliveryDateScheduledDialogFragment;

public abstract class DeliveryDateScheduledInjector {

    public static void injectAnalytics(DeliveryDateScheduledDialogFragment refillOrderFragment, Navigator2 refillOrderAnalytics) {
        refillOrderFragment.navigator = refillOrderAnalytics;
    }
    public static void injectCalendarHelper(DeliveryDateScheduledDialogFragment refillOrderFragment, BaseCheckoutPresenter baseCheckoutHelper) {
        refillOrderFragment.presenter = baseCheckoutHelper;
    }
}
