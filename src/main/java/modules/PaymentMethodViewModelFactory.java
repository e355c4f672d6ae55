/*
 * Builds a PaymentMethodViewModel from two dependencies, CheckoutActions and FeatureFlags, fetched
 * from stored providers on every get(). Both go to ProvidersModule.providePaymentMethodViewModel,
 * and the result is null-checked and cast before it is returned.
 */
package modules;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.di.ProvidersModule;
import app.payment.PaymentMethodViewModel;

/**
 * Supplies PaymentMethodViewModel through ProvidersModule.providePaymentMethodViewModel, as the component calls it.
 */
public final class PaymentMethodViewModelFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Must yield a CheckoutActions, because get() casts its value to that type before the module
     * sees it.
     */
    public final dagger.internal.Provider checkoutActionsProvider;
    /**
     * Must yield a FeatureFlags for the same reason; it becomes the module's second argument.
     */
    public final dagger.internal.Provider featureFlagsProvider;

    public PaymentMethodViewModelFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider featureFlagsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static PaymentMethodViewModelFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider featureFlagsProvider) {
        return new PaymentMethodViewModelFactory(module, checkoutActionsProvider, featureFlagsProvider);
    }

    public static PaymentMethodViewModel provide(ProvidersModule module, CheckoutActions checkoutActions, FeatureFlags featureFlags) {
        // The null check runs first, and then the cast narrows the module's result to
        // PaymentMethodViewModel, which throws ClassCastException if the runtime type differs.
        return (PaymentMethodViewModel) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentMethodViewModel(checkoutActions, featureFlags));
    }

    @Override
    public PaymentMethodViewModel get() {
        // Java evaluates arguments left to right, so the CheckoutActions provider is queried
        // before the FeatureFlags provider on every call.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get(), (FeatureFlags) this.featureFlagsProvider.get());
    }
}
