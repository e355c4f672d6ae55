/*
 * Produces an MfaPresenter from two injected dependencies. get() reads a CovidTestKitInteractor
 * from resourceProviderProvider and a CheckoutActions from arg1Provider, then delegates to
 * provideMfaPresenter and null-checks its answer. Nothing is cached, so each get() repeats both
 * lookups.
 */
package modules;

import app.di.ProvidersModule;
import app.analytics.CheckoutActions;
import app.mfa.CovidTestKitInteractor;
import app.mfa.MfaPresenter;

/**
 * Supplies MfaPresenter through ProvidersModule.provideMfaPresenter, as the component calls it.
 */
public final class ProvideMfaPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * This provider's value is cast to CovidTestKitInteractor and passed as the interactor
     * argument.
     */
    public final dagger.internal.Provider resourceProviderProvider;
    /**
     * Supplies the second module argument, cast to CheckoutActions.
     */
    public final dagger.internal.Provider arg1Provider;

    public ProvideMfaPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider arg1Provider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
        this.arg1Provider = arg1Provider;
    }

    public static ProvideMfaPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider arg1Provider) {
        return new ProvideMfaPresenterFactory(module, resourceProviderProvider, arg1Provider);
    }

    public static MfaPresenter provide(ProvidersModule module, CovidTestKitInteractor interactor, CheckoutActions checkoutActions) {
        // A null from provideMfaPresenter surfaces here as a NullPointerException rather than
        // reaching the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMfaPresenter(interactor, checkoutActions));
    }

    @Override
    public MfaPresenter get() {
        return provide(this.module, (CovidTestKitInteractor) this.resourceProviderProvider.get(), (CheckoutActions) this.arg1Provider.get());
    }
}
