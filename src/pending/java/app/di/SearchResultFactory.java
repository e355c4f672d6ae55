package app.di;

import app.profile2.ProfileRepository;
import app.reminder.ui.ReminderTimeEditor;
import reminders.ReminderRepository;

/**
 * Returns ReminderTimeEditor, which ParserFactory takes as an input. The reminder repository comes
 * before the profile repository.
 */
public abstract class SearchResultFactory implements aq.d_2 {
  public static ReminderTimeEditor provideSearchResult(DomainModule instance,
      ReminderRepository reminderRepository, ProfileRepository accountRepository) {
    return (ReminderTimeEditor) aq.g_2.d(instance.provideReminderSettings(reminderRepository, accountRepository));
  }
}
