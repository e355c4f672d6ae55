/*
 * Static-only factory for a BaseSetupSuccessPresenter. The class has no fields, and its only
 * method delegates to ProvidersModule.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.fingerprint.BaseSetupSuccessPresenter;

public abstract class InvoiceProvider implements dagger.internal.Factory<BaseSetupSuccessPresenter> {
    /**
     * Returns a BaseSetupSuccessPresenter that appComponent.provideFingerprintSetupSuccessPresenter builds with
     * checkoutActions.
     */
    public static BaseSetupSuccessPresenter provideInvoice(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // A null from the module makes checkNotNullFromProvides throw before the cast.
        return (BaseSetupSuccessPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideFingerprintSetupSuccessPresenter(checkoutActions));
    }
}
