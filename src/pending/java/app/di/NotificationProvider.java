package app.di;

import app.analytics.ZalnoTroTracking;
import app.presentation.ConsentDetailPresenter;

public abstract class NotificationProvider implements aq.d_2<ConsentDetailPresenter> {
    /**
     * Unlike the other presenter providers here, this one takes ZalnoTroTracking rather than
     * CheckoutActions.
     */
    public static ConsentDetailPresenter provideNotification(AppComponent appComponent, ZalnoTroTracking zalnoTroTracking) {
        return (ConsentDetailPresenter) aq.g_2.d(appComponent.consentDetailPresenter(zalnoTroTracking));
    }
}
