/*
 * Builds an AddressPresenter from FeatureFlags and a CheckoutActions value by calling
 * ProvidersModule.provideAddressScreenWithFlags. The result is null-checked. get() fetches both
 * inputs from stored providers each time.
 */
package modules;

import app.analytics.FeatureFlags;
import app.di.ProvidersModule;
import com.fentero.patient.ui.address.AddressPresenter;
import data.ResourceProvider;

/**
 * Supplies AddressPresenter through ProvidersModule.provideAddressScreenWithFlags, as the component calls it.
 */
public final class ProvideAddressPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Must yield a FeatureFlags, which becomes the module's first argument.
     */
    public final dagger.internal.Provider featureFlagsProvider;
    /**
     * get() casts this provider's value to app.analytics.CheckoutActions, so it must supply a
     * CheckoutActions object.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideAddressPresenterFactory(ProvidersModule module, dagger.internal.Provider featureFlagsProvider, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.featureFlagsProvider = featureFlagsProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideAddressPresenterFactory create(ProvidersModule module, dagger.internal.Provider featureFlagsProvider, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideAddressPresenterFactory(module, featureFlagsProvider, resourceProviderProvider);
    }

    public static AddressPresenter provide(ProvidersModule module, FeatureFlags featureFlags, app.analytics.CheckoutActions resourceProvider) {
        // The parameter named resourceProvider is typed CheckoutActions and goes to the module as
        // its second argument; a null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAddressScreenWithFlags(featureFlags, resourceProvider));
    }

    @Override
    public AddressPresenter get() {
        // The flags provider is queried before the CheckoutActions provider, and a new presenter
        // is requested on each call.
        return provide(this.module, (FeatureFlags) this.featureFlagsProvider.get(), (app.analytics.CheckoutActions) this.resourceProviderProvider.get());
    }
}
