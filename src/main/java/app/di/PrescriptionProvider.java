/*
 * Static-only factory, with no state, that supplies a BasePreferencesPresenter built with
 * CheckoutActions.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.communication.preferences.BasePreferencesPresenter;

public abstract class PrescriptionProvider implements dagger.internal.Factory<BasePreferencesPresenter> {
    /**
     * Forwards checkoutActions to appComponent.provideCommunicationOptionsPresenter and casts the result to
     * BasePreferencesPresenter.
     */
    public static BasePreferencesPresenter providePrescription(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // The null check runs before the cast, so a null module result throws rather than being
        // returned.
        return (BasePreferencesPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideCommunicationOptionsPresenter(checkoutActions));
    }
}
