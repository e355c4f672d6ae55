/*
 * Builds an AccountPresenter from an AccountInteractor and a ResourceProvider. get() fetches both
 * from stored providers and passes them, in that order, to
 * ProvidersModule.provideAccountPresenter, then null-checks the result.
 */
package modules;

import account.AccountPresenter;
import app.account.AccountInteractor;
import app.di.ProvidersModule;
import data.ResourceProvider;

/**
 * Supplies AccountPresenter through ProvidersModule.provideAccountPresenter, as the component calls it.
 */
public final class ProvideAccountPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Must yield an AccountInteractor; get() casts its value to that type.
     */
    public final dagger.internal.Provider arg0Provider;
    /**
     * Must yield a ResourceProvider, which is passed as the module's second argument.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideAccountPresenterFactory(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideAccountPresenterFactory create(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideAccountPresenterFactory(module, arg0Provider, resourceProviderProvider);
    }

    public static AccountPresenter provide(ProvidersModule module, AccountInteractor arg0, ResourceProvider resourceProvider) {
        // checkNotNullFromProvides turns a null presenter from the module into a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountPresenter(arg0, resourceProvider));
    }

    @Override
    public AccountPresenter get() {
        // The interactor provider is queried before the resource provider on every call, and no
        // presenter is kept.
        return provide(this.module, (AccountInteractor) this.arg0Provider.get(), (ResourceProvider) this.resourceProviderProvider.get());
    }
}
