package app.di;

import aq.d_2;
import aq.g_2;
import app.reminder.ui.ReminderScheduleListener;
import reminders.ReminderRepository;
import app.profile2.ProfileRepository;
import q4.l_2;

/**
 * Abstract, no get(); provide forwards repository, bus and profile repository to the module in
 * order.
 */
public abstract class DataSourceFactory2 implements d_2<ReminderScheduleListener> {
  public static ReminderScheduleListener provide(DomainModule domainModule,
      ReminderRepository repository, l_2 bus,
      ProfileRepository profileRepository) {

    return g_2.d(
        domainModule.provideReminderScheduler(repository, bus, profileRepository));
  }
}
