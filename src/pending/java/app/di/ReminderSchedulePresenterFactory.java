package app.di;

import app.profile2.ProfileRepository;
import app.reminder.ui.ReminderSchedulePresenter;

/**
 * Supplies ReminderSchedulePresenter through DomainModule.provideReminderSchedulePresenter, as the component calls it.
 */
public final class ReminderSchedulePresenterFactory implements dagger.internal.Factory {
    public final DomainModule module;
    public final dagger.internal.Provider arg0Provider;
    public final dagger.internal.Provider arg1Provider;
    public final dagger.internal.Provider profileRepositoryProvider;

    public ReminderSchedulePresenterFactory(DomainModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider arg1Provider, dagger.internal.Provider profileRepositoryProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.arg1Provider = arg1Provider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static ReminderSchedulePresenterFactory create(DomainModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider arg1Provider, dagger.internal.Provider profileRepositoryProvider) {
        return new ReminderSchedulePresenterFactory(module, arg0Provider, arg1Provider, profileRepositoryProvider);
    }

    public static ReminderSchedulePresenter provide(DomainModule module, Object arg0, Object arg1, ProfileRepository profileRepository) {
        return (ReminderSchedulePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReminderSchedulePresenter(arg0, arg1, profileRepository));
    }

    @Override
    public ReminderSchedulePresenter get() {
        return provide(this.module, (Object) this.arg0Provider.get(), (Object) this.arg1Provider.get(), (ProfileRepository) this.profileRepositoryProvider.get());
    }
}
