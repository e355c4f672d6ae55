/*
 * Static provide builds a ReminderScheduleListener through DomainModule.provideReminderScheduler
 * from a reminder repository, a NotificationManagerCompat and a profile repository; the class is
 * abstract, so the caller resolves all three.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.reminder.ui.ReminderScheduleListener;
import reminders.ReminderRepository;
import app.profile2.ProfileRepository;
import androidx.core.app.NotificationManagerCompat;

public abstract class DataSourceFactory2 implements Factory<ReminderScheduleListener> {
  public static ReminderScheduleListener provide(DomainModule domainModule,
      ReminderRepository repository, NotificationManagerCompat bus,
      ProfileRepository profileRepository) {

    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(
        domainModule.provideReminderScheduler(repository, bus, profileRepository));
  }
}
