package app.di;

import app.analytics.CheckoutActions;
import app.reminder.ui.ReminderTimePresenter;

/**
 * Returns ReminderTimePresenter from provideReminderTimePresenter. Call the static method
 * directly.
 */
public abstract class InvoiceFactory implements dagger.internal.Factory {
  public static ReminderTimePresenter provideInvoice(AppComponent instance,
      CheckoutActions actions) {
    return (ReminderTimePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReminderTimePresenter(actions));
  }
}
