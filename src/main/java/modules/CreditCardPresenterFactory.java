/*
 * Builds a CreditCardPresenter from CheckoutActions through
 * ProvidersModule.provideCreditCardPresenter. The module's result is null-checked and then cast to
 * CreditCardPresenter, so a value of another type fails with ClassCastException.
 */
package modules;

import app.analytics.CheckoutActions;
import app.cart.review.CreditCardPresenter;
import app.di.ProvidersModule;

/**
 * Supplies CreditCardPresenter through ProvidersModule.provideCreditCardPresenter, as the component calls it.
 */
public final class CreditCardPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Read once per get and cast to CheckoutActions.
     */
    public final dagger.internal.Provider checkoutActionsProvider;

    public CreditCardPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static CreditCardPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new CreditCardPresenterFactory(module, checkoutActionsProvider);
    }

    /**
     * The null check runs before the cast, so a null result surfaces as NullPointerException,
     * never as a null presenter.
     */
    public static CreditCardPresenter provide(ProvidersModule module, CheckoutActions checkoutActions) {
        return (CreditCardPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCreditCardPresenter(checkoutActions));
    }

    @Override
    public CreditCardPresenter get() {
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
