package app.di;

import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderUsageTermsBaseActivity;

/**
 * Returns ReminderUsageTermsBaseActivity from provideReminderUsageTerms. The class itself cannot
 * be instantiated.
 */
public abstract class DocumentFactory implements dagger.internal.Factory {
  public static ReminderUsageTermsBaseActivity provideDocument(AppComponent instance,
      CheckoutActions actions) {
    return (ReminderUsageTermsBaseActivity) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReminderUsageTerms(actions));
  }
}
