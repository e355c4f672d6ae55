package app.di;

import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderTimePresenter;

/**
 * Returns ReminderTimePresenter from provideReminderTimePresenter. Call the static method
 * directly.
 */
public abstract class InvoiceFactory implements aq.d_2 {
  public static ReminderTimePresenter provideInvoice(AppComponent instance,
      CheckoutActions actions) {
    return (ReminderTimePresenter) aq.g_2.d(instance.provideReminderTimePresenter(actions));
  }
}
