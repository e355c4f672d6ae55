package app.di;

import app.remote.api.PharmacyService;
import aq.d_2;
import aq.g_2;
import app.coroutine.ScopedCoroutineOwner;
import garraRo.GarraRo;
import app.profile2.ProfileObserverHub;
import reminders.ReminderRepository;

public abstract class ReminderRepositoryProviders implements d_2<ReminderRepository> {
  /**
   * The GarraRo argument is named reminderCache; all four values reach the module in the
   * declared order.
   */
  public static ReminderRepository provideReminderRepository(ServiceModule instance, PharmacyService pharmacyService,
      GarraRo reminderCache, ScopedCoroutineOwner coroutineOwner,
      ProfileObserverHub profileObserverHub) {
    return g_2.d(instance.provideReminderRepository(pharmacyService, reminderCache, coroutineOwner, profileObserverHub));
  }
}
