package app.di;

import app.remote.api.PharmacyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.coroutine.ScopedCoroutineOwner;
import garraRo.GarraRo;
import app.profile2.ProfileObserverHub;
import reminders.ReminderRepository;

public abstract class ReminderRepositoryProviders implements Factory<ReminderRepository> {
  /**
   * The GarraRo argument is named reminderCache; all four values reach the module in the
   * declared order.
   */
  public static ReminderRepository provideReminderRepository(ServiceModule instance, PharmacyService pharmacyService,
      GarraRo reminderCache, ScopedCoroutineOwner coroutineOwner,
      ProfileObserverHub profileObserverHub) {
    return Preconditions.checkNotNullFromProvides(instance.provideReminderRepository(pharmacyService, reminderCache, coroutineOwner, profileObserverHub));
  }
}
