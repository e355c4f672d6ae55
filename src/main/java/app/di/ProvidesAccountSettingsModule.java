/*
 * Static helper only: ProvidersModule.provideAccountSettings builds the AccountSettingsPresenter
 * from a SettingsInteractor, CheckoutActions and FeatureFlags. The null check comes before the
 * cast, so null fails there rather than slipping through.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.settings.SettingsInteractor;

public abstract class ProvidesAccountSettingsModule implements dagger.internal.Factory {
    public static app.settings.AccountSettingsPresenter provideAccountSettings(ProvidersModule module, SettingsInteractor accountPresenter, CheckoutActions checkoutActions, FeatureFlags screenCaptureManager) {
        return (app.settings.AccountSettingsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountSettings(accountPresenter, checkoutActions, screenCaptureManager));
    }
}
