/*
 * Produces a ReminderDetailsPresenter by taking a CheckoutActions from the stored provider and
 * passing it to provideReminderDetailsPresenter. The module's result is returned only once it is
 * confirmed non-null. Each get() repeats the lookup and the module call.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;
import app.reminder.ui.ReminderDetailsPresenter;

/**
 * Supplies ReminderDetailsPresenter through ProvidersModule.provideReminderDetailsPresenter, as the component calls it.
 */
public final class ProvideReminderDetailsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider; get() casts its value to CheckoutActions.
     */
    public final dagger.internal.Provider checkoutActionsProvider;

    public ProvideReminderDetailsPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static ProvideReminderDetailsPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new ProvideReminderDetailsPresenterFactory(module, checkoutActionsProvider);
    }

    public static ReminderDetailsPresenter provide(ProvidersModule module, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReminderDetailsPresenter(checkoutActions));
    }

    @Override
    public ReminderDetailsPresenter get() {
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
