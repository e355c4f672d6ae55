package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import app.featureflags.FeatureFlagProvider;
import app.payment.PaymentMethodsPresenter;

/**
 * Supplies PaymentMethodsPresenter through ProvidersModule.providePaymentMethodsPresenter, as the component calls it.
 */
public final class ProvidePaymentMethodsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider arg0Provider;
    public final dagger.internal.Provider dispatcherProviderProvider;
    public final dagger.internal.Provider featureFlagProviderProvider;

    public ProvidePaymentMethodsPresenterFactory(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider dispatcherProviderProvider, dagger.internal.Provider featureFlagProviderProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.featureFlagProviderProvider = featureFlagProviderProvider;
    }

    public static ProvidePaymentMethodsPresenterFactory create(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider dispatcherProviderProvider, dagger.internal.Provider featureFlagProviderProvider) {
        return new ProvidePaymentMethodsPresenterFactory(module, arg0Provider, dispatcherProviderProvider, featureFlagProviderProvider);
    }

    public static PaymentMethodsPresenter provide(ProvidersModule module, Object arg0, AppSchedulers dispatcherProvider, FeatureFlagProvider featureFlagProvider) {
        return (PaymentMethodsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentMethodsPresenter(arg0, dispatcherProvider, featureFlagProvider));
    }

    @Override
    public PaymentMethodsPresenter get() {
        return provide(this.module, (Object) this.arg0Provider.get(), (AppSchedulers) this.dispatcherProviderProvider.get(), (FeatureFlagProvider) this.featureFlagProviderProvider.get());
    }
}
