/*
 * Static-only factory that yields an SsnPresenterBase from
 * ProvidersModule.provideDodSponsorIdPresenter.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.SsnPresenterBase;

public abstract class PaymentProvider implements dagger.internal.Factory<SsnPresenterBase> {
    public static SsnPresenterBase providePayment(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // The result is null-checked before the cast, so a null return throws.
        return (SsnPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideDodSponsorIdPresenter(checkoutActions));
    }
}
