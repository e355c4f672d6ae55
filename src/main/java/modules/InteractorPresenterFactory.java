/*
 * Builds a BaseInteractorPresenter from FeatureFlags and CheckoutActions through
 * ProvidersModule.provideInteractorPresenter. get reads both providers, feature flags first and
 * checkout actions second, and passes the values in that order to the static provide.
 */
package modules;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.cart.review.BaseInteractorPresenter;
import app.di.ProvidersModule;

/**
 * Supplies BaseInteractorPresenter through ProvidersModule.provideInteractorPresenter, as the component calls it.
 */
public final class InteractorPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Must yield FeatureFlags, because get casts its value to that type.
     */
    public final dagger.internal.Provider featureFlagsProvider;
    /**
     * Must yield CheckoutActions, which get casts the same way.
     */
    public final dagger.internal.Provider checkoutActionsProvider;

    public InteractorPresenterFactory(ProvidersModule module, dagger.internal.Provider featureFlagsProvider, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.featureFlagsProvider = featureFlagsProvider;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static InteractorPresenterFactory create(ProvidersModule module, dagger.internal.Provider featureFlagsProvider, dagger.internal.Provider checkoutActionsProvider) {
        return new InteractorPresenterFactory(module, featureFlagsProvider, checkoutActionsProvider);
    }

    /**
     * The module's result is null-checked, then cast to BaseInteractorPresenter. A null gives
     * NullPointerException and a value of another type gives ClassCastException.
     */
    public static BaseInteractorPresenter provide(ProvidersModule module, FeatureFlags featureFlags, CheckoutActions checkoutActions) {
        return (BaseInteractorPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInteractorPresenter(featureFlags, checkoutActions));
    }

    /**
     * Each call asks both providers again, and nothing is cached.
     */
    @Override
    public BaseInteractorPresenter get() {
        return provide(this.module, (FeatureFlags) this.featureFlagsProvider.get(), (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
