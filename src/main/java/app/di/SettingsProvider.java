/*
 * Static-only factory that gets a BaseFingerprintPresenter from ProvidersModule, given a
 * FingerprintSetupInteractorImpl and CheckoutActions; the class has no fields.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.fingerprint.BaseFingerprintPresenter;
import app.fingerprint.FingerprintSetupInteractorImpl;

public abstract class SettingsProvider implements dagger.internal.Factory<BaseFingerprintPresenter> {
    /**
     * Forwards fingerprintSetupInteractorImpl before checkoutActions to
     * appComponent.provideFingerprintSetupPresenter, and casts the result to BaseFingerprintPresenter.
     */
    public static BaseFingerprintPresenter provideSettings(ProvidersModule appComponent, FingerprintSetupInteractorImpl fingerprintSetupInteractorImpl, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides throws on a null presenter, so the cast is only reached with a
        // value.
        return (BaseFingerprintPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideFingerprintSetupPresenter(fingerprintSetupInteractorImpl, checkoutActions));
    }
}
