package app.di;

import app.analytics.ZalnoTroTracking;
import app.presentation.ConsentDetailPresenter;

public abstract class NotificationProvider implements dagger.internal.Factory<ConsentDetailPresenter> {
    /**
     * Unlike the other presenter providers here, this one takes ZalnoTroTracking rather than
     * CheckoutActions.
     */
    public static ConsentDetailPresenter provideNotification(AppComponent appComponent, ZalnoTroTracking zalnoTroTracking) {
        return (ConsentDetailPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.consentDetailPresenter(zalnoTroTracking));
    }
}
