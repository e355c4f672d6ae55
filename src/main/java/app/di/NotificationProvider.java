package app.di;

import app.analytics.ZalnoTroTracking;
import app.presentation.ConsentDetailPresenter;

public abstract class NotificationProvider implements dagger.internal.Factory<ConsentDetailPresenter> {
    /**
     * Unlike the other presenter providers here, this one takes ZalnoTroTracking rather than
     * CheckoutActions.
     */
    public static ConsentDetailPresenter provideNotification(ProvidersModule appComponent, ZalnoTroTracking zalnoTroTracking) {
        return (ConsentDetailPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideZalnoTroPresenter(zalnoTroTracking));
    }
}
