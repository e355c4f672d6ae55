/*
 * Builds an AccountSettingsPresenter from three dependencies: a SettingsInteractor,
 * CheckoutActions and FeatureFlags. get() resolves each from its stored provider and hands them,
 * in that order, to ProvidersModule.provideAccountSettings. The module's result is null-checked
 * and then cast to AccountSettingsPresenter. The static provide does the same for callers that
 * already hold the three values.
 */
package modules;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.settings.AccountSettingsPresenter;
import app.di.ProvidersModule;
import app.settings.SettingsInteractor;

/**
 * Supplies AccountSettingsPresenter (the SettingsPresenter) through ProvidersModule.provideAccountSettings, as the component calls it.
 */
public final class ProvideAccountSettingsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Must yield a SettingsInteractor; get() casts its value to that type.
     */
    public final dagger.internal.Provider interactorProvider;
    /**
     * Must yield a CheckoutActions, passed as the module's second argument.
     */
    public final dagger.internal.Provider checkoutActionsProvider;
    /**
     * Must yield a FeatureFlags, passed as the module's third argument.
     */
    public final dagger.internal.Provider featureFlagsProvider;

    public ProvideAccountSettingsPresenterFactory(ProvidersModule module, dagger.internal.Provider interactorProvider, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider featureFlagsProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.checkoutActionsProvider = checkoutActionsProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static ProvideAccountSettingsPresenterFactory create(ProvidersModule module, dagger.internal.Provider interactorProvider, dagger.internal.Provider checkoutActionsProvider, dagger.internal.Provider featureFlagsProvider) {
        return new ProvideAccountSettingsPresenterFactory(module, interactorProvider, checkoutActionsProvider, featureFlagsProvider);
    }

    public static AccountSettingsPresenter provide(ProvidersModule module, SettingsInteractor interactor, CheckoutActions checkoutActions, FeatureFlags featureFlags) {
        // The null check runs before the cast, and a module result of another runtime type throws
        // ClassCastException at the cast.
        return (AccountSettingsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountSettings(interactor, checkoutActions, featureFlags));
    }

    @Override
    public AccountSettingsPresenter get() {
        // Arguments are evaluated left to right, so the interactor, checkout and flag providers
        // are called in that order on every call.
        return provide(this.module, (SettingsInteractor) this.interactorProvider.get(), (CheckoutActions) this.checkoutActionsProvider.get(), (FeatureFlags) this.featureFlagsProvider.get());
    }
}
