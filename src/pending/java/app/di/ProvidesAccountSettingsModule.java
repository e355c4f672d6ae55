package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.settings.SettingsInteractor;

public abstract class ProvidesAccountSettingsModule implements aq.d_2 {
    /**
     * FeatureFlags arrives as screenCaptureManager and the SettingsInteractor as accountPresenter;
     * both are forwarded unchanged in position.
     */
    public static app.settings.AccountSettingsPresenter provideAccountSettings(ProvidersModule module, SettingsInteractor accountPresenter, CheckoutActions checkoutActions, FeatureFlags screenCaptureManager) {
        return (app.settings.AccountSettingsPresenter) aq.g_2.d(module.provideAccountSettings(accountPresenter, checkoutActions, screenCaptureManager));
    }
}
