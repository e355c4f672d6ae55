/*
 * Supplies a presenter typed as NotCoveredPresenterBase by passing a ResourceProvider from the
 * stored provider to ProvidersModule.provideNotCoveredPresenter. The injected type is the base
 * type, so callers get whatever subtype the module chooses. get reads the provider, and the static
 * provide calls the module and checks the result.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import app.melderel.NotCoveredPresenterBase;

/**
 * Supplies NotCoveredPresenterBase through ProvidersModule.provideNotCoveredPresenter, as the component calls it.
 */
public final class ProvideNotCoveredPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Yields the ResourceProvider, which is cast in get on every call.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideNotCoveredPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideNotCoveredPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideNotCoveredPresenterFactory(module, resourceProviderProvider);
    }

    public static NotCoveredPresenterBase provide(ProvidersModule module, ResourceProvider resourceProvider) {
        // The module result is cast to NotCoveredPresenterBase after the null check, which throws
        // on null.
        return (NotCoveredPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotCoveredPresenter(resourceProvider));
    }

    @Override
    public NotCoveredPresenterBase get() {
        // Nothing is cached, so repeated calls reach the module each time.
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
