/*
 * Adapts ProvidersModule.provideUpdateCreditCardPresenter to the provider interface with a single
 * dependency, the CheckoutActions behind checkoutActionsProvider. Each get() reads that provider
 * afresh and runs the module method again; the factory holds no instance of its own.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;
import app.cart.review.RefillPaymentPresenter;

/**
 * Supplies RefillPaymentPresenter through ProvidersModule.provideUpdateCreditCardPresenter, as the component calls it.
 */
public final class UpdateCreditCardPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;

    public UpdateCreditCardPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static UpdateCreditCardPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new UpdateCreditCardPresenterFactory(module, checkoutActionsProvider);
    }

    public static RefillPaymentPresenter provide(ProvidersModule module, CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUpdateCreditCardPresenter(checkoutActions));
    }

    @Override
    public RefillPaymentPresenter get() {
        // A provider yielding something other than CheckoutActions fails here with
        // ClassCastException. A null presenter fails inside provide with NullPointerException.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
