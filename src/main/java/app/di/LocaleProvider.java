/*
 * Static-only factory that yields a StatePresenterBase from ProvidersModule and keeps no state.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.StatePresenterBase;

public abstract class LocaleProvider implements dagger.internal.Factory<StatePresenterBase> {
    /**
     * Builds a StatePresenterBase through appComponent.provideEmailAddressPresenter, with checkoutActions only.
     */
    public static StatePresenterBase provideLocale(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // A null result throws in the null check; otherwise the value is cast and returned.
        return (StatePresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideEmailAddressPresenter(checkoutActions));
    }
}
