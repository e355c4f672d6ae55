/*
 * Creates a StepTherapyRequiredPresenter by handing a CheckoutActions to
 * provideStepTherapyRequiredPresenter. The CheckoutActions comes from the stored provider on every
 * get(), and the result is returned once it passes a non-null check.
 */
package modules;

import app.di.ProvidersModule;
import app.analytics.CheckoutActions;
import melderel.StepTherapyRequiredPresenter;

/**
 * Supplies StepTherapyRequiredPresenter through ProvidersModule.provideStepTherapyRequiredPresenter, as the component calls it.
 */
public final class ProvideStepTherapyRequiredPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider; get() casts its value to CheckoutActions.
     */
    public final dagger.internal.Provider checkoutActionsProvider;

    public ProvideStepTherapyRequiredPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static ProvideStepTherapyRequiredPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new ProvideStepTherapyRequiredPresenterFactory(module, checkoutActionsProvider);
    }

    public static StepTherapyRequiredPresenter provide(ProvidersModule module, CheckoutActions checkoutActions) {
        // A null from the module throws NullPointerException instead of reaching the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStepTherapyRequiredPresenter(checkoutActions));
    }

    @Override
    public StepTherapyRequiredPresenter get() {
        // Each call repeats the provider lookup and the module call; the factory keeps no
        // presenter.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
