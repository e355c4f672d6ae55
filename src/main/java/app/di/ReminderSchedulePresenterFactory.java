/*
 * Builds a ReminderScheduleListener from three inputs. get() reads a ReminderRepository, a
 * NotificationManagerCompat and a ProfileRepository from its providers and casts them. It hands
 * them with the DomainModule to provide, which calls provideReminderScheduler and throws if that
 * returns null.
 */
package app.di;

import app.profile2.ProfileRepository;
import app.reminder.ui.ReminderScheduleListener;
import androidx.core.app.NotificationManagerCompat;
import reminders.ReminderRepository;

/**
 * Supplies the ReminderScheduleListener (the reminder suggestions' interactor) through
 * DomainModule.provideReminderScheduler, from the reminder repository, notification manager and profile.
 */
public final class ReminderSchedulePresenterFactory implements dagger.internal.Factory {
    public final DomainModule module;
    /**
     * The casts in get() require arg0Provider to yield a ReminderRepository and arg1Provider a
     * NotificationManagerCompat; both providers are raw, so a mismatch shows only when get() runs.
     */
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

    public static ReminderScheduleListener provide(DomainModule module, ReminderRepository arg0, NotificationManagerCompat arg1, ProfileRepository profileRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReminderScheduler(arg0, arg1, profileRepository));
    }

    @Override
    public ReminderScheduleListener get() {
        // The three providers are queried in argument order on every call, and no listener is
        // cached.
        return provide(this.module, (ReminderRepository) this.arg0Provider.get(), (NotificationManagerCompat) this.arg1Provider.get(), (ProfileRepository) this.profileRepositoryProvider.get());
    }
}
