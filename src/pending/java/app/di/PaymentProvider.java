package app.di;

import app.analytics.CheckoutActions;
import app.registration.SsnPresenterBase;

public abstract class PaymentProvider implements aq.d_2<SsnPresenterBase> {
    /**
     * Builds the SsnPresenterBase from appComponent, with checkoutActions only.
     */
    public static SsnPresenterBase providePayment(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (SsnPresenterBase) aq.g_2.d(appComponent.ssnPresenter(checkoutActions));
    }
}
