package app.di;

import app.analytics.CheckoutActions;
import app.communication.preferences.CommunicationPreferencesPresenter;

public abstract class TransactionProvider implements aq.d_2<CommunicationPreferencesPresenter> {
    /**
     * Builds the CommunicationPreferencesPresenter through appComponent, passing checkoutActions
     * as the only argument.
     */
    public static CommunicationPreferencesPresenter provideTransaction(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (CommunicationPreferencesPresenter) aq.g_2.d(appComponent.communicationPreferencesPresenter(checkoutActions));
    }
}
