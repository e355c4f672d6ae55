/*
 * Hands out a PlanPresenter built by the module's providePlanPresenter from a ResourceProvider.
 * get() fetches that ResourceProvider anew on each call, and a null result is rejected with
 * NullPointerException.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import plans.PlanPresenter;

/**
 * Supplies PlanPresenter through ProvidersModule.providePlanPresenter, as the component calls it.
 */
public final class ProvidePlanPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider; get() casts its value to ResourceProvider.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvidePlanPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvidePlanPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvidePlanPresenterFactory(module, resourceProviderProvider);
    }

    /**
     * Shared by get() and by callers that already hold a ResourceProvider; the null check runs
     * either way.
     */
    public static PlanPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePlanPresenter(resourceProvider));
    }

    @Override
    public PlanPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
