package app.di;

import app.analytics.CheckoutActions;
import app.registration.EmailPresenterBase;

public abstract class RefillProvider implements aq.d_2<EmailPresenterBase> {
    /**
     * Yields an EmailPresenterBase that appComponent.emailPresenter builds with checkoutActions.
     */
    public static EmailPresenterBase provideRefill(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (EmailPresenterBase) aq.g_2.d(appComponent.emailPresenter(checkoutActions));
    }
}
