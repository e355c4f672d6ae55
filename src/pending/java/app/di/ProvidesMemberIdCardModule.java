package app.di;

import app.analytics.CheckoutActions;
import app.idcard2.BasePresenter;
import app.idcard2.IdCardProvider;

public abstract class ProvidesMemberIdCardModule implements aq.d_2 {
    /**
     * Needs the IdCardProvider, received as presenter, ahead of the checkout actions.
     */
    public static BasePresenter provideMemberIdCard(ProvidersModule module, IdCardProvider presenter, CheckoutActions checkoutActions) {
        return (BasePresenter) aq.g_2.d(module.provideMemberIdCard(presenter, checkoutActions));
    }
}
