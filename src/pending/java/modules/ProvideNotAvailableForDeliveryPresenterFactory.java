package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import requestrx.NotAvailableForDeliveryPresenter;

/**
 * Supplies NotAvailableForDeliveryPresenter through ProvidersModule.provideNotAvailableForDeliveryPresenter, as the component calls it.
 */
public final class ProvideNotAvailableForDeliveryPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideNotAvailableForDeliveryPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideNotAvailableForDeliveryPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideNotAvailableForDeliveryPresenterFactory(module, resourceProviderProvider);
    }

    public static NotAvailableForDeliveryPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return (NotAvailableForDeliveryPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotAvailableForDeliveryPresenter(resourceProvider));
    }

    @Override
    public NotAvailableForDeliveryPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
