/*
 * Builds a BaseFactorPresenter by handing ProvidersModule.provideFactorSetupPresenter a
 * FactorInteractor and a CheckoutActions, each read from its own provider. Every get() reads both
 * providers, arg0 first and then checkoutActions, and keeps nothing between calls.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;
import app.mfa.BaseFactorPresenter;
import app.mfa.FactorInteractor;

/**
 * Supplies the two-step settings screen its BaseFactorPresenter through ProvidersModule.provideFactorSetupPresenter.
 */
public final class TwoStepVerificationSettingsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider arg0Provider;
    public final dagger.internal.Provider checkoutActionsProvider;

    public TwoStepVerificationSettingsPresenterFactory(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static TwoStepVerificationSettingsPresenterFactory create(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider checkoutActionsProvider) {
        return new TwoStepVerificationSettingsPresenterFactory(module, arg0Provider, checkoutActionsProvider);
    }

    public static BaseFactorPresenter provide(ProvidersModule module, FactorInteractor arg0, CheckoutActions checkoutActions) {
        // The cast narrows the module's return to BaseFactorPresenter. A null result throws
        // NullPointerException inside checkNotNullFromProvides, before the cast is reached.
        return (BaseFactorPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFactorSetupPresenter(arg0, checkoutActions));
    }

    @Override
    public BaseFactorPresenter get() {
        // The argument order must match provide's parameters: the first provider must yield a
        // FactorInteractor and the second a CheckoutActions, or a cast throws ClassCastException.
        return provide(this.module, (FactorInteractor) this.arg0Provider.get(), (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
