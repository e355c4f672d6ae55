/*
 * Supplies a ReminderTimeEditor by passing a ReminderRepository, then a ProfileRepository, to
 * DomainModule.provideReminderSettings. No cast is applied, and a null result throws
 * NullPointerException.
 */
package app.di;

import app.profile2.ProfileRepository;
import app.reminder.ui.ReminderTimeEditor;
import reminders.ReminderRepository;

public abstract class SearchResultFactory implements dagger.internal.Factory {
  public static ReminderTimeEditor provideSearchResult(DomainModule instance,
      ReminderRepository reminderRepository, ProfileRepository accountRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReminderSettings(reminderRepository, accountRepository));
  }
}
