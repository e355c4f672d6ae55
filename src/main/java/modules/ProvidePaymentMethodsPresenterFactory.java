/*
 * Yields a PaymentMethodsPresenter by pulling CheckoutActions and FeatureFlags from two providers.
 * It hands them, in that order, to the module method providePaymentMethodViewModel and returns
 * that method's non-null result as is. The factory stores only the module and the providers, so
 * every get() repeats the lookups and the module call.
 */
package modules;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.di.ProvidersModule;
import app.payment.PaymentMethodsPresenter;

/**
 * Supplies PaymentMethodsPresenter through ProvidersModule.providePaymentMethodViewModel, the module method that builds it.
 */
public final class ProvidePaymentMethodsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;
    public final dagger.internal.Provider featureFlagsProvider;

    public ProvidePaymentMethodsPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider featureFlagsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static ProvidePaymentMethodsPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider featureFlagsProvider) {
        return new ProvidePaymentMethodsPresenterFactory(module, checkoutActionsProvider, featureFlagsProvider);
    }

    /**
     * The static form lets code that already has both dependencies build the presenter without
     * creating a factory; the non-null check still applies.
     */
    public static PaymentMethodsPresenter provide(ProvidersModule module, CheckoutActions checkoutActions, FeatureFlags featureFlags) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentMethodViewModel(checkoutActions, featureFlags));
    }

    @Override
    public PaymentMethodsPresenter get() {
        // The casts are unchecked at compile time because the providers are raw; a mismatched
        // binding throws ClassCastException here.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get(), (FeatureFlags) this.featureFlagsProvider.get());
    }
}
