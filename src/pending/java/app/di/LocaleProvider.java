package app.di;

import app.analytics.CheckoutActions;
import app.registration.StatePresenterBase;

public abstract class LocaleProvider implements aq.d_2<StatePresenterBase> {
    /**
     * Builds a StatePresenterBase through appComponent.statePresenter, with checkoutActions only.
     */
    public static StatePresenterBase provideLocale(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (StatePresenterBase) aq.g_2.d(appComponent.statePresenter(checkoutActions));
    }
}
