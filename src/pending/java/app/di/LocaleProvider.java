package app.di;

import app.analytics.CheckoutActions;
import app.registration.StatePresenterBase;

public abstract class LocaleProvider implements dagger.internal.Factory<StatePresenterBase> {
    /**
     * Builds a StatePresenterBase through appComponent.statePresenter, with checkoutActions only.
     */
    public static StatePresenterBase provideLocale(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (StatePresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.statePresenter(checkoutActions));
    }
}
