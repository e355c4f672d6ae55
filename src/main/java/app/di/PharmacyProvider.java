/*
 * Static-only factory that gets a ValidationPresenterBase from
 * ProvidersModule.provideValidationOptionPresenter using CheckoutActions.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.ValidationPresenterBase;

public abstract class PharmacyProvider implements dagger.internal.Factory<ValidationPresenterBase> {
    public static ValidationPresenterBase providePharmacy(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // A null module result throws in the check; a non-null one is cast and returned.
        return (ValidationPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideValidationOptionPresenter(checkoutActions));
    }
}
