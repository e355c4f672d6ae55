/*
 * Supplies a CommunicationPreferencesPresenter to Dagger's graph by asking AppComponent to build
 * it.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.communication.preferences.CommunicationPreferencesPresenter;

public abstract class TransactionProvider implements dagger.internal.Factory<CommunicationPreferencesPresenter> {
    /**
     * Builds the CommunicationPreferencesPresenter through appComponent, passing checkoutActions
     * as the only argument.
     */
    public static CommunicationPreferencesPresenter provideTransaction(AppComponent appComponent, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides rejects a null presenter with NullPointerException; the cast
        // then narrows the checked result back to CommunicationPreferencesPresenter.
        return (CommunicationPreferencesPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.communicationPreferencesPresenter(checkoutActions));
    }
}
