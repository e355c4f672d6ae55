package modules;

import app.settings.AccountSettingsPresenter;
import app.di.ProvidersModule;
import data.ResourceProvider;

/**
 * Supplies AccountSettingsPresenter through ProvidersModule.provideAccountSettingsPresenter, as the component calls it.
 */
public final class ProvideAccountSettingsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideAccountSettingsPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideAccountSettingsPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideAccountSettingsPresenterFactory(module, resourceProviderProvider);
    }

    public static AccountSettingsPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return (AccountSettingsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountSettingsPresenter(resourceProvider));
    }

    @Override
    public AccountSettingsPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
