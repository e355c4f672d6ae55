package app.di;

import app.analytics.CheckoutActions;
import app.fingerprint.BaseFingerprintPresenter;
import app.fingerprint.FingerprintSetupInteractorImpl;

public abstract class SettingsProvider implements aq.d_2<BaseFingerprintPresenter> {
    /**
     * Forwards fingerprintSetupInteractorImpl before checkoutActions to
     * appComponent.fingerprintPresenter, and casts the result to BaseFingerprintPresenter.
     */
    public static BaseFingerprintPresenter provideSettings(AppComponent appComponent, FingerprintSetupInteractorImpl fingerprintSetupInteractorImpl, CheckoutActions checkoutActions) {
        return (BaseFingerprintPresenter) aq.g_2.d(appComponent.fingerprintPresenter(fingerprintSetupInteractorImpl, checkoutActions));
    }
}
