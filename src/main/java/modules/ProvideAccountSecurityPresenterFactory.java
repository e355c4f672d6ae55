/*
 * Builds an AccountSecurityPresenter by passing a ResourceProvider, resolved from its stored
 * provider, to ProvidersModule.provideAccountSecurityPresenter. A null result is rejected, and
 * each get() asks for a new presenter.
 */
package modules;

import account.AccountSecurityPresenter;
import app.di.ProvidersModule;
import data.ResourceProvider;

/**
 * Supplies AccountSecurityPresenter through ProvidersModule.provideAccountSecurityPresenter, as the component calls it.
 */
public final class ProvideAccountSecurityPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * get() casts this provider's value to ResourceProvider, so it must supply one.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideAccountSecurityPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideAccountSecurityPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideAccountSecurityPresenterFactory(module, resourceProviderProvider);
    }

    public static AccountSecurityPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        // A null from the module fails here with NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountSecurityPresenter(resourceProvider));
    }

    @Override
    public AccountSecurityPresenter get() {
        // Nothing is cached: each call resolves the ResourceProvider and goes back to the module.
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
