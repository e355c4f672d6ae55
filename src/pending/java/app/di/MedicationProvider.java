package app.di;

import app.analytics.CheckoutActions;
import app.communication.preferences.PreferredChannelBasePresenter;

public abstract class MedicationProvider implements aq.d_2<PreferredChannelBasePresenter> {
    /**
     * Returns a PreferredChannelBasePresenter. The cast throws ClassCastException if appComponent
     * returns another type.
     */
    public static PreferredChannelBasePresenter provideMedication(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (PreferredChannelBasePresenter) aq.g_2.d(appComponent.preferredChannelPresenter(checkoutActions));
    }
}
