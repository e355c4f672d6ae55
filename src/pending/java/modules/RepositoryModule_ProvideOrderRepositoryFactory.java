/*
 * Supplies an OrderRepository by passing an untyped first argument and a FeatureToggles value,
 * each from its own provider, to DomainModule.provideOrderRepository. get reads both providers in
 * parameter order and delegates to the static provideOrderRepository, which does the module call
 * and the null check.
 */
package modules;

import app.di.DomainModule;
import app.orders.OrderRepository;
import config.FeatureToggles;

/**
 * Supplies OrderRepository through DomainModule.provideOrderRepository, as the component calls it.
 */
public final class RepositoryModule_ProvideOrderRepositoryFactory implements dagger.internal.Factory {
    public final DomainModule module;
    /**
     * Its value goes to the module as Object with no cast or check here.
     */
    public final dagger.internal.Provider arg0Provider;
    /**
     * Read and cast to FeatureToggles in get, after arg0Provider.
     */
    public final dagger.internal.Provider featureTogglesProvider;

    public RepositoryModule_ProvideOrderRepositoryFactory(DomainModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider featureTogglesProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.featureTogglesProvider = featureTogglesProvider;
    }

    public static RepositoryModule_ProvideOrderRepositoryFactory create(DomainModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider featureTogglesProvider) {
        return new RepositoryModule_ProvideOrderRepositoryFactory(module, arg0Provider, featureTogglesProvider);
    }

    public static OrderRepository provideOrderRepository(DomainModule module, Object arg0, FeatureToggles featureToggles) {
        // checkNotNullFromProvides throws if the module returns null.
        return (OrderRepository) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOrderRepository(arg0, featureToggles));
    }

    @Override
    public OrderRepository get() {
        // If arg0Provider throws, featureTogglesProvider is never read and no repository is built.
        return provideOrderRepository(this.module, (Object) this.arg0Provider.get(), (FeatureToggles) this.featureTogglesProvider.get());
    }
}
