package app.di;

import app.analytics.CheckoutActions;
import app.communication.preferences.BasePreferencesPresenter;

public abstract class PrescriptionProvider implements aq.d_2<BasePreferencesPresenter> {
    /**
     * Forwards checkoutActions to appComponent.preferencesPresenter and casts the result to
     * BasePreferencesPresenter.
     */
    public static BasePreferencesPresenter providePrescription(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (BasePreferencesPresenter) aq.g_2.d(appComponent.preferencesPresenter(checkoutActions));
    }
}
