/*
 * Static helper producing the id-card BasePresenter from an IdCardProvider and CheckoutActions via
 * ProvidersModule.provideMemberIdCard. Null fails at the check before the cast.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.idcard2.BasePresenter;
import app.idcard2.IdCardProvider;

public abstract class ProvidesMemberIdCardModule implements dagger.internal.Factory {
    public static BasePresenter provideMemberIdCard(ProvidersModule module, IdCardProvider presenter, CheckoutActions checkoutActions) {
        return (BasePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMemberIdCard(presenter, checkoutActions));
    }
}
