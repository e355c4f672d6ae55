/*
 * Creates a SummaryPresenter from a ResourceProvider: get() resolves it from the stored provider,
 * and the static provide passes it to ProvidersModule.provideSummaryPresenter and checks the
 * result for null.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import screens.SummaryPresenter;

/**
 * Supplies SummaryPresenter through ProvidersModule.provideSummaryPresenter, as the component calls it.
 */
public final class SummaryPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Object-typed; get() casts its value to ResourceProvider, throwing ClassCastException on any
     * other type.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public SummaryPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static SummaryPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new SummaryPresenterFactory(module, resourceProviderProvider);
    }

    public static SummaryPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        // Throws NullPointerException here on a null module result.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSummaryPresenter(resourceProvider));
    }

    @Override
    public SummaryPresenter get() {
        // Each call reruns the lookup and the module method.
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
