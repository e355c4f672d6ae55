/*
 * Builds a MeldeRelNotAvailableForDeliveryPresenter from a ResourceProvider taken from the stored
 * provider and passed to ProvidersModule.provideNotAvailableForDeliveryPresenter. get handles the
 * lookup and cast. The static provide makes the module call and rejects a null result, so tests or
 * other code can call it directly with a ResourceProvider in hand.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import melderel.MeldeRelNotAvailableForDeliveryPresenter;

/**
 * Supplies MeldeRelNotAvailableForDeliveryPresenter through ProvidersModule.provideNotAvailableForDeliveryPresenter, as the component calls it.
 */
public final class ProvideNotAvailableForDeliveryPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Not read until get runs; construction does not touch it.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideNotAvailableForDeliveryPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideNotAvailableForDeliveryPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideNotAvailableForDeliveryPresenterFactory(module, resourceProviderProvider);
    }

    public static MeldeRelNotAvailableForDeliveryPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        // checkNotNullFromProvides throws rather than returning a null presenter from the module.
        return (MeldeRelNotAvailableForDeliveryPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotAvailableForDeliveryPresenter(resourceProvider));
    }

    @Override
    public MeldeRelNotAvailableForDeliveryPresenter get() {
        // Each call asks the provider again and builds through the module again.
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
