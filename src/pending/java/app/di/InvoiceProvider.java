package app.di;

import app.analytics.CheckoutActions;
import app.fingerprint.BaseSetupSuccessPresenter;

public abstract class InvoiceProvider implements aq.d_2<BaseSetupSuccessPresenter> {
    /**
     * Returns a BaseSetupSuccessPresenter that appComponent.setupSuccessPresenter builds with
     * checkoutActions.
     */
    public static BaseSetupSuccessPresenter provideInvoice(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (BaseSetupSuccessPresenter) aq.g_2.d(appComponent.setupSuccessPresenter(checkoutActions));
    }
}
