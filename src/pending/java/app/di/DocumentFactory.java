package app.di;

import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderUsageTermsBaseActivity;

/**
 * Returns ReminderUsageTermsBaseActivity from provideReminderUsageTerms. The class itself cannot
 * be instantiated.
 */
public abstract class DocumentFactory implements aq.d_2 {
  public static ReminderUsageTermsBaseActivity provideDocument(AppComponent instance,
      CheckoutActions actions) {
    return (ReminderUsageTermsBaseActivity) aq.g_2.d(instance.provideReminderUsageTerms(actions));
  }
}
