package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import app.reminder.ui.ReminderDetailsPresenter;

/**
 * Supplies ReminderDetailsPresenter through ProvidersModule.provideReminderDetailsPresenter, as the component calls it.
 */
public final class ProvideReminderDetailsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideReminderDetailsPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideReminderDetailsPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideReminderDetailsPresenterFactory(module, dispatcherProviderProvider);
    }

    public static ReminderDetailsPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider) {
        return (ReminderDetailsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReminderDetailsPresenter(dispatcherProvider));
    }

    @Override
    public ReminderDetailsPresenter get() {
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get());
    }
}
