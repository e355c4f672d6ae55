/*
 * Supplies a ReminderSettingsPresenter by passing an AppSchedulers to
 * provideReminderSettingsPresenter. The AppSchedulers is read from the stored provider on each
 * get(), and the result is checked to be non-null before it is returned.
 */
package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import reminder.ReminderSettingsPresenter;

/**
 * Supplies ReminderSettingsPresenter through ProvidersModule.provideReminderSettingsPresenter, as the component calls it.
 */
public final class ProvideReminderSettingsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider cast to AppSchedulers in get(); if it is bound to another type, the cast throws
     * ClassCastException.
     */
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideReminderSettingsPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideReminderSettingsPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideReminderSettingsPresenterFactory(module, dispatcherProviderProvider);
    }

    public static ReminderSettingsPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider) {
        // Static form for callers that already hold the schedulers; it still throws
        // NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReminderSettingsPresenter(dispatcherProvider));
    }

    @Override
    public ReminderSettingsPresenter get() {
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get());
    }
}
