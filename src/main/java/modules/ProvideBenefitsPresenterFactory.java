/*
 * Builds a BenefitsPresenter from an untyped first value and a ResourceProvider, both resolved
 * from stored providers and passed to ProvidersModule.provideBenefitsPresenter. The result is
 * rejected if null.
 */
package modules;

import app.di.ProvidersModule;
import benefits.BenefitsPresenter;
import data.ResourceProvider;

/**
 * Supplies BenefitsPresenter through ProvidersModule.provideBenefitsPresenter, as the component calls it.
 */
public final class ProvideBenefitsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Its value goes to the module as a plain Object without any cast, so type checking is left to
     * the module method.
     */
    public final dagger.internal.Provider arg0Provider;
    /**
     * Must yield a ResourceProvider; get() casts its value to that type.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideBenefitsPresenterFactory(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideBenefitsPresenterFactory create(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideBenefitsPresenterFactory(module, arg0Provider, resourceProviderProvider);
    }

    public static BenefitsPresenter provide(ProvidersModule module, Object arg0, ResourceProvider resourceProvider) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBenefitsPresenter(arg0, resourceProvider));
    }

    @Override
    public BenefitsPresenter get() {
        // The first provider is called before the resource provider, and each call produces a new
        // presenter through the module.
        return provide(this.module, this.arg0Provider.get(), (ResourceProvider) this.resourceProviderProvider.get());
    }
}
