/*
 * Static-only factory that gets a PreferredChannelBasePresenter from
 * ProvidersModule.providePreferredChannelPresenter using CheckoutActions.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.communication.preferences.PreferredChannelBasePresenter;

public abstract class MedicationProvider implements dagger.internal.Factory<PreferredChannelBasePresenter> {
    public static PreferredChannelBasePresenter provideMedication(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // The result is null-checked first and then cast, so callers never get null.
        return (PreferredChannelBasePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.providePreferredChannelPresenter(checkoutActions));
    }
}
